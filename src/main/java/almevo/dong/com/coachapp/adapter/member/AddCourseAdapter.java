/*
 * Binds course records into selectable list rows. Each row shows a checked state, a fixed type
 * icon, a cover image loaded by Glide, the course name, the duration and a coloured status tag.
 * Taps on the row root and on the radio button go to the host's item-child click listener, which
 * decides what is chosen. fillData only mirrors model.isChoose(), so a selection change must be
 * written to the model and the list refreshed.
 */
package almevo.dong.com.coachapp.adapter.member;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.utils.DimenUtils;

public class AddCourseAdapter extends BGAAdapterViewAdapter<SubLogBean.EmbeddedBean.HashMapsBean> {


    /**
     * Every row is inflated from item_addcourse_lv.
     */
    public AddCourseAdapter(Context context) {
        super(context, R.layout.item_addcourse_lv);
    }


    /**
     * Registering both ids sends a tap on either the whole row or the radio button to the same
     * item-child callback, together with the row position.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        helper.setItemChildClickListener(R.id.rl_root_member);
        helper.setItemChildClickListener(R.id.rb_choose_course);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SubLogBean.EmbeddedBean.HashMapsBean model) {

        // This is set on every bind because row views are reused. The selection itself lives only
        // in the model.
        helper.setChecked(R.id.rb_choose_course, model.isChoose());

        ImageView courseImageView = helper.getConvertView().findViewById(R.id.iv_icon_course);

        // The type icon is always the coach icon, whatever the model holds.
        helper.setImageResource(R.id.iv_type_addcourse, R.mipmap.coach_icon);//教练课

        // Glide crops the image with corners of DimenUtils.dp2px(5) and resizes it to dp2px(77)
        // square, so every cover gets the same size and shape.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(DimenUtils.dp2px(mContext, 5)))
                .override(DimenUtils.dp2px(mContext, 77), DimenUtils.dp2px(mContext, 77));
        Glide.with(mContext)
                .load(model.getSignImg())
                .apply(requestOptions)
                .into(courseImageView);

        helper.setText(R.id.tv_name_course, model.getCourseName());

        // The duration gets a minutes suffix and a one-on-one label, so 60 is shown as "60分钟 1v1".
        helper.setText(R.id.tv_time_course, model.getDuration() + "分钟 1v1");

        // Each status code from 0 to 5 picks its own label, text colour and background drawable.
        // Any other code leaves the tag view as it was.
        if (model.getRecordStatus() == 0) {
            helper.setText(R.id.tv_status_coach, "未上课");
            helper.setTextColor(R.id.tv_status_coach, Color.parseColor("#5ED396"));
            helper.setBackgroundRes(R.id.tv_status_coach, R.drawable.e7faf0_round4_bg);
        } else if (model.getRecordStatus() == 1) {
            helper.setText(R.id.tv_status_coach, "已预约");
            helper.setTextColor(R.id.tv_status_coach, Color.parseColor("#197DFF"));
            helper.setBackgroundRes(R.id.tv_status_coach, R.drawable.e6f1ff_round4_bg);
        } else if (model.getRecordStatus() == 2) {
            helper.setText(R.id.tv_status_coach, "已签到");
            helper.setTextColor(R.id.tv_status_coach, Color.parseColor("#5360F6"));
            helper.setBackgroundRes(R.id.tv_status_coach, R.drawable.e6f8ff_round4_bg);
        } else if (model.getRecordStatus() == 3) {
            helper.setText(R.id.tv_status_coach, "已请假");
            helper.setTextColor(R.id.tv_status_coach, Color.parseColor("#F79327"));
            helper.setBackgroundRes(R.id.tv_status_coach, R.drawable.fff3e6_round4_bg);
        } else if (model.getRecordStatus() == 4) {
            helper.setText(R.id.tv_status_coach, "已旷课");
            helper.setTextColor(R.id.tv_status_coach, Color.parseColor("#FF7C7C"));
            helper.setBackgroundRes(R.id.tv_status_coach, R.drawable.fff1f1_round4_bg);
        } else if (model.getRecordStatus() == 5) {
            helper.setText(R.id.tv_status_coach, "已取消");
            helper.setTextColor(R.id.tv_status_coach, Color.parseColor("#D1D1D1"));
            helper.setBackgroundRes(R.id.tv_status_coach, R.drawable.f7f8fa_round4_bg);
        }
    }
}
