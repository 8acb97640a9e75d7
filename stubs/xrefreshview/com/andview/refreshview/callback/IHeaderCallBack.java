/*
 * Stand-in for the XRefreshView library (com.andview.refreshview), written for this project from
 * the app's calls. Not the library's source.
 */
package com.andview.refreshview.callback;

/**
 * A header view of an XRefreshView: told when a refresh starts and ends and when the last refresh
 * happened.
 */
public interface IHeaderCallBack {

    /** A refresh is running. */
    void onStateRefreshing();

    /** The refresh ended; success says whether it ended normally. */
    void onStateFinish(boolean success);

    /** Time of the last refresh in milliseconds since the epoch, or 0 when there was none. */
    void setRefreshTime(long lastRefreshTime);
}
