/*
 * RecyclerView grid whose only change is that it refuses vertical scrolling, for grids embedded in
 * a scrolling page.
 */
package almevo.dong.com.coachapp.pictureselect;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout for the picked-image grids that sit inside a scrolling page: the grid measures to
 * the full height of all its rows and leaves vertical scrolling to the page around it.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false means the list never takes vertical drags, so they reach the scrolling
        // parent.
        return false;
    }
}
