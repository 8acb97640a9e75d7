/*
 * Stand-in for the XRefreshView library (com.andview.refreshview), written for this project from
 * the app's calls. Not the library's source.
 */
package com.andview.refreshview.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers for the refresh footer.
 */
public class Utils {

    /** True when the list's items are taller than the list, so it can scroll. */
    public static boolean isRecyclerViewFullscreen(RecyclerView recyclerView) {
        return recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1);
    }
}
