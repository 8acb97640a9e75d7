/*
 * Shows the coaches of a coach-purchase order with a checkbox each, so several can be picked, as a
 * plain BaseAdapter with the view-holder pattern. getView inflates or reuses a row, fills the
 * name, level, picture and gender icon, then sets the checkbox from isSelected. A tap on the
 * checkbox adds or removes that position in isSelected, which is the only record of the choice;
 * the models themselves are not changed. isSelected is static and replaced by each new adapter, so
 * callers read the selection through the class, and it holds only the latest adapter's picks.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.CoachBuyBean;
import almevo.dong.com.coachapp.utils.StringUtil;

/**
 * 选择教练
 */
public class CoachListMutiAdapter extends BaseAdapter {


    private ArrayList<CoachBuyBean.OrderListBean.CoachListBean> list;//要进行ListView绑定的数据
    private LayoutInflater inflater = null;
    private Context context;

    /**
     * Keys are list positions, and a key exists only while that row is checked. The stored value
     * is always true, so containsKey, not the value, decides the state.
     */
    public static HashMap<Integer, Boolean> isSelected;// 用于记录每个CheckBox的选中状态


    // 初始化全局变量，为Adapter传入必要的参数
    public CoachListMutiAdapter(Context context, ArrayList<CoachBuyBean.OrderListBean.CoachListBean> list) {
        super();
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // Building an adapter empties the shared selection for every user of the class.
        isSelected = new HashMap<Integer, Boolean>();// 初始化HashMap数据

    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; rows have no stable id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's XML layout params are not applied.
            convertView = inflater.inflate(
                    R.layout.item_choosecoach_mutiple_lv, null);
            // 实例化布局及对象
            holder = new ViewHolder();

            holder.iv_icon_coach = (ImageView) convertView.findViewById(R.id.iv_icon_coach);
            holder.iv_sex_coach = (ImageView) convertView.findViewById(R.id.iv_sex_coach);
            holder.tv_name_coach = (TextView) convertView.findViewById(R.id.tv_name_coach);
            holder.tv_level_coach = (TextView) convertView.findViewById(R.id.tv_level_coach);
            holder.cb_choose_coach = (CheckBox) convertView.findViewById(R.id.cb_choose_coach);

            // 设置holder的标志绑定到convertView上
            convertView.setTag(holder);

        } else {
            // 如果非第一次初始化，直接去到对应的tag标签的holder
            holder = (ViewHolder) convertView.getTag();
        }

        // 为对象赋值
        holder.tv_name_coach.setText(list.get(position).getName());
        holder.tv_level_coach.setText(list.get(position).getLeavel());

        if (StringUtil.isNotNull(list.get(position).getSignImg()))
            Glide.with(context).load(list.get(position).getSignImg()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_icon_coach);
        else
            holder.iv_icon_coach.setImageDrawable(context.getResources().getDrawable(R.mipmap.member_avatar));
        if (list.get(position).getGender() == 1)
            holder.iv_sex_coach.setImageDrawable(context.getResources().getDrawable(R.mipmap.men_icon));
        else
            holder.iv_sex_coach.setImageDrawable(context.getResources().getDrawable(R.mipmap.women_icon));
        final ViewHolder finalHolder = holder;
        // A new listener is set on each bind and captures this position, so a recycled checkbox
        // reports the row it now shows. onClick runs after the CheckBox has toggled itself, so
        // isChecked gives the new state. Because a click listener is used rather than a change
        // listener, the setChecked calls below do not alter isSelected.
        holder.cb_choose_coach.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (finalHolder.cb_choose_coach.isChecked())
                    isSelected.put(position, true);
                else
                    isSelected.remove(position);
            }
        });
        // 根据isSelected来设置checkbox的选中状况
        if (isSelected != null && isSelected.containsKey(position)) {
            // Both branches set the state, because a recycled checkbox would otherwise keep the
            // previous row's tick.
            holder.cb_choose_coach.setChecked(true);
        } else {
            holder.cb_choose_coach.setChecked(false);
        }
        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs only when a row is first inflated; only the
     * checkbox is public.
     */
    public static class ViewHolder {
        ImageView iv_icon_coach,iv_sex_coach;
        TextView tv_name_coach,tv_level_coach;
        public CheckBox cb_choose_coach;
    }

}
