/*
 * Binds each booking-log entry to a row of a list adapter built on the BGA base adapter. The
 * entry's typeX (3, 1, 2 or 4) picks which views are shown, which icon and labels are used, and
 * which status chip appears. For types 3 and 4 the chip comes from recordStatus; for type 1 it
 * comes from comparing the current minute with the class start through the static
 * getTimeCompareSize. The flag passed to the constructor is kept for the adapter's lifetime and,
 * after every type branch, decides whether the comment button shows. Clicks on the contact,
 * comment and cancel buttons are registered as item-child clicks, so the host receives them
 * through the adapter's child click listener.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;

public class SubLogAdapter extends BGAAdapterViewAdapter<SubLogBean.EmbeddedBean.HashMapsBean> {
    /**
     * Set once in the constructor and only compared with 2: 2 hides the comment button on every
     * row, and any other value shows it.
     */
    private int flag;
    public SubLogAdapter(Context context,int flag) {
        // Every row is inflated from item_sublog_lv, so every id used in fillData must exist in
        // that layout.
        super(context, R.layout.item_sublog_lv);
        this.flag=flag;
    }
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        // The comment button is registered even when flag is 2 and the button is hidden, so only
        // the visible buttons can actually produce clicks.
        helper.setItemChildClickListener(R.id.tv_contact_sublog);
        helper.setItemChildClickListener(R.id.tv_comment_sublog);
        helper.setItemChildClickListener(R.id.tv_cancelsub_sublog);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SubLogBean.EmbeddedBean.HashMapsBean model) {
        // Fetched directly rather than through the helper so types 1 and 2 can attach a compound
        // drawable. The helper calls below on tv_time_course write the text of this same view.
        final TextView textView=(TextView)helper.getConvertView().findViewById(R.id.tv_time_course);
        // The target for the Glide loads; type 4 also sets a fallback drawable on it directly.
        ImageView imageView =(ImageView)helper.getConvertView().findViewById(R.id.iv_icon_course);
        // Views are recycled, so each type branch must set every view it relies on. A view that
        // one type changes and another leaves alone keeps the old row's state. The bottom
        // buttons start from the layout's state here, and type 2 changes them below.
        helper.setVisibility(R.id.tv_contact_sublog, View.VISIBLE);
        helper.setText(R.id.tv_comment_sublog, "评价");
        helper.setText(R.id.tv_cancelsub_sublog, "取消预约");
        // Coach-booking row. It shows the coach icon, the coach name and a status chip chosen by
        // recordStatus 0 to 5. A status outside that range matches no branch, so the chip text and
        // the cancel button keep whatever they held before.
        if (model.getTypeX()==3){
            helper.setVisibility(R.id.rl_bottom_sublog, View.VISIBLE);
            helper.setVisibility(R.id.tv_remain_sublog, View.GONE);
            helper.setImageResource(R.id.iv_type_sublog, R.mipmap.coach_icon);
            helper.setVisibility(R.id.tv_status_sublog, View.VISIBLE);
            helper.setText(R.id.tv_date_sublog, model.getTime());
            // Corners are rounded by 5dp and the image is requested at 77dp square, so
            // getSignImg() is decoded at that size whatever its source dimensions.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(mContext, 5))).override(DimenUtils.dp2px(mContext, 77),DimenUtils.dp2px(mContext, 77));
            Glide.with(mContext).load(model.getSignImg()).apply(options).into(imageView);
            helper.setText(R.id.tv_name_course, model.getCourseName()+"\n");
            helper.setText(R.id.tv_time_course, model.getCoachName());
            // substring(5) drops the first five characters of getTime(), so "2023-06-01" is shown
            // as "06-01". A time shorter than five characters throws here, and if any of the three
            // values is null or empty the text is cleared.
            if (StringUtil.isNotNull(model.getTime())&&StringUtil.isNotNull(model.getStartTime())  && StringUtil.isNotNull(model.getEndTime())){
                helper.setText(R.id.tv_time_sunlog,model.getTime().substring(5) + "  " + model.getStartTime() + "-" + model.getEndTime());
            }else{
                helper.setText(R.id.tv_time_sunlog,"");
            }
            // Only statuses 0 and 1 show the cancel button; 2 to 5 hide it.
            if (model.getRecordStatus() == 0) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.VISIBLE);
                helper.setText(R.id.tv_status_sublog, "未上课");
                helper.setTextColor(R.id.tv_status_sublog,Color.parseColor("#5ED396"));
                helper.setBackgroundRes(R.id.tv_status_sublog,R.drawable.e7faf0_round4_bg);
            } else if (model.getRecordStatus() == 1) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.VISIBLE);
                helper.setText(R.id.tv_status_sublog, "已预约");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#197DFF"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.e6f1ff_round4_bg);
            } else if (model.getRecordStatus() == 2) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.GONE);
                helper.setText(R.id.tv_status_sublog, "已签到");
                helper.setTextColor(R.id.tv_status_sublog,Color.parseColor("#5360F6"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.e6f8ff_round4_bg);
            } else if (model.getRecordStatus() == 3) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.GONE);
                helper.setText(R.id.tv_status_sublog, "已请假");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#F79327"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.fff3e6_round4_bg);
            } else if (model.getRecordStatus() == 4){
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.GONE);
                helper.setText(R.id.tv_status_sublog, "已旷课");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#FF7C7C"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.fff1f1_round4_bg);
            } else if (model.getRecordStatus() == 5) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.GONE);
                helper.setText(R.id.tv_status_sublog, "已取消");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#D1D1D1"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.f7f8fa_round4_bg);
            }
        }else if (model.getTypeX()==1){
            // The whole bottom bar is hidden for type 1, so the labels and visibility of its
            // buttons set elsewhere have no visible effect on these rows.
            helper.setVisibility(R.id.rl_bottom_sublog,View.GONE);
            helper.setVisibility(R.id.tv_status_sublog, View.VISIBLE);
            helper.setVisibility(R.id.tv_remain_sublog, View.GONE);
            Drawable nav_right=mContext.getResources().getDrawable(R.mipmap.addressicon);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // the drawable's minimum size first; without this it would have empty bounds and not
            // show.
            nav_right.setBounds(0,0,nav_right.getMinimumWidth(),nav_right.getMinimumHeight());
            textView.setCompoundDrawables(nav_right,null,null,null);
            helper.setImageResource(R.id.iv_type_sublog,R.mipmap.groupicon);
            helper.setText(R.id.tv_date_sublog,model.getTime());
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(mContext, 5))).override(DimenUtils.dp2px(mContext, 77),DimenUtils.dp2px(mContext, 77));
            Glide.with(mContext).load(model.getSignImg()).apply(options).into(imageView);
            helper.setText(R.id.tv_name_course,model.getCourseName()+"\n");
            // Site name followed by booked/capacity, e.g. orderNum 3 and peopleNum 10 give "<site>
            // | 已预约3/10".
            helper.setText(R.id.tv_time_course,model.getSiteName()+" | 已预约"+model.getOrderNum()+"/"+model.getPeopleNum());
            if (StringUtil.isNotNull(model.getTime())&&StringUtil.isNotNull(model.getStartTime())  && StringUtil.isNotNull(model.getEndTime())){
                helper.setText(R.id.tv_time_sunlog,model.getTime().substring(5) + "  " + model.getStartTime() + "-" + model.getEndTime());
            }else{
                helper.setText(R.id.tv_time_sunlog,"");
            }
            // Status 5 marks the class closed. Every other status is decided by time alone, not by
            // recordStatus.
            if(model.getRecordStatus()==5) {
                helper.setText(R.id.tv_status_sublog, "已关闭");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#FF7C7C"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.fff1f1_round4_bg);
            }else{
                // Formatting to minutes drops the seconds, so the comparison below works at minute
                // precision on both sides.
                String time11 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                // The start is built as getTime() + " " + getStartTime() and must parse as
                // "yyyy-MM-dd HH:mm". With a 10:00 start, at 09:59 the result is 1 (未开始); at 10:00
                // or later it is 2 (已完成). A result of 0 (parse failure) matches neither branch, so
                // the chip is not updated.
                if (getTimeCompareSize(time11,model.getTime()+" "+model.getStartTime())==2){
                    helper.setText(R.id.tv_status_sublog, "已完成");
                    helper.setTextColor(R.id.tv_status_sublog,Color.parseColor("#5ED396"));
                    helper.setBackgroundRes(R.id.tv_status_sublog,R.drawable.e7faf0_round4_bg);
                }else if (getTimeCompareSize(time11,model.getTime()+" "+model.getStartTime())==1){
                    helper.setText(R.id.tv_status_sublog, "未开始");
                    helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#5360F6"));
                    helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.e6f8ff_round4_bg);
                }
            }
        }else if (model.getTypeX()==2){
            // Type 2 relabels the shared bottom buttons (comment becomes "上课记录", cancel becomes
            // "查看课表") and hides contact and status, over the layout's state that every row
            // starts from above.
            helper.setVisibility(R.id.tv_remain_sublog, View.VISIBLE);
            helper.setVisibility(R.id.rl_bottom_sublog, View.VISIBLE);
            Drawable nav_right=mContext.getResources().getDrawable(R.mipmap.addressicon);
            nav_right.setBounds(0,0,nav_right.getMinimumWidth(),nav_right.getMinimumHeight());
            textView.setCompoundDrawables(nav_right,null,null,null);
            helper.setImageResource(R.id.iv_type_sublog,R.mipmap.smallicon);
            // The text of tv_time_course is written again with the site name a few lines below,
            // and that later value is the one shown.
            helper.setText(R.id.tv_time_course,"健身馆");
            helper.setVisibility(R.id.tv_contact_sublog, View.GONE);
            helper.setText(R.id.tv_comment_sublog,"上课记录");
            helper.setText(R.id.tv_cancelsub_sublog,"查看课表");
            helper.setVisibility(R.id.tv_status_sublog, View.GONE);
            helper.setText(R.id.tv_date_sublog,model.getTime());
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(mContext, 5))).override(DimenUtils.dp2px(mContext, 77),DimenUtils.dp2px(mContext, 77));
            Glide.with(mContext).load(model.getSignImg()).apply(options).into(imageView);
            helper.setText(R.id.tv_name_course,model.getCourseName()+"\n");
            helper.setText(R.id.tv_time_course,model.getSiteName());
            // Remaining lessons are arrangeNum minus exceptNum, e.g. arrangeNum 10 and exceptNum 3
            // give "已上课3节/剩余7节". If exceptNum exceeds arrangeNum, the remainder shown is negative.
            helper.setText(R.id.tv_remain_sublog,"已上课"+model.getExceptNum()+"节/剩余"+(model.getArrangeNum()-model.getExceptNum())+"节");
            if (StringUtil.isNotNull(model.getTime())&&StringUtil.isNotNull(model.getStartTime())  && StringUtil.isNotNull(model.getEndTime())){
                helper.setText(R.id.tv_time_sunlog,model.getTime().substring(5) + "  " + model.getStartTime() + "-" + model.getEndTime());
            }else{
                helper.setText(R.id.tv_time_sunlog,"");
            }
        }else if (model.getTypeX()==4){
            // The flag check after the type branches sets the comment button's visibility again
            // for every row, so on type 4 rows this hide lasts only when flag is 2.
            helper.setVisibility(R.id.tv_comment_sublog, View.GONE);
            helper.setVisibility(R.id.tv_remain_sublog, View.GONE);
            helper.setImageResource(R.id.iv_type_sublog, R.mipmap.learnicon);
            helper.setVisibility(R.id.tv_status_sublog, View.VISIBLE);
            helper.setVisibility(R.id.rl_bottom_sublog, View.VISIBLE);
            helper.setText(R.id.tv_date_sublog, model.getTime());
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(mContext, 5))).override(DimenUtils.dp2px(mContext, 77),DimenUtils.dp2px(mContext, 77));
            // Only this type checks signImg. A null or empty value shows the bundled course_icon
            // instead of starting a Glide load.
            if (StringUtil.isNotNull(model.getSignImg())){
                Glide.with(mContext).load(model.getSignImg()).apply(options).into(imageView);
            }else{
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.course_icon));
            }
            helper.setText(R.id.tv_name_course, model.getCourseName()+"\n");
            helper.setText(R.id.tv_time_course, model.getCoachName());
            if (StringUtil.isNotNull(model.getTime())&&StringUtil.isNotNull(model.getStartTime())  && StringUtil.isNotNull(model.getEndTime())){
                helper.setText(R.id.tv_time_sunlog,model.getTime().substring(5) + "  " + model.getStartTime() + "-" + model.getEndTime());
            }else{
                helper.setText(R.id.tv_time_sunlog,"");
            }
            if (model.getRecordStatus() == 0) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.VISIBLE);
                helper.setText(R.id.tv_status_sublog, "未上课");
                helper.setTextColor(R.id.tv_status_sublog,Color.parseColor("#5ED396"));
                helper.setBackgroundRes(R.id.tv_status_sublog,R.drawable.e7faf0_round4_bg);
            } else if (model.getRecordStatus() == 1) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.VISIBLE);
                helper.setText(R.id.tv_status_sublog, "已预约");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#197DFF"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.e6f1ff_round4_bg);
            } else if (model.getRecordStatus() == 2) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.GONE);
                helper.setText(R.id.tv_status_sublog, "已签到");
                helper.setTextColor(R.id.tv_status_sublog,Color.parseColor("#5360F6"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.e6f8ff_round4_bg);
            } else if (model.getRecordStatus() == 3) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.GONE);
                helper.setText(R.id.tv_status_sublog, "已请假");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#F79327"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.fff3e6_round4_bg);
            } else if (model.getRecordStatus() == 4){
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.GONE);
                helper.setText(R.id.tv_status_sublog, "已旷课");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#FF7C7C"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.fff1f1_round4_bg);
            } else if (model.getRecordStatus() == 5) {
                helper.setVisibility(R.id.tv_cancelsub_sublog,View.GONE);
                helper.setText(R.id.tv_status_sublog, "已取消");
                helper.setTextColor(R.id.tv_status_sublog, Color.parseColor("#D1D1D1"));
                helper.setBackgroundRes(R.id.tv_status_sublog, R.drawable.f7f8fa_round4_bg);
            }
        }
        // Runs after every branch, including a typeX outside 1 to 4, so flag alone decides the
        // comment button's final visibility.
        if (flag==2) {
            helper.setVisibility(R.id.tv_comment_sublog, View.GONE);
        }else {
            helper.setVisibility(R.id.tv_comment_sublog, View.VISIBLE);
        }

    }
    /**
     * 比较两个"yyyy-MM-dd HH:mm"格式的时间
     * @return      1: 当前时间早于temp
     *              2: 当前时间不早于temp
     *              0: 解析失败
     */
        public static int getTimeCompareSize(String nowTime, String temp) {

            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between calls or threads.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            // Stays 0 when either parse throws, which is the failure code callers see.
            int i=0;

            try {
                // before() is strict, so equal minutes return 2. DateFormat.parse reads from the
                // start of the string and may ignore trailing text, so extra characters after the
                // minutes do not cause a failure.
                if (df.parse(nowTime).before(df.parse(temp))) {

                    //temp晚于当前时间
                    i=1;

                }else {
                    //temp不晚于当前时间
                    i=2;
                }

            } catch (ParseException e) {
                // The parse error is only logged. The method still returns normally with 0 rather
                // than propagating the exception.
                e.printStackTrace();
            }
            return i;
        }
}
