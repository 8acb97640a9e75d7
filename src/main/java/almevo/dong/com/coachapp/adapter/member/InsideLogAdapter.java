/*
 * Shows one row per shop visit, with labelled entry and exit times.
 */
package almevo.dong.com.coachapp.adapter.member;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.InSideLogBean;
import almevo.dong.com.coachapp.utils.StringUtil;

public class InsideLogAdapter extends BGAAdapterViewAdapter<InSideLogBean.EmbeddedBean.HashMapsBean> {

    public InsideLogAdapter(Context context) {
        super(context, R.layout.item_insidelog_lv);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InSideLogBean.EmbeddedBean.HashMapsBean model) {
        // Times are shown with "T" replaced by a space. A missing time clears the text view.
        if (StringUtil.isNotNull(model.getIntoShopTime())) {
            helper.setText(R.id.tv_intime_inside, "入场  " + model.getIntoShopTime().replace("T", " "));
        } else {
            helper.setText(R.id.tv_intime_inside, "");
        }
        // Entry and exit are checked separately, so a visit without an exit time shows only the
        // entry line and an empty exit line.
        if (StringUtil.isNotNull(model.getGoShopTime())) {
            helper.setText(R.id.tv_outtime_inside, "出场  " + model.getGoShopTime().replace("T", " "));
        } else {
            helper.setText(R.id.tv_outtime_inside, "");
        }
    }
}
