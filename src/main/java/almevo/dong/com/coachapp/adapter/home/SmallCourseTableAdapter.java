/*
 * Lists small-class sessions in item_smallcoursetable_lv rows and labels each one as ongoing,
 * ended or not started. fillData formats the current time to the minute and passes it to
 * getTimeCompareSize, together with the item's date joined to its start and end times. The result,
 * 1, 2 or 3, selects the status text, colour and rounded background.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.graphics.Color;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.SmallCourseTableBean;

public class SmallCourseTableAdapter extends BGAAdapterViewAdapter<SmallCourseTableBean> {
    public SmallCourseTableAdapter(Context context) {
        super(context,R.layout.item_smallcoursetable_lv);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, SmallCourseTableBean smallCourseTableBean) {
        helper.setText(R.id.tv_time_attendclass,smallCourseTableBean.getStartTime()+"-"+smallCourseTableBean.getEndTime());
        helper.setText(R.id.tv_coach_attendclass,smallCourseTableBean.getCourseName());
        helper.setText(R.id.tv_name_attendclass,"上课教练:  "+smallCourseTableBean.getCoachName());
        helper.setText(R.id.tv_shop_attendclass,"上课区域:  "+smallCourseTableBean.getSiteName());
        // The current time is cut to minutes to match the yyyy-MM-dd HH:mm pattern the comparison
        // parses. The item's time must therefore be a yyyy-MM-dd date, and its start and end times
        // must be HH:mm.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowDate = s.format(new Date());

        // A result of 0 matches none of these branches, so the status view is not updated. That
        // result comes from a parse failure or from a current minute equal to the start or end
        // minute.
        if (getTimeCompareSize(nowDate,smallCourseTableBean.getTime()+" "+smallCourseTableBean.getStartTime(),smallCourseTableBean.getTime()+" "+smallCourseTableBean.getEndTime())==1){
            helper.setText(R.id.tv_status_attendclass,"进行中");
            helper.setTextColor(R.id.tv_status_attendclass, Color.parseColor("#5ED396"));
            helper.setBackgroundRes(R.id.tv_status_attendclass,R.drawable.e7faf0_round4_bg);
        }else if ( getTimeCompareSize(nowDate,smallCourseTableBean.getTime()+" "+smallCourseTableBean.getStartTime(),smallCourseTableBean.getTime()+" "+smallCourseTableBean.getEndTime())==2){
            helper.setText(R.id.tv_status_attendclass,"已结束");
            helper.setTextColor(R.id.tv_status_attendclass, Color.parseColor("#D1D1D1"));
            helper.setBackgroundRes(R.id.tv_status_attendclass,R.drawable.f7f8fa_round4_bg);
        }else if ( getTimeCompareSize(nowDate,smallCourseTableBean.getTime()+" "+smallCourseTableBean.getStartTime(),smallCourseTableBean.getTime()+" "+smallCourseTableBean.getEndTime())==3){
            helper.setText(R.id.tv_status_attendclass,"未开始");
            helper.setTextColor(R.id.tv_status_attendclass, Color.parseColor("#FF7C7C"));
            helper.setBackgroundRes(R.id.tv_status_attendclass,R.drawable.fff1f1_round4_bg);
        }




    }

    /**
     * 判断当前时间与(startTime, endTime)区间的关系，注意时间格式要一致
     *
     * @param nowTime   当前时间
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return  1 nowTime在(startTime, endTime)区间内，2 nowTime大于endTime，3 nowTime小于startTime，其他情况或解析失败为0
     */
    public static int getTimeCompareSize(String nowTime, String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int flag = 0;
        try {
            Date now = sdf.parse(nowTime);
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            // Both bounds are exclusive. With start 09:00 and end 10:00, a now of 09:00 or 10:00
            // returns 0, 09:30 returns 1, 10:01 returns 2 and 08:59 returns 3.
            if (now.getTime() > start.getTime() && now.getTime() < end.getTime()) {
                //在(begin, end)区间
                flag =1 ;
            } else if (now.getTime() > end.getTime()) {
                //大于endTime
                flag =2;
            }else if (now.getTime() < start.getTime()) {
                //小于startTime
                flag =3;
            }
        } catch (ParseException e) {
            // Parse errors are only logged, and flag keeps its initial 0.
            e.printStackTrace();
        }
        return flag;

    }


}
