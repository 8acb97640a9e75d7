/*
 * Binds one coach cell in a choice grid: the check state from the bean, the name, a circular
 * avatar or the default one, and a gender icon. Taps on the cell root and on the check button are
 * routed to the adapter's item-child click listener.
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
import almevo.dong.com.coachapp.bean.home.CoachListBean;
import almevo.dong.com.coachapp.utils.StringUtil;

public class ChooseCoachAdapter extends BGAAdapterViewAdapter<CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean> {

    public ChooseCoachAdapter(Context context) {
        super(context, R.layout.item_choosecoach_gv);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        helper.setItemChildClickListener(R.id.rl_root_member);
        helper.setItemChildClickListener(R.id.rb_choose_coach);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean model) {
        // The selection is stored in the bean, so a recycled cell always reflects its own coach's
        // choice.
        helper.setChecked(R.id.rb_choose_coach, model.isChoose());
        helper.setText(R.id.tv_name_coach, model.getName());
        ImageView iv_icon = helper.getConvertView().findViewById(R.id.iv_icon_coach);
        ImageView iv_sex = helper.getConvertView().findViewById(R.id.iv_sex_coach);
        // Without a sign image, the default avatar is set explicitly, replacing any picture a
        // reused cell held.
        if (StringUtil.isNotNull(model.getSignImg()))
            Glide.with(mContext).load(model.getSignImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_icon);
        else
            iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        // Gender 1 shows the male icon, and any other value shows the female icon.
        if (model.getGender() == 1)
            iv_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.men_icon));
        else
            iv_sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.women_icon));
    }
}
