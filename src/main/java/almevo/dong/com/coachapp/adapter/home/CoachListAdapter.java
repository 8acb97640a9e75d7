/*
 * Lists the coaches of a coach-purchase order for single selection, in the item_choosecoach_lv
 * row. setItemChildListener forwards clicks on the row root and its radio button to the owner's
 * item-child listener. fillData shows each coach's check flag, name, picture and gender icon. The
 * checked row is whichever model has isChoose set when the list is bound.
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
import almevo.dong.com.coachapp.bean.home.CoachBuyBean;
import almevo.dong.com.coachapp.utils.StringUtil;

/**
 * 选择教练
 */
public class CoachListAdapter extends BGAAdapterViewAdapter<CoachBuyBean.OrderListBean.CoachListBean> {


    public CoachListAdapter(Context context) {
        super(context, R.layout.item_choosecoach_lv);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.rl_root_member);
        viewHolderHelper.setItemChildClickListener(R.id.rb_choose_coach);
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, final int position, final CoachBuyBean.OrderListBean.CoachListBean model) {
        // The check state is reset from the model on every bind, since rows are recycled.
        viewHolderHelper.setChecked(R.id.rb_choose_coach, model.isChoose());
        viewHolderHelper.setText(R.id.tv_name_coach, model.getName());
        ImageView iv_icon_coach = viewHolderHelper.getConvertView().findViewById(R.id.iv_icon_coach);
        ImageView iv_sex_coach = viewHolderHelper.getConvertView().findViewById(R.id.iv_sex_coach);
        // The circular picture comes from signImg; when it is empty the course_icon drawable is
        // shown instead.
        if (StringUtil.isNotNull(model.getSignImg()))
            Glide.with(mContext).load(model.getSignImg()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_icon_coach);
        else
            iv_icon_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.course_icon));
        // Gender 1 maps to men_icon and every other value to women_icon.
        if (model.getGender() == 1)
            iv_sex_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.men_icon));
        else
            iv_sex_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.women_icon));
    }
}
