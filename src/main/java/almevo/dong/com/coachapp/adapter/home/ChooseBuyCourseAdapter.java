/*
 * Binds one purchased course order row: a check button, a fixed course icon, the product name and
 * the remaining lesson count. Taps on the row root and on the check button reach the adapter's
 * item-child click listener.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.CoachBuyBean;

public class ChooseBuyCourseAdapter extends BGAAdapterViewAdapter<CoachBuyBean.OrderListBean> {

    public ChooseBuyCourseAdapter(Context context) {
        super(context, R.layout.item_list_choosecourse);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        helper.setItemChildClickListener(R.id.rl_root_member);
        helper.setItemChildClickListener(R.id.rb_choose_course);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CoachBuyBean.OrderListBean model) {
        // The check state is read from the bean on every bind, so the selection lives in the model
        // and survives row recycling.
        helper.setChecked(R.id.rb_choose_course, model.isChoose());
        ImageView iv_icon = helper.getConvertView().findViewById(R.id.iv_icon_course);
        iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.course_icon));
        helper.setText(R.id.tv_time_course, "剩余：" + model.getRemainNum() + "节");
        helper.setText(R.id.tv_name_course, model.getProductName());
    }
}
