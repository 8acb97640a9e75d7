/*
 * Lists a member's cards for choosing one, in the item_membercard_lv row. Clicks on the row root
 * and its radio button go to the owner's item-child listener. fillData first styles the row by
 * card status: only status 1 gets the normal icon and an enabled radio button. It then copies the
 * choose flag, card name, remaining amount and validity range into the row.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.CardListBean;
import almevo.dong.com.coachapp.utils.StringUtil;

/**
 * 选择会员卡
 */
public class MemberCardsAdapter extends BGAAdapterViewAdapter<CardListBean.EmbeddedBean.HashMapsBean> {


    public MemberCardsAdapter(Context context) {
        super(context, R.layout.item_membercard_lv);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.rl_root_card);
        viewHolderHelper.setItemChildClickListener(R.id.rb_choose_card);
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, final int position, final CardListBean.EmbeddedBean.HashMapsBean model) {

        ImageView iv_card_icon = viewHolderHelper.getConvertView().findViewById(R.id.iv_card_icon);
        RadioButton radioButton = viewHolderHelper.getConvertView().findViewById(R.id.rb_choose_card);
        // Any status other than 1 shows cardicon_disable, makes tv_enable_card visible, swaps the
        // radio background and disables the radio button.
        if (model.getCardStatus() == 1) {
            iv_card_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.cardicon));
            viewHolderHelper.setVisibility(R.id.tv_enable_card, View.GONE);
            viewHolderHelper.setBackgroundRes(R.id.rb_choose_card, R.drawable.choose_bg_selector);
            radioButton.setEnabled(true);
        } else {
            iv_card_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.cardicon_disable));
            viewHolderHelper.setVisibility(R.id.tv_enable_card, View.VISIBLE);
            viewHolderHelper.setBackgroundRes(R.id.rb_choose_card, R.mipmap.rb_paybg_select);
            radioButton.setEnabled(false);
        }

        // The check state is set from the model for enabled and disabled rows alike, so it
        // survives recycling.
        viewHolderHelper.setChecked(R.id.rb_choose_card, model.isChoose());
        viewHolderHelper.setText(R.id.tv_card_name, model.getCardName());
        // The residue value is appended as-is after "剩余 ¥", with no number formatting.
        viewHolderHelper.setText(R.id.tv_card_reduce, "剩余 ¥" + model.getResidue());
        // Both times must be non-empty, or the date text is cleared. Each time is cut at its first
        // "T" and its dashes become dots, so "A-B-CTx" and "D-E-FTy" show as "A.B.C-D.E.F".
        if (StringUtil.isNotNull(model.getStartTime()) && StringUtil.isNotNull(model.getEndTime()))
            viewHolderHelper.setText(R.id.tv_card_date, model.getStartTime().split("T")[0].replace("-", ".") + "-" + model.getEndTime().split("T")[0].replace("-", "."));
        else
            viewHolderHelper.setText(R.id.tv_card_date, "");
    }
}
