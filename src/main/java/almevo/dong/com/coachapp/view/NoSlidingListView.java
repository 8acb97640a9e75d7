/*
 * Measures a list at the full height of its content.
 */
package almevo.dong.com.coachapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that is as tall as all its rows, so it can sit inside a scrolling parent without
 * scrolling itself.
 */
public class NoSlidingListView extends ListView {

    public NoSlidingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses AT_MOST with the largest size a measure spec can carry, the shift keeping the mode
        // bits free, so the list reports the summed height of every row instead of the parent's
        // limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
