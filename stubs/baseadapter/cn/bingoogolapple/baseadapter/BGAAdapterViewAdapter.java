/*
 * Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), written for this project from the
 * app's calls. Not the library's source.
 */
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for ListView and GridView that inflates one item layout per item view and leaves the
 * binding to {@link #fillData}. Keeps the very list given to {@link #setData(List)}.
 */
public abstract class BGAAdapterViewAdapter<M> extends BaseAdapter {

    protected Context mContext;
    private final int mItemLayoutId;
    private List<M> mData = new ArrayList<>();
    private BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    /** Binds model, the item at position, to the views of helper; called on every getView. */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Called once per new item view; override to register child click listeners. */
    protected void setItemChildListener(BGAViewHolderHelper helper) {
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Shows data, keeping that list object itself (not a copy); null shows nothing. */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    /** Appends data to the end of the current list. */
    public void addMoreData(List<M> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public M getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BGAViewHolderHelper helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            helper = new BGAViewHolderHelper(parent, convertView);
            convertView.setTag(helper);
            setItemChildListener(helper);
        } else {
            helper = (BGAViewHolderHelper) convertView.getTag();
        }
        helper.mPosition = position;
        helper.mOnItemChildClickListener = mOnItemChildClickListener;
        fillData(helper, position, getItem(position));
        return convertView;
    }
}
