/*
 * Binds salesperson entries into an AdapterView for picking one salesperson, reusing the
 * item_choosecoach_gv row layout. setItemChildListener forwards clicks on the row root and its
 * radio button to the owner's item-child listener. fillData copies each model's choose flag, full
 * name, avatar and gender icon into the row. The radio button only mirrors isChoose, so a
 * selection change shows only after the models are updated and the list is refreshed.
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
import almevo.dong.com.coachapp.bean.home.SaleMenBean;
import almevo.dong.com.coachapp.utils.StringUtil;

/**
 * 选择销售员
 */
public class ChooseSalemenAdapter extends BGAAdapterViewAdapter<SaleMenBean.EmbeddedBean.SysUserVoesBean> {


    public ChooseSalemenAdapter(Context context) {
        // The row layout is shared with coach lists, which is why the view ids read below carry
        // coach names.
        super(context, R.layout.item_choosecoach_gv);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        // Row and radio button both forward clicks, so the handler may receive either id for the
        // same position.
        viewHolderHelper.setItemChildClickListener(R.id.rl_root_member);
        viewHolderHelper.setItemChildClickListener(R.id.rb_choose_coach);
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, final int position, final SaleMenBean.EmbeddedBean.SysUserVoesBean model) {
        viewHolderHelper.setChecked(R.id.rb_choose_coach,model.isChoose());
        viewHolderHelper.setText(R.id.tv_name_coach, model.getFullName());
        ImageView iv_icon_coach = viewHolderHelper.getConvertView().findViewById(R.id.iv_icon_coach);
        ImageView iv_sex_coach = viewHolderHelper.getConvertView().findViewById(R.id.iv_sex_coach);
        // An empty avatar falls back to member_avatar; otherwise Glide loads the URL with a circle
        // crop.
        if (StringUtil.isNotNull(model.getAvatar()))
            Glide.with(mContext).load(model.getAvatar()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_icon_coach);
        else
            iv_icon_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        // Only gender 1 shows men_icon; 0, 2 or any other value shows women_icon.
        if (model.getGender() == 1)
            iv_sex_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.men_icon));
        else
            iv_sex_coach.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.women_icon));
    }
}
