/*
 * Binds one attendance record into a timeline row. A row shows a step icon chosen from its
 * position, the date with start and end times, staff names, the course and shop, and a status
 * badge. The badge comes from recordStatus, or for open records from comparing the current minute
 * with the class window through getTimeCompareSize. The host calls setPageAndSize as pages grow,
 * and fillData reads size on each bind.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.utils.DimenUtils;

/**
 * Binds one attendance record in a paged timeline. size lets each row know where it falls in the
 * whole list.
 */
public class AttendClassLogAdapter extends BGAAdapterViewAdapter<SubLogBean.EmbeddedBean.HashMapsBean> {

    /**
     * size is the total row count used to spot the last row. setPageAndSize replaces it together
     * with page.
     */
    private int size, page;

    public AttendClassLogAdapter(Context context, int size, int page) {
        super(context, R.layout.item_attendclass_lv);
        this.size = size;
        this.page = page;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SubLogBean.EmbeddedBean.HashMapsBean model) {
        ImageView iv_step = helper.getConvertView().findViewById(R.id.iv_step_attendclass);
        // position already counts the rows of every loaded page; with size 46 row 45 takes the
        // end icon.
        // The very first row gets the start icon and 20dp top padding. Every other branch resets
        // the padding to 0 because rows are reused.
        if (position == 0) {
            iv_step.setImageResource(R.mipmap.attend1);
            iv_step.setPadding(0, DimenUtils.dp2px(mContext, 20), 0, 0);
        } else if (position == size - 1) {
            iv_step.setImageResource(R.mipmap.attend3);
            iv_step.setPadding(0, 0, 0, 0);
        } else {
            iv_step.setImageResource(R.mipmap.attend2);
            iv_step.setPadding(0, 0, 0, 0);
        }

        helper.setText(R.id.tv_time_attendclass, model.getTime() + " " + model.getStartTime() + "-" + model.getEndTime());
        helper.setText(R.id.tv_coach_attendclass, "教练:  " + model.getCoachName());
        helper.setText(R.id.tv_teacher_attendclass, "班主任:  " + model.getChargeMan());
        helper.setText(R.id.tv_name_attendclass, "课程名称:  " + model.getCourseName());
        helper.setText(R.id.tv_shop_attendclass, "上课门店:  " + model.getShopNmae());

        // Statuses 2, 3 and 4 share one closed-out badge without any look at the clock. Every
        // other status falls through to the time check.
        if (model.getRecordStatus() == 2 || model.getRecordStatus() == 3 || model.getRecordStatus() == 4) {
            helper.setText(R.id.tv_status_attendclass, "已销课");
            helper.setTextColor(R.id.tv_status_attendclass, Color.parseColor("#FF7C7C"));
            helper.setBackgroundRes(R.id.tv_status_attendclass, R.drawable.fff1f1_round4_bg);
        } else {
            // Now is formatted with the same minute pattern as the class times, so seconds are
            // dropped before comparing.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String d = format.format(new Date());
            // Example on one day with a 09:00 to 10:00 class: 09:30 gives 1, 10:30 gives 2, and
            // 08:30 or exactly 09:00 gives 0.
            int s = getTimeCompareSize(d, model.getTime() + " " + model.getStartTime(), model.getTime() + " " + model.getEndTime());
            if (s == 1) {//正在进行中
                helper.setText(R.id.tv_status_attendclass, "进行中");
                helper.setTextColor(R.id.tv_status_attendclass, Color.parseColor("#5ED396"));
                helper.setBackgroundRes(R.id.tv_status_attendclass, R.drawable.e7faf0_round4_bg);
            } else if (s == 2) {
                helper.setText(R.id.tv_status_attendclass, "已结束");
                helper.setTextColor(R.id.tv_status_attendclass, Color.parseColor("#D1D1D1"));
                helper.setBackgroundRes(R.id.tv_status_attendclass, R.drawable.f7f8fa_round4_bg);
            } else {
                // For result 0 both the text and the background are cleared, so a recycled row
                // shows no stale badge.
                helper.setText(R.id.tv_status_attendclass, "");
                helper.setBackgroundRes(R.id.tv_status_attendclass, 0);
            }
        }
    }

    /**
     * Parses all three strings as yyyy-MM-dd HH:mm. It returns 1 when the first lies strictly
     * between the other two and 2 when it is strictly after the third. Anything else gives 0:
     * times before or equal to the start, a time equal to the end, or a parse failure, which is
     * only printed.
     */
    public static int getTimeCompareSize(String startTime, String endTime1, String endTime2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int c = 0;
        try {
            Date date = sdf.parse(startTime);
            Date date1 = sdf.parse(endTime1);
            Date date2 = sdf.parse(endTime2);
            if (date.after(date1) && date.before(date2))
                c = 1;//当前时间在中间，正常
            else if (date.after(date2))
                c = 2;//当前时间大于结束时间
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * Only stores the values and does not refresh the list, so rows already drawn keep their icons
     * until they are rebound.
     */
    public void setPageAndSize(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
