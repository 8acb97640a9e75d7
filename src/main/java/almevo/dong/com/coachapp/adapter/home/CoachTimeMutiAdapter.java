/*
 * Shows a coach's time slots as a multi-select grid of checkboxes for locking or unlocking them.
 * getView sets each slot's time text and styles the slot by its flag: flag "2" shows lock_icon and
 * stays enabled, flag "1" shows subcoach_icon and is disabled, and any other flag gives a plain
 * enabled slot. Checking a slot adds its position to the static isSelected map, while selectFlag
 * keeps every checked slot on one flag, so slots with different flags cannot be checked together.
 * Each click posts an EventCoachTime on the default EventBus so subscribers can re-read
 * isSelected.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.my.CoachLockTimeBean;
import almevo.dong.com.coachapp.event.EventCoachTime;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * 教练时间段锁定/解锁多选适配器
 */
public class CoachTimeMutiAdapter extends BaseAdapter {


    private ArrayList<CoachLockTimeBean> list;//要进行ListView绑定的数据
    private LayoutInflater inflater = null;
    private Context context;

    /**
     * Maps a position to true while that slot is checked and drops it when unchecked. The map is
     * static and recreated in the constructor, so it holds only the newest adapter's picks.
     */
    public static HashMap<Integer, Boolean> isSelected;// 用于记录每个CheckBox的选中状态
    /**
     * The flag shared by all currently checked slots. Empty means nothing is checked, and it is
     * reset to empty when the last slot is unchecked.
     */
    private String selectFlag = "";


    // 初始化全局变量，为Adapter传入必要的参数
    public CoachTimeMutiAdapter(Context context, ArrayList<CoachLockTimeBean> list) {
        super();
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_coachtime_muti_gv, null);
            // 实例化布局及对象
            holder = new ViewHolder();

            holder.cb_choose_course = (CheckBox) convertView.findViewById(R.id.cb_choose_course);

            // 设置holder的标志绑定到convertView上
            convertView.setTag(holder);

        } else {
            // 如果非第一次初始化，直接去到对应的tag标签的holder
            holder = (ViewHolder) convertView.getTag();
        }

        // 为对象赋值
        holder.cb_choose_course.setText(list.get(position).getTime());
        // A width of 75dp and a height of 39dp are set on every bind, replacing the inflated
        // layout's size.
        holder.cb_choose_course.setLayoutParams(new LinearLayout.LayoutParams(
                DimenUtils.dp2px(context, 75),
                DimenUtils.dp2px(context, 39)
        ));
        // equals is called on getFlag(), so every model needs a non-null flag.
        if (list.get(position).getFlag().equals("2")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.lock_icon);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //显示的位置
            holder.cb_choose_course.setCompoundDrawables(drawable, null, null, null);
            holder.cb_choose_course.setClickable(true);
            holder.cb_choose_course.setEnabled(true);
            holder.cb_choose_course.setBackgroundResource(R.drawable.coachtime_muti_lock_bg_selector);
            holder.cb_choose_course.setPadding(DimenUtils.dp2px(context, 10), 0, DimenUtils.dp2px(context, 6), 0);
            holder.cb_choose_course.setTextColor(context.getResources().getColor(R.color.FF197DFF));
        } else if (list.get(position).getFlag().equals("1")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.subcoach_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //显示的位置
            holder.cb_choose_course.setCompoundDrawables(drawable, null, null, null);
            // A disabled view receives no taps, so flag "1" slots do not reach the click listener
            // below.
            holder.cb_choose_course.setClickable(false);
            holder.cb_choose_course.setEnabled(false);
            holder.cb_choose_course.setBackgroundResource(R.drawable.dedfe3_round20_bg);
            holder.cb_choose_course.setPadding(DimenUtils.dp2px(context, 6), 0, DimenUtils.dp2px(context, 6), 0);
            holder.cb_choose_course.setTextColor(context.getResources().getColor(R.color.FF858990));
        } else {
            // Every branch sets the icon, clickability, background, padding and color, so a
            // recycled view loses the previous slot's styling.
            holder.cb_choose_course.setCompoundDrawables(null, null, null, null);
            holder.cb_choose_course.setClickable(true);
            holder.cb_choose_course.setEnabled(true);
            holder.cb_choose_course.setBackgroundResource(R.drawable.coachtime_muti_bg_selector);
            holder.cb_choose_course.setPadding(0, 0, 0, 0);
            holder.cb_choose_course.setTextColor(context.getResources().getColor(R.color.FF858990));
        }

        final ViewHolder finalHolder = holder;
        // The listener is replaced on each bind and captures this position; onClick sees the
        // already-toggled checked state.
        holder.cb_choose_course.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (finalHolder.cb_choose_course.isChecked()) {
                    // The first check on an empty selection fixes selectFlag to this slot's flag.
                    // For example, checking a "2" slot and then a slot whose flag is "0" shows the
                    // toast and unchecks the second slot.
                    if (selectFlag == "") {
                        selectFlag = list.get(position).getFlag();
                        isSelected.put(position, true);
                        finalHolder.cb_choose_course.setTextColor(context.getResources().getColor(R.color.FF197DFF));
                    } else if (selectFlag.equals(list.get(position).getFlag())) {
                        selectFlag = list.get(position).getFlag();
                        isSelected.put(position, true);
                        finalHolder.cb_choose_course.setTextColor(context.getResources().getColor(R.color.FF197DFF));
                    } else {
                        ToastUtil.showShort(context, "解锁和锁定不能同时进行！");
                        // Undoes the toggle the CheckBox has already made, so the refused slot
                        // stays out of isSelected.
                        finalHolder.cb_choose_course.setChecked(false);
                    }
                } else {
                    isSelected.remove(position);
                    // On uncheck the text goes back to its resting color: FF197DFF for flag "2",
                    // FF858990 otherwise.
                    if (list.get(position).getFlag().equals("2"))
                        finalHolder.cb_choose_course.setTextColor(context.getResources().getColor(R.color.FF197DFF));
                    else
                        finalHolder.cb_choose_course.setTextColor(context.getResources().getColor(R.color.FF858990));
                    // Clearing selectFlag once nothing is left lets the next check start a new
                    // flag group.
                    if (isSelected.size() == 0)
                        selectFlag = "";
                }
                // Posted for every click, refused ones included.
                EventBus.getDefault().post(new EventCoachTime());
            }
        });
        // 根据isSelected来设置checkbox的选中状况
        if (isSelected != null && isSelected.containsKey(position)) {
            // The checked state is restored from the map. setChecked does not fire the click
            // listener, so binding does not edit isSelected.
            holder.cb_choose_course.setChecked(true);
        } else {
            holder.cb_choose_course.setChecked(false);
        }
        return convertView;
    }

    /**
     * Caches the single checkbox so findViewById runs only when a row is inflated.
     */
    public static class ViewHolder {
        public CheckBox cb_choose_course;
    }

}
