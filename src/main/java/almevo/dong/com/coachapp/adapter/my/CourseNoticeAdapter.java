/*
 * Inflates R.layout.item_coursenotice_lv for each String in its data list through the BGA adapter
 * base; fillData sets no view content from the item.
 */
package almevo.dong.com.coachapp.adapter.my;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;

public class CourseNoticeAdapter extends BGAAdapterViewAdapter<String> {

    public CourseNoticeAdapter(Context context) {
        super(context, R.layout.item_coursenotice_lv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {

    }
}
