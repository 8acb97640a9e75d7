/*
 * Shows start times for a new private course as a grid of radio buttons. Each button's own text is
 * the time, and its checked state copies the model's isCheck flag. Clicks go to the owner's
 * item-child listener, so a change shows only after isCheck is updated and the grid is refreshed.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.CoachTimeBean;

/**
 * 添加私课 起始时间适配器
 */
public class CoachTimeAdapter extends BGAAdapterViewAdapter<CoachTimeBean> {


    public CoachTimeAdapter(Context context) {
        super(context, R.layout.item_coachtime_gv);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.rb_choose_course);
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, CoachTimeBean model) {
        viewHolderHelper.setChecked(R.id.rb_choose_course, model.isCheck());
        viewHolderHelper.setText(R.id.rb_choose_course, model.getTime());
    }
}
