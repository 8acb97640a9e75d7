/*
 * Binds one order row: a circular avatar or the default one, the contact name with phone, a memo
 * line, and the price with a leading plus sign.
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
import almevo.dong.com.coachapp.bean.home.AllOrderBean;
import almevo.dong.com.coachapp.utils.StringUtil;

public class AllOrderAdapter extends BGAAdapterViewAdapter<AllOrderBean.EmbeddedBean.HashMapsBean> {

    public AllOrderAdapter(Context context) {
        super(context, R.layout.item_orderstatic_lv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AllOrderBean.EmbeddedBean.HashMapsBean model) {
        ImageView iv_icon = helper.getConvertView().findViewById(R.id.iv_icon_orderstatic);
        // With no avatar URL, the default drawable is set, replacing any image a reused row held.
        if (StringUtil.isNotNull(model.getAvatar()))
            Glide.with(mContext).load(model.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_icon);
        else
            iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        helper.setText(R.id.tv_name_orderstatic, model.getLinkMan() + "  " + model.getLinkPhone());
        // A non-empty createDate is cut at the first "T" and only the part before it is shown, so
        // a timestamp in the date-T-time form shows just its date. Only an empty createDate shows
        // the bought product name instead.
        helper.setText(R.id.tv_memo_orderstatic, !"".equals(model.getCreateDate()) ? model.getCreateDate().split("T")[0] : ("购买了" + model.getProductName()));
        helper.setText(R.id.tv_money_orderstatic, "+" + model.getMemberPrice());
    }
}
