/*
 * Binds one group class in a choice list: the check state from the bean, the date with start and
 * end times, a rounded course image or the default icon, the course name, the sale price, and the
 * site with booked over capacity. Taps on the linear root and on the check button go to the
 * adapter's item-child click listener.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.GroupCourseListBean;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;

public class ChooseGCourseAdapter extends BGAAdapterViewAdapter<GroupCourseListBean.EmbeddedBean.HashMapsBean> {

    public ChooseGCourseAdapter(Context context) {
        super(context, R.layout.item_list_choosegcourse);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        helper.setItemChildClickListener(R.id.ll_root_member);
        helper.setItemChildClickListener(R.id.rb_choose_course);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupCourseListBean.EmbeddedBean.HashMapsBean model) {
        helper.setChecked(R.id.rb_choose_course, model.isChoose());
        // The time line is set only when date, start and end are all present. Otherwise the reused
        // row's time text is cleared.
        if (StringUtil.isNotNull(model.getTime()) && StringUtil.isNotNull(model.getStartTime()) && StringUtil.isNotNull(model.getEndTime()))
            helper.setText(R.id.tv_time_gcourse, model.getTime() + " " + model.getStartTime() + "-" + model.getEndTime());
        else
            helper.setText(R.id.tv_time_gcourse, "");
        ImageView iv_icon = helper.getConvertView().findViewById(R.id.iv_icon_course);
        // Uses the same 5dp rounded corners and 77dp square size as the other course list, rebuilt
        // on each bind.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(DimenUtils.dp2px(mContext, 5)))
                .override(DimenUtils.dp2px(mContext, 77), DimenUtils.dp2px(mContext, 77));
        if (StringUtil.isNotNull(model.getSignImg())) {
            Glide.with(mContext).load(model.getSignImg()).apply(options).into(iv_icon);
        } else {
            iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.course_icon));
        }
        helper.setText(R.id.tv_name_course, model.getCourseName());
        // The price is a currency sign followed by salePrice as returned, with no formatting.
        helper.setText(R.id.tv_price_course, "¥" + model.getSalePrice());
        // Writes to tv_time_course, a different view from the date line above. For example,
        // orderNum 5 with peopleNum 20 shows 5/20 after the site name.
        helper.setText(R.id.tv_time_course, model.getSiteName() + " | 已预约" + model.getOrderNum() + "/" + model.getPeopleNum());

    }
}
