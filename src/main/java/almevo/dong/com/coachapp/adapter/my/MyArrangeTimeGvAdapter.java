/*
 * Binds one time string per grid cell: a value that StringUtil.isNotNull accepts is shown in
 * tv_time_arrange, and any other value hides that view with GONE.
 */
package almevo.dong.com.coachapp.adapter.my;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.utils.StringUtil;

public class MyArrangeTimeGvAdapter  extends BGAAdapterViewAdapter<String>  {
    public MyArrangeTimeGvAdapter(Context context) {
        super(context, R.layout.item_arrangetime_gv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        // Visibility is set in both branches because a recycled cell may still carry the other
        // state.
        if (StringUtil.isNotNull(model)){
            helper.setVisibility(R.id.tv_time_arrange,View.VISIBLE);
            helper.setText(R.id.tv_time_arrange,model);
        }else {
            helper.setVisibility(R.id.tv_time_arrange,View.GONE);
        }
    }
}
