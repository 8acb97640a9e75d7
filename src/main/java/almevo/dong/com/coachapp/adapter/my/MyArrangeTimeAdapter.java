/*
 * Binds each MyArrangeTimeBean row: a trimmed date, a week label and a nested grid of time strings
 * split from one comma-separated value. Each bind builds a fresh MyArrangeTimeGvAdapter for that
 * row's grid. The grid is disabled so that it does not absorb row-level clicks registered on
 * ll_root_arrange.
 */
package almevo.dong.com.coachapp.adapter.my;

import android.content.Context;
import android.util.Log;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import java.util.ArrayList;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.my.MyArrangeTimeBean;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.view.NoSlidingGridView;

public class MyArrangeTimeAdapter extends BGAAdapterViewAdapter<MyArrangeTimeBean> {
    private MyArrangeTimeGvAdapter myArrangeTimeGvAdapter;
    public MyArrangeTimeAdapter(Context context) {
        super(context, R.layout.item_arrangetime_lv);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.ll_root_arrange);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyArrangeTimeBean model) {
        NoSlidingGridView gv_arrangetime=helper.getConvertView().findViewById(R.id.gv_arrangetime);
        // A new adapter per bind keeps each grid's list separate; sharing one would show the same
        // times in every row.
        myArrangeTimeGvAdapter=new MyArrangeTimeGvAdapter(mContext);
        gv_arrangetime.setClickable(false);
        gv_arrangetime.setPressed(false);
        gv_arrangetime.setEnabled(false);
        // substring(5) drops the first five characters, so a value shaped yyyy-MM-dd shows MM-dd;
        // a value shorter than five characters throws.
        helper.setText(R.id.tv_date_arrangeitem,model.getDate().substring(5));
        helper.setText(R.id.tv_week_arrangeitem,model.getWeek());
        ArrayList<String> list=new ArrayList<>();
        Log.d("arrangetime",model.getWeek()+"==="+model.getTimeList());
        if (StringUtil.isNotNull(model.getTimeList())){
            // split drops trailing empties but keeps inner ones: "08:00,,09:00" gives three items,
            // the middle one empty, which the grid adapter hides.
            String[] split = model.getTimeList().split(",");
            for (int i=0;i<split.length;i++){
                list.add(split[i]);
            }
            Log.d("arrangetime",list.toString());
            myArrangeTimeGvAdapter.setData(list);
            gv_arrangetime.setAdapter(myArrangeTimeGvAdapter);
        }else {
            list=new ArrayList<>();
            // Clearing the adapter stops a recycled row from showing another row's times.
            gv_arrangetime.setAdapter(null);
        }
    }
}
