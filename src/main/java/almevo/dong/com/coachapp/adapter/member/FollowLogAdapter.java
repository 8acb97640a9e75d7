/*
 * Renders a follow-up history as a vertical timeline. The first row gets a distinct step icon with
 * top padding. Later rows share one icon, and a second connector icon shows only on rows that are
 * neither first nor last. Each row then shows the creation date and time split apart, operator,
 * follow method and status, next follow time, content, member feedback and an attitude icon chosen
 * from memberStatus. The timeline is only right when the size passed to the constructor equals the
 * list's item count.
 */
package almevo.dong.com.coachapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.FollowLogBean;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.FormatType;
import almevo.dong.com.coachapp.utils.StringUtil;

public class FollowLogAdapter extends BGAAdapterViewAdapter<FollowLogBean.EmbeddedBean.HashMapsBean> {

    /**
     * This is the item count supplied by the caller, used only to spot the last position. It is
     * not updated when the data changes.
     */
    private int size = 0;

    public FollowLogAdapter(Context context, int size) {
        super(context, R.layout.item_followlog_lv);
        this.size = size;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowLogBean.EmbeddedBean.HashMapsBean model) {

        ImageView iconImageView = (ImageView) helper.getConvertView().findViewById(R.id.iv_step_attendclass);
        ImageView iconImageView1 = (ImageView) helper.getConvertView().findViewById(R.id.iv_step1_attendclass);

        // With size 3, positions 0 and 2 hide the connector and position 1 shows it. With size 1
        // the first branch wins, so the only row gets the first-row icon.
        if (position == 0) {
            iconImageView.setImageResource(R.mipmap.follow1);
            iconImageView.setPadding(0, DimenUtils.dp2px(mContext, 20), 0, 0);
            iconImageView1.setVisibility(View.GONE);
        } else if (position==size-1){
            iconImageView.setImageResource(R.mipmap.attend3);
            iconImageView1.setVisibility(View.GONE);
        }else{
            iconImageView.setImageResource(R.mipmap.attend3);
            iconImageView1.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotNull(model.getCreateDate())) {
            // createDate is split on "T": the part after it is shown as the time and the part
            // before it as the date. A non-empty value without "T" makes index 1 throw
            // ArrayIndexOutOfBoundsException.
            helper.setText(R.id.tv_time_financelog, model.getCreateDate().split("T")[1]);
            helper.setText(R.id.tv_date_financelog, model.getCreateDate().split("T")[0]);
        } else {
            helper.setText(R.id.tv_time_financelog, "");
            helper.setText(R.id.tv_date_financelog, "");
        }

        helper.setText(R.id.tv_createby_followlog, "操作人员："+model.getCreateBy());

        helper.setText(R.id.tv_followtype_log, "跟进方式："+FormatType.formatFollowType(model.getFollowType()));

        helper.setText(R.id.tv_followstatus_log, "跟进状态："+FormatType.formatFollowStatus(model.getFollowStatus()));

        if (StringUtil.isNotNull(model.getNextTime())) {
            // Only "T" is replaced, so the next time keeps whatever seconds and precision the
            // server sent.
            helper.setText(R.id.tv_nexttime_log, "下次跟进时间："+model.getNextTime().replace("T"," "));
        } else {
            helper.setText(R.id.tv_nexttime_log, "");
        }

        helper.setText(R.id.tv_content_log, "跟进内容："+model.getContent());

        helper.setText(R.id.tv_feedback_log, "会员反馈："+model.getMemberFeedback());

        // Status codes 1 to 5 each map to one of five attitude icons. Any other value, including
        // 0, falls back to the normal icon.
        if (model.getMemberStatus() == 1) {
            helper.setImageResource(R.id.iv_attitude_financelog, R.mipmap.verygood_icon);
        } else if (model.getMemberStatus() == 2) {
            helper.setImageResource(R.id.iv_attitude_financelog, R.mipmap.good_icon);
        } else if (model.getMemberStatus() == 3) {
            helper.setImageResource(R.id.iv_attitude_financelog, R.mipmap.normal_icon);
        } else if (model.getMemberStatus() == 4) {
            helper.setImageResource(R.id.iv_attitude_financelog, R.mipmap.bad_icon);
        } else if (model.getMemberStatus() == 5) {
            helper.setImageResource(R.id.iv_attitude_financelog, R.mipmap.verybad_icon);
        }else{
            helper.setImageResource(R.id.iv_attitude_financelog, R.mipmap.normal_icon);
        }
    }
}
