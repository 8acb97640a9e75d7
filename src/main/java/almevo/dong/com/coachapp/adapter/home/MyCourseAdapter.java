/*
 * Fills item_mycourse_lv rows with a coach's scheduled courses. For each item, the type code picks
 * a leading icon for the time line and decides which of the class, site and count views are shown
 * and what they say. The time range, the names and a rounded course image are then set for every
 * type. getDiffTime supplies the lesson length in minutes for type "2" rows that have both start
 * and end times.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.MyCourseListBean;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;

public class MyCourseAdapter extends BGAAdapterViewAdapter<MyCourseListBean.EmbeddedBean.HashMapsBean> {
    public MyCourseAdapter(Context context) {
        super(context,R.layout.item_mycourse_lv);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, MyCourseListBean.EmbeddedBean.HashMapsBean hashMapsBean) {
        // The course type icon is attached to this time TextView as its left compound drawable,
        // not to a separate ImageView.
        TextView tv = helper.getConvertView().findViewById(R.id.tv_time_gcourse);
        if (StringUtil.isNotNull(hashMapsBean.getType())){
            Drawable drawable;
            // Each type branch sets the visibility of all three optional views explicitly, because
            // a recycled row may still show the views set for a different type.
            if (hashMapsBean.getType().equals("1")){//团课
                drawable = mContext.getResources().getDrawable(R.mipmap.groupicon);
                helper.setVisibility(R.id.tv_class_course, View.GONE);
                helper.setVisibility(R.id.tv_site_course, View.VISIBLE);
                helper.setVisibility(R.id.tv_subnum_course, View.VISIBLE);
                helper.setText(R.id.tv_site_course,"场地: "+hashMapsBean.getSiteName());
                helper.setText(R.id.tv_subnum_course,"已预约: "+hashMapsBean.getOrderNum()+"/"+hashMapsBean.getPeople_num());

            }else if (hashMapsBean.getType().equals("2")){//小班
                drawable = mContext.getResources().getDrawable(R.mipmap.smallicon);
                helper.setVisibility(R.id.tv_class_course, View.VISIBLE);
                helper.setVisibility(R.id.tv_site_course, View.VISIBLE);
                helper.setVisibility(R.id.tv_subnum_course, View.VISIBLE);
                helper.setText(R.id.tv_class_course,hashMapsBean.getChargeMen());
                helper.setText(R.id.tv_site_course,"场地: "+hashMapsBean.getSiteName());
                if (StringUtil.isNotNull(hashMapsBean.getStart_time())&&StringUtil.isNotNull(hashMapsBean.getEnd_time())){
                    // For example, arrangeNum 3, groupNum 10 and a lesson from 09:00 to 10:30 give
                    // "课时: 3/10 90分钟".
                    helper.setText(R.id.tv_subnum_course,"课时: "+hashMapsBean.getArrangeNum()+"/"+hashMapsBean.getGroupNum()+" "+getDiffTime(hashMapsBean)+"分钟");

                }else {
                    helper.setText(R.id.tv_subnum_course,"课时: "+hashMapsBean.getArrangeNum()+"/"+hashMapsBean.getGroupNum());
                }


            }else if (hashMapsBean.getType().equals("3")){//一对一
                drawable = mContext.getResources().getDrawable(R.mipmap.coach_icon);
                helper.setVisibility(R.id.tv_class_course, View.GONE);
                helper.setVisibility(R.id.tv_site_course, View.VISIBLE);
                helper.setVisibility(R.id.tv_subnum_course, View.GONE);
                helper.setText(R.id.tv_site_course,"会员名: "+hashMapsBean.getMemberName());


            }else {//体验
                drawable = mContext.getResources().getDrawable(R.mipmap.learnicon);
                helper.setVisibility(R.id.tv_class_course, View.GONE);
                helper.setVisibility(R.id.tv_site_course, View.VISIBLE);
                helper.setVisibility(R.id.tv_subnum_course, View.GONE);
                helper.setText(R.id.tv_site_course,"会员名: "+hashMapsBean.getMemberName());
            }
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to its minimum size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable,null,null,null);
        }

        String courseTime = hashMapsBean.getTime();
        tv.setText(courseTime+" "+hashMapsBean.getStart_time()+"-"+hashMapsBean.getEnd_time());
        ImageView img_icon = helper.getConvertView().findViewById(R.id.iv_icon_course);
        // Corners are rounded by 5dp and the image is decoded at a 77dp square, with both sizes
        // converted to pixels for the screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(mContext,5)))
                .override(DimenUtils.dp2px(mContext,77),DimenUtils.dp2px(mContext,77));
        if (StringUtil.isNotNull(hashMapsBean.getSignImg())){
            Glide.with(mContext).load(hashMapsBean.getSignImg()).apply(options).into(img_icon);
        }else {
            img_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.course_icon));
        }
        helper.setText(R.id.tv_name_course,hashMapsBean.getCourse_name());
        helper.setText(R.id.tv_coach_course,hashMapsBean.getCoach_name());
        // This runs for every type, so the class view always gets chargeMen as its text, even
        // where a branch above hid it.
        helper.setText(R.id.tv_class_course,hashMapsBean.getChargeMen());
    }

    /**
     * Returns the minutes between start_time and end_time on the item's day. It builds yyyy-MM-dd
     * HH:mm:ss strings by appending ":00", so both times must be HH:mm. Whole days are split off
     * and left out of the result. For 09:00 to 10:30 the difference is 5,400,000 ms, which gives 0
     * days, 1 hour and 30 minutes, returned as 90. Any parse failure is swallowed and yields 0.
     */
    private long getDiffTime(MyCourseListBean.EmbeddedBean.HashMapsBean hashMapsBean){
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String time1=hashMapsBean.getTime()+" "+hashMapsBean.getStart_time()+":00";
            String time2=hashMapsBean.getTime()+" "+hashMapsBean.getEnd_time()+":00";
            Date d1=df.parse(time1);
            Date d2=df.parse(time2);

             long diff=d2.getTime()-d1.getTime();//这样得到的差值是毫秒级别
             long days=diff/(1000 * 60 * 60 * 24);

             long hours=(diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
             long minutes=((diff-days*(1000 * 60 * 60 * 24))-hours*(1000* 60 * 60))/(1000* 60);
             return minutes+hours*60;

            }catch (Exception e){
            }
        return 0;
    }
}
