/*
 * Binds one course in a choice list. The constructor's flag decides the second line, the name, the
 * type icon and whether the price shows. Images load with 5dp rounded corners at a fixed 77dp
 * size, with the course icon as fallback. Taps on the row root and on the check button go to the
 * adapter's item-child click listener, and the check state comes from the bean's isChoose.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.CoachCourseListBean;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;

public class ChooseCourseAdapter extends BGAAdapterViewAdapter<CoachCourseListBean.EmbeddedBean.HashMapsBean> {

    /**
     * Compared with equals against "coach", "small" and "learnsub". Any other value takes the last
     * branch.
     */
    private String flag;

    public ChooseCourseAdapter(Context context, String flag) {
        super(context, R.layout.item_list_choosecourse);
        this.flag = flag;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        helper.setItemChildClickListener(R.id.rl_root_member);
        helper.setItemChildClickListener(R.id.rb_choose_course);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CoachCourseListBean.EmbeddedBean.HashMapsBean model) {
        helper.setChecked(R.id.rb_choose_course, model.isChoose());
        ImageView iv_icon = helper.getConvertView().findViewById(R.id.iv_icon_course);

        // Rebuilt on every bind. dp2px turns the dp sizes into pixels for this device, so the
        // bitmap is sized to 77dp square with 5dp corners.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(DimenUtils.dp2px(mContext, 5)))
                .override(DimenUtils.dp2px(mContext, 77), DimenUtils.dp2px(mContext, 77));
        if (StringUtil.isNotNull(model.getSignImg())) {
            Glide.with(mContext).load(model.getSignImg()).apply(options).into(iv_icon);
        } else {
            iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.course_icon));
        }
        // Every branch sets the visibility of both the price and type views, because rows are
        // reused across bindings.
        if (flag.equals("coach")) {
            helper.setText(R.id.tv_time_course, model.getDuration() + "分钟 | 1v1");
            // The coach variant shows the coach's name where the other variants show the group
            // name.
            helper.setText(R.id.tv_name_course, model.getCoachName());
            helper.setImageResource(R.id.iv_type_course, R.mipmap.coach_icon);
            helper.setVisibility(R.id.tv_money_course, View.GONE);
            helper.setVisibility(R.id.tv_type_course, View.VISIBLE);
        } else if (flag.equals("small")) {
            // Small-group rows show booked over capacity, so orderNum 3 with highNum 8 reads 3/8.
            // They show the sale price in place of the type label.
            helper.setText(R.id.tv_time_course, "已预约" + model.getOrderNum() + "/" + model.getHighNum());
            helper.setText(R.id.tv_name_course, model.getGroupName());
            helper.setImageResource(R.id.iv_type_course, R.mipmap.smallicon);
            helper.setVisibility(R.id.tv_money_course, View.VISIBLE);
            helper.setVisibility(R.id.tv_type_course, View.GONE);
            helper.setText(R.id.tv_money_course, "¥" + model.getSalePrice());
        } else if (flag.equals("learnsub")) {
            helper.setText(R.id.tv_time_course, model.getDuration() + "分钟 | 1v1");
            helper.setText(R.id.tv_name_course, model.getGroupName());
            // learnsub differs from the default branch only in its type icon.
            helper.setImageResource(R.id.iv_type_course, R.mipmap.learnicon);
            helper.setVisibility(R.id.tv_money_course, View.GONE);
            helper.setVisibility(R.id.tv_type_course, View.VISIBLE);
        } else {
            helper.setText(R.id.tv_time_course, model.getDuration() + "分钟 | 1v1");
            helper.setText(R.id.tv_name_course, model.getGroupName());
            helper.setImageResource(R.id.iv_type_course, R.mipmap.coach_icon);
            helper.setVisibility(R.id.tv_money_course, View.GONE);
            helper.setVisibility(R.id.tv_type_course, View.VISIBLE);
        }
    }
}
