/*
 * Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), written for this project from the
 * app's calls. Not the library's source.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when a child view of an item, registered with
 * {@link BGAViewHolderHelper#setItemChildClickListener(int)}, is clicked.
 */
public interface BGAOnItemChildClickListener {

    /** parent is the list holding the item, position the item's position in the adapter. */
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
