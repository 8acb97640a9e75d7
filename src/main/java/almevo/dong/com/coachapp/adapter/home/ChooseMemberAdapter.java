/*
 * Binds member rows into an AdapterView for picking a private-course member. The BGA base adapter
 * inflates item_list_choosemember for each row, registers clicks through setItemChildListener, and
 * calls fillData to show the name, registration date, avatar and radio state. Nothing here changes
 * a model's isChoose flag, so a new selection appears only after the models are changed and the
 * list is refreshed.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.MemberListBean;
import almevo.dong.com.coachapp.utils.StringUtil;

/**
 * 选择私教会员
 */
public class ChooseMemberAdapter extends BGAAdapterViewAdapter<MemberListBean.EmbeddedBean.HashMapsBean> {


    /**
     * Every row uses item_list_choosemember, so each id read in fillData must exist in that
     * layout.
     */
    public ChooseMemberAdapter(Context context) {
        super(context, R.layout.item_list_choosemember);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        // Both the whole row and its radio button forward clicks, so the item-child click handler
        // gets either view id for the same position and must tell them apart.
        viewHolderHelper.setItemChildClickListener(R.id.rl_root_member);
        viewHolderHelper.setItemChildClickListener(R.id.rb_choose_member);
    }


    @Override
    protected void fillData(final BGAViewHolderHelper viewHolderHelper, final int position, final MemberListBean.EmbeddedBean.HashMapsBean model) {
        // Called for every row, recycled or not, so each branch must set its views; the
        // registration time is cleared when the date is empty.
        viewHolderHelper.setText(R.id.tv_name_member, model.getFull_name());
        // Only the part of createDate before its first space is shown; a value with no space is
        // shown whole.
        if (StringUtil.isNotNull(model.getCreateDate()))
            viewHolderHelper.setText(R.id.tv_time_member, "注册时间: " + model.getCreateDate().split(" ")[0]);
        else
            viewHolderHelper.setText(R.id.tv_time_member, "");
        ImageView iv_icon_member = viewHolderHelper.getConvertView().findViewById(R.id.iv_icon_member);
        // A non-empty avatar URL is loaded by Glide and cropped to a circle; otherwise the bundled
        // member_avatar drawable is set.
        if (StringUtil.isNotNull(model.getAvatar()))
            Glide.with(mContext).load(model.getAvatar()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_icon_member);
        else
            iv_icon_member.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        // The radio state comes only from the model, so a recycled row shows this member's choice
        // rather than the previous one's.
        viewHolderHelper.setChecked(R.id.rb_choose_member, model.isChoose());
    }
}
