/*
 * Lists skills by form name with a checkbox each and records ticks in the static isSelected map
 * keyed by row position. On every bind a row's box is set from that map, so the ticks survive row
 * recycling and scrolling; being public and static, the map can be read without a reference to the
 * adapter.
 */
package almevo.dong.com.coachapp.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.my.SkillListBean;

/**
 * 选择技能（多选）
 */
public class SkillListMutiAdapter extends BaseAdapter {

    private ArrayList<SkillListBean> list;
    private LayoutInflater inflater;

    /**
     * Static and recreated in every constructor, so a newer adapter replaces the selection of an
     * older one. Keys are row positions, and only checked rows are stored.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public SkillListMutiAdapter(Context context, ArrayList<SkillListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        isSelected = new HashMap<Integer, Boolean>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and kept in the tag; later binds read
        // them from the holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_skill_mutiple_lv, parent, false);
            holder = new ViewHolder();
            holder.tv_name_skill = convertView.findViewById(R.id.tv_name_skill);
            holder.cb_choose_skill = convertView.findViewById(R.id.cb_choose_skill);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Labelled by getFormName; a null name shows an empty row.
        holder.tv_name_skill.setText(list.get(position).getFormName());
        final CheckBox checkBox = holder.cb_choose_skill;
        // The listener is replaced on every bind, so the captured position matches the row shown.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener runs after the box has toggled itself, so isChecked is
                // already the new state.
                if (checkBox.isChecked()) {
                    isSelected.put(position, true);
                } else {
                    // Unticking removes the key rather than storing false, so containsKey alone
                    // tells whether a row is checked.
                    isSelected.remove(position);
                }
            }
        });
        // setChecked does not fire the OnClickListener, so restoring state on bind never writes to
        // isSelected. A recycled box takes its new row's state: row 7 reusing row 0's view shows
        // unchecked unless key 7 is in the map.
        checkBox.setChecked(isSelected.containsKey(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name_skill;
        CheckBox cb_choose_skill;
    }
}
