/*
 * Fills order rows. First it builds one inner product line inside the row's content container,
 * then it sets the order type, order id, shop name, pay time, payment method and member price. The
 * product line's wording depends on the product type code, which is mapped to text by FormatType.
 */
package almevo.dong.com.coachapp.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.FinanceLogBean;
import almevo.dong.com.coachapp.utils.FormatType;
import almevo.dong.com.coachapp.utils.StringUtil;

public class FinanceLogAdapter extends BGAAdapterViewAdapter<FinanceLogBean.ResultBean.ContentBean> {

    public FinanceLogAdapter(Context context) {
        super(context, R.layout.item_financelog_lv);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FinanceLogBean.ResultBean.ContentBean model) {

        LinearLayout contentLayout = (LinearLayout) helper.getConvertView().findViewById(R.id.ll_content_financelog);

        // Rows are reused, so without this clear each bind would append another product line below
        // the earlier ones.
        contentLayout.removeAllViews();

        // The view is inflated with a null parent, so layout attributes on that XML's root are
        // dropped, and addView gives it the container's default params.
        View itemll = LayoutInflater.from(mContext).inflate(R.layout.item_financelog_content_ll, null);
        TextView nameTv = itemll.findViewById(R.id.tv_name_financelog);
        TextView numTv = itemll.findViewById(R.id.tv_num_financelog);
        TextView typeTv = itemll.findViewById(R.id.tv_type_financelog);

        // Type 0 shows the card name and card type. Types 2, 4 and 5 show the course name and
        // course type. Types 1, 3 and 12 show only the name and hide the type line. Any other code
        // keeps the freshly inflated line's default texts.
        if (model.getProductType() == 0) {
            nameTv.setText("卡名称："+model.getProductName());
            typeTv.setVisibility(View.VISIBLE);
            typeTv.setText("卡类型："+FormatType.formatCardType(model.getCardType()));
        } else if (model.getProductType() == 1) {
            nameTv.setText(model.getProductName());
            typeTv.setVisibility(View.GONE);
        } else if (model.getProductType() == 3) {
            nameTv.setText(model.getProductName());
            typeTv.setVisibility(View.GONE);
        } else if (model.getProductType() == 2 || model.getProductType() == 4 || model.getProductType() == 5) {
            nameTv.setText("课程名称："+model.getProductName());
            typeTv.setVisibility(View.VISIBLE);
            typeTv.setText("课程类型："+FormatType.formatProduct(model.getProductType()));
        } else if (model.getProductType() == 12) {
            nameTv.setText(model.getProductName());
            typeTv.setVisibility(View.GONE);
        }
        // A quantity of 2 is shown as "×2".
        numTv.setText("×"+model.getNum());

        contentLayout.addView(itemll);

        helper.setText(R.id.tv_type_financelog, FormatType.formatProduct(model.getProductType()));

        helper.setText(R.id.tv_id_financelog, model.getOrderId());

        helper.setText(R.id.tv_id_financelog, model.getOrderId());

        helper.setText(R.id.tv_shop_financelog, model.getShopNmae());

        // The pay time has "T" replaced by a space and is cut to 16 characters, keeping date,
        // hours and minutes. A value shorter than 16 characters makes substring throw
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date_financelog, StringUtil.isNotNull(model.getPayTime())?model.getPayTime().replace("T"," ").substring(0,16):"");

        helper.setText(R.id.tv_paytype_financelog, "支付方式："+FormatType.formatPayType(model.getPayType()));

        helper.setText(R.id.tv_money_financelog, "¥"+model.getMemPrice());
    }
}
