/*
 * Fills membership-card rows with the card number, type name and card name, plus a per-type
 * background, caption and remaining value, then sets the row's opacity from the card status. The
 * card type arrives as a string. It is parsed to an int for FormatType.formatCardType and compared
 * as text to choose the background branch.
 */
package almevo.dong.com.coachapp.adapter.member;

import android.content.Context;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.CardListBean;
import almevo.dong.com.coachapp.utils.FormatType;
import almevo.dong.com.coachapp.utils.StringUtil;

public class CardListAdapter extends BGAAdapterViewAdapter<CardListBean.EmbeddedBean.HashMapsBean> {


    public CardListAdapter(Context context) {
        super(context, R.layout.item_cardlist_lv);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CardListBean.EmbeddedBean.HashMapsBean model) {

        LinearLayout cardLv = helper.getConvertView().findViewById(R.id.ll_root_card);

        // Without a card id the field is cleared, not skipped, so a reused row does not keep an
        // earlier card number.
        if (StringUtil.isNotNull(model.getProductCardId())) {
            helper.setText(R.id.tv_id_cardlist, "卡号：" + model.getProductCardId());
        } else {
            helper.setText(R.id.tv_id_cardlist, "");
        }
        // A null or non-numeric cardType makes Integer.parseInt throw NumberFormatException, which
        // empties the type label.
        try {
            helper.setText(R.id.tv_type_cardlist, FormatType.formatCardType(Integer.parseInt(model.getCardType())));
        } catch (NumberFormatException e) {
            helper.setText(R.id.tv_type_cardlist, "");
        }

        helper.setText(R.id.tv_name_cardlist, model.getCardName());

        // Types "1", "2" and "3" each choose a background image, a caption and a value: an amount
        // with a yuan suffix, a count with a times suffix, or an end date. Any other type leaves
        // these three views unchanged.
        if (StringUtil.isNotNull(model.getCardType())) {

            if (model.getCardType().equals("1")) {
                helper.setBackgroundRes(R.id.iv_bg_card, R.mipmap.storecard_bg);
                helper.setText(R.id.tv_title_cardlist, "总额度：");
                if (StringUtil.isNotNull(model.getPresentDeposit())) {
                    helper.setText(R.id.tv_date_cardlist, model.getResidue()+"元");
                } else {
                    helper.setText(R.id.tv_date_cardlist, "");
                }
            } else if (model.getCardType().equals("2")) {
                helper.setBackgroundRes(R.id.iv_bg_card, R.mipmap.timecard_bg);
                helper.setText(R.id.tv_title_cardlist, "有效次数：");
                if (StringUtil.isNotNull(model.getResidue())) {
                    helper.setText(R.id.tv_date_cardlist, model.getResidue()+"次");
                } else {
                    helper.setText(R.id.tv_date_cardlist, "");
                }
            } else if (model.getCardType().equals("3")) {
                helper.setBackgroundRes(R.id.iv_bg_card, R.mipmap.termcard_bg);
                helper.setText(R.id.tv_title_cardlist, "到期时间：");
                if (StringUtil.isNotNull(model.getEndTime())) {
                    // Only the part before "T" is kept, so a value of the form date, "T", time
                    // shows just the date.
                    helper.setText(R.id.tv_date_cardlist, model.getEndTime().split("T")[0]);
                } else {
                    helper.setText(R.id.tv_date_cardlist, "");
                }
            }
        }
        // cards with status 3 are shown dimmed
        if (model.getCardStatus()==3){
            cardLv.setAlpha(0.5f);
        }else {
            // Opacity is reset to full here because a reused row may still be dimmed from an
            // earlier status-3 card.
            cardLv.setAlpha(1f);
        }
    }
}
