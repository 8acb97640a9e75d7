/*
 * Binds each student booking of a course into a row of item_coursedetail_lv. A row shows the
 * avatar, a gender icon, the name and phone, the payment kind with the booked head count, and a
 * colored status badge. The constructor's flag decides which action buttons a row offers, and
 * fillData reads it on every bind together with recordStatus. Taps on the contact, cancel and sign
 * buttons are registered as item-child clicks, so the hosting screen receives them through the
 * adapter.
 */
package almevo.dong.com.coachapp.adapter.course;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.course.GroupSubListBean;
import almevo.dong.com.coachapp.utils.StringUtil;

public class CourseStudentAdapter extends BGAAdapterViewAdapter<GroupSubListBean.EmbeddedBean.HashMapsBean> {

    /**
     * Fixed at construction. With any value other than 0, 1 or 2, the cancel and sign buttons keep
     * the text and visibility the layout declares.
     */
    private int flag;//0预约列表，1签到列表，2扫码签到

    public CourseStudentAdapter(Context context, int flag) {
        super(context, R.layout.item_coursedetail_lv);
        this.flag = flag;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        // Registering these ids routes taps on the three buttons to the adapter's item-child click
        // listener rather than to the whole-row click.
        helper.setItemChildClickListener(R.id.tv_contact_coursedetail);//联系
        helper.setItemChildClickListener(R.id.tv_cancel_coursedetail);//取消预约
        helper.setItemChildClickListener(R.id.tv_sign_coursedetail);//签到
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupSubListBean.EmbeddedBean.HashMapsBean model) {
        ImageView iv_icon = helper.getConvertView().findViewById(R.id.iv_icon_coursedetail);
        ImageView iv_type = helper.getConvertView().findViewById(R.id.iv_type_coursedetail);
        // A missing sign image falls back to the default avatar. Setting it explicitly also
        // replaces whatever image a recycled row still showed.
        if (StringUtil.isNotNull(model.getSignImg()))
            Glide.with(mContext).load(model.getSignImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_icon);
        else
            iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        // Gender 1 gets the male icon, and every other value gets the female icon.
        if (model.getGender() == 1)
            iv_type.setImageResource(R.mipmap.men_icon);
        else
            iv_type.setImageResource(R.mipmap.women_icon);
        helper.setText(R.id.tv_name_coursedetail, model.getMemberName() + " " + model.getMobile());
        // payType 4 is labeled as a membership card and every other pay type gets the generic
        // label. The booked head count follows, so buyNum 2 reads as 2 persons.
        if (model.getPayType() == 4) {
            helper.setText(R.id.tv_time_coursedetail, "会员卡  " + "预约人数：" + model.getBuyNum() + "人");
        } else {
            helper.setText(R.id.tv_time_coursedetail, "其他  " + "预约人数：" + model.getBuyNum() + "人");
        }
        if (flag == 0) {//预约列表
            helper.setText(R.id.tv_cancel_coursedetail, "取消预约");
            // In the booking list, cancel and sign are both shown only while recordStatus is 0.
            // Any other status hides both.
            if (model.getRecordStatus() == 0) {
                helper.setVisibility(R.id.tv_cancel_coursedetail, View.VISIBLE);
                helper.setVisibility(R.id.tv_sign_coursedetail, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_cancel_coursedetail, View.GONE);
                helper.setVisibility(R.id.tv_sign_coursedetail, View.GONE);
            }
        } else if (flag == 1) {//签到列表
            if (model.getRecordStatus() == 0) {
                // In the sign-in list, the cancel button (relabeled as leave below) appears only
                // for status 0 with isLeave 1. Sign stays visible for every status-0 record.
                if (model.getIsLeave() == 1) {
                    helper.setVisibility(R.id.tv_cancel_coursedetail, View.VISIBLE);
                } else helper.setVisibility(R.id.tv_cancel_coursedetail, View.GONE);
                helper.setVisibility(R.id.tv_sign_coursedetail, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_cancel_coursedetail, View.GONE);
                helper.setVisibility(R.id.tv_sign_coursedetail, View.GONE);
            }
            helper.setText(R.id.tv_cancel_coursedetail, "请假");
        } else if (flag == 2) {//扫码列表
            // The scan list only relabels the sign button and never sets visibility, so both
            // buttons keep the layout's default.
            helper.setText(R.id.tv_sign_coursedetail, "确认到访");
        }

        // recordStatus values 0 to 5 each set a label, a text color and a rounded background. A
        // value outside that range sets none of the three, so a recycled row keeps the badge it
        // last showed.
        if (model.getRecordStatus() == 0) {
            helper.setText(R.id.tv_status_coursedetail, "未上课");
            helper.setTextColor(R.id.tv_status_coursedetail, Color.parseColor("#5ED396"));
            helper.setBackgroundRes(R.id.tv_status_coursedetail, R.drawable.e7faf0_round4_bg);
        } else if (model.getRecordStatus() == 1) {
            helper.setText(R.id.tv_status_coursedetail, "已预约");
            helper.setTextColor(R.id.tv_status_coursedetail, Color.parseColor("#197DFF"));
            helper.setBackgroundRes(R.id.tv_status_coursedetail, R.drawable.e6f1ff_round4_bg);
        } else if (model.getRecordStatus() == 2) {
            helper.setText(R.id.tv_status_coursedetail, "已签到");
            helper.setTextColor(R.id.tv_status_coursedetail, Color.parseColor("#5360F6"));
            helper.setBackgroundRes(R.id.tv_status_coursedetail, R.drawable.e6f8ff_round4_bg);
        } else if (model.getRecordStatus() == 3) {
            helper.setText(R.id.tv_status_coursedetail, "已请假");
            helper.setTextColor(R.id.tv_status_coursedetail, Color.parseColor("#F79327"));
            helper.setBackgroundRes(R.id.tv_status_coursedetail, R.drawable.fff3e6_round4_bg);
        } else if (model.getRecordStatus() == 4) {
            helper.setText(R.id.tv_status_coursedetail, "已旷课");
            helper.setTextColor(R.id.tv_status_coursedetail, Color.parseColor("#FF7C7C"));
            helper.setBackgroundRes(R.id.tv_status_coursedetail, R.drawable.fff1f1_round4_bg);
        } else if (model.getRecordStatus() == 5) {
            helper.setText(R.id.tv_status_coursedetail, "已取消");
            helper.setTextColor(R.id.tv_status_coursedetail, Color.parseColor("#D1D1D1"));
            helper.setBackgroundRes(R.id.tv_status_coursedetail, R.drawable.f7f8fa_round4_bg);
        }
    }
}
