/*
 * Shows the coaches already chosen, with name, picture, gender icon and level, in the
 * item_coachselect_gv row. Only the row root is registered for item-child clicks, and no selection
 * state is kept here. fillData sets every field on each call, so a recycled row carries nothing
 * over from the previous coach.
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
 * 已选教练
 */
public class CoachSelectListAdapter extends BGAAdapterViewAdapter<CoachBuyBean.OrderListBean.CoachListBean> {


    public CoachSelectListAdapter(Context context) {
        super(context, R.layout.item_coachselect_gv);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        // Only the root forwards clicks, so the handler receives a single id per row.
        viewHolderHelper.setItemChildClickListener(R.id.rl_root_member);
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, final int position, final CoachBuyBean.OrderListBean.CoachListBean model) {

        viewHolderHelper.setText(R.id.tv_name_coach, model.getName());
        ImageView iv_icon_coach = viewHolderHelper.getConvertView().findViewById(R.id.iv_icon_coach);
        ImageView iv_sex_coach = viewHolderHelper.getConvertView().findViewById(R.id.iv_sex_coach);
        // An empty signImg shows course_icon; otherwise Glide loads a circle-cropped picture.
        if (StringUtil.isNotNull(model.getSignImg()))
            Glide.with(mContext).load(model.getSignImg()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_icon_coach);
        else
            iv_icon_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.course_icon));
        // Gender 1 shows men_icon, and anything else shows women_icon.
        if (model.getGender() == 1)
            iv_sex_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.men_icon));
        else
            iv_sex_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.women_icon));
        // The level text comes from getLeavel, the same getter the multi-choice coach list uses.
        viewHolderHelper.setText(R.id.tv_level_coach,model.getLeavel());
    }
}
