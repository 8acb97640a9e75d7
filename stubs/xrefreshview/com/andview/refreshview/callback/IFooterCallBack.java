/*
 * Stand-in for the XRefreshView library (com.andview.refreshview), written for this project from
 * the app's calls. Not the library's source.
 */
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

/**
 * A footer view of an {@link XRefreshView}: told about the load-more states.
 */
public interface IFooterCallBack {

    /** Lets the footer decide whether a release may load more, when load-more is not automatic. */
    void callWhenNotAutoLoadMore(XRefreshView refreshView);

    /** Load-more is possible and not running. */
    void onStateReady();

    /** Load-more is running. */
    void onStateRefreshing();

    /** The pull is far enough that releasing loads more. */
    void onReleaseToLoadMore();

    /** Load-more ended; the flag says whether it ended normally. */
    void onStateFinish(boolean hideFooterWhenComplete);

    /** There is nothing more to load. */
    void onStateComplete();

    /** Records whether the footer is shown. */
    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}
