/*
 * Binds each order in a MyAchievementBean order list to an item_orderstatic_lv row: a circular
 * avatar, the contact name with phone, a date or product line, and the price with a plus sign in
 * front. The BGA base adapter inflates the layout and calls fillData once for each row it shows.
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
import almevo.dong.com.coachapp.bean.home.MyAchievementBean;
import almevo.dong.com.coachapp.utils.StringUtil;

public class MyAchieveOrderAdapter extends BGAAdapterViewAdapter<MyAchievementBean.OrderListBean> {
    public MyAchieveOrderAdapter(Context context) {
        super(context,R.layout.item_orderstatic_lv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, MyAchievementBean.OrderListBean orderListBean) {
        ImageView iv = helper.getConvertView().findViewById(R.id.iv_icon_orderstatic);
        // Both branches set the image, so a recycled row never keeps another order's avatar; when
        // isNotNull fails, the bundled member_avatar is used.
        if (StringUtil.isNotNull(orderListBean.getAvatar())){
            Glide.with(mContext).load(orderListBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
        }else {
            iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        }
        helper.setText(R.id.tv_name_orderstatic,orderListBean.getLinkMan()+"  "+orderListBean.getLinkPhone());
        // Prefers the creation date and keeps only the text before the first 'T', so a value
        // shaped yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd. Only a null or empty date shows "购买了"
        // plus the product name.
        helper.setText(R.id.tv_memo_orderstatic,orderListBean.getCreateDate()!=null&&!"".equals(orderListBean.getCreateDate())?orderListBean.getCreateDate().split("T")[0]:"购买了"+orderListBean.getProductName());
        helper.setText(R.id.tv_money_orderstatic,"+"+orderListBean.getMemberPrice());

    }
}
