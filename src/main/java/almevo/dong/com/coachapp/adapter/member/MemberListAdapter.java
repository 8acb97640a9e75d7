/*
 * Fills member list rows with an avatar, a gender icon beside the name, and one time line whose
 * wording depends on the flag given at construction. Taps on the call icon are forwarded as
 * item-child clicks to the host screen.
 */
package almevo.dong.com.coachapp.adapter.member;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.MemberListBean;
import almevo.dong.com.coachapp.utils.StringUtil;

public class MemberListAdapter extends BGAAdapterViewAdapter<MemberListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean> {

    /**
     * The flag chooses the time line: "0" shows the registration time, "1" and "2" the latest
     * follow time, and "3" the latest shop entry time. Other values leave the line unchanged. A
     * null flag makes equals throw NullPointerException in fillData.
     */
    private String flag = "";

    public MemberListAdapter(Context context, String flag) {
        super(context, R.layout.item_member_lv);
        this.flag = flag;
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        // Only the call icon is registered as a child click target.
        helper.setItemChildClickListener(R.id.iv_call_member);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, MemberListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean model) {

        ImageView memberIconImageView = helper.getConvertView().findViewById(R.id.iv_icon_member);
        TextView memberNameTextView = helper.getConvertView().findViewById(R.id.tv_name_member);

        // Glide applies CircleCrop, so avatars appear round.
        if (StringUtil.isNotNull(model.getAvatar())) {
            //图片加载
            Glide.with(mContext)
                    .load(model.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(memberIconImageView);
        } else {
            // Setting the default picture explicitly also replaces any avatar that Glide loaded
            // into this reused view for an earlier row.
            memberIconImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        }

        Drawable drawable;
        // Gender 1 selects the men icon. Any other value, including 0, selects the women icon.
        if (model.getGender() == 1) {
            drawable = mContext.getResources().getDrawable(R.mipmap.men_icon);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.women_icon);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are first set
        // to its minimum size. The icon is then placed to the right of the name.
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        memberNameTextView.setCompoundDrawables(null, null, drawable, null);

        helper.setText(R.id.tv_name_member, model.getFull_name());

        if (flag.equals("0")) {
            if (StringUtil.isNotNull(model.getCreate_date())) {
                helper.setText(R.id.tv_time_member, "注册时间：" + model.getCreate_date());
            } else {
                helper.setText(R.id.tv_time_member, "");
            }
        } else if (flag.equals("1")) {
            // Flags "1" and "2" produce the same follow-time line.
            helper.setText(R.id.tv_time_member, "最近跟进时间：" + model.getLatelyFollowTime());
        } else if (flag.equals("2")) {
            helper.setText(R.id.tv_time_member, "最近跟进时间：" + model.getLatelyFollowTime());
        } else if (flag.equals("3")) {
            if (StringUtil.isNotNull(model.getInto_shop_time())) {
                helper.setText(R.id.tv_time_member, "最近进店时间：" + model.getInto_shop_time());
            } else {
                helper.setText(R.id.tv_time_member, "");
            }
        }
    }
}
