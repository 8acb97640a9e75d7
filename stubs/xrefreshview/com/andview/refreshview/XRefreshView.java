/*
 * Stand-in for the XRefreshView library (com.andview.refreshview), written for this project from
 * the app's calls. Not the library's source.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * Pull-to-refresh container around one content view. A header view sits above the content and a
 * footer view below it. Pulling down past the top of the content starts a refresh, pulling up past
 * its end starts a load-more; both go through {@link #release(float)} when the finger is lifted,
 * and last until {@link #stopRefresh()} or {@link #stopLoadMore()}.
 */
public class XRefreshView extends LinearLayout {

    /** True from the start of a refresh until {@link #stopRefresh()}. */
    public boolean mPullRefreshing;
    private boolean mPullLoading;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mReleaseToLoadMore = true;
    private boolean mAutoRefresh;
    private long mLastRefreshTime;
    private View mHeaderView;
    private View mFooterView;
    private SimpleXRefreshListener mListener;
    private float mDownY;
    private final int mTouchSlop;

    private final Runnable mAutoRefreshAction = new Runnable() {
        @Override
        public void run() {
            if (mAutoRefresh && !mPullRefreshing) {
                startRefresh(false);
            }
        }
    };

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts the header above the content; it must implement {@link IHeaderCallBack}. */
    public void setCustomHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        headerView.setVisibility(mPullRefreshing ? VISIBLE : GONE);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((IHeaderCallBack) headerView).setRefreshTime(mLastRefreshTime);
    }

    /** Puts the footer below the content; it must implement {@link IFooterCallBack}. */
    public void setCustomFooterView(View footerView) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateFooter();
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    /** Turns pull-up load-more on or off; the footer is shown only while it is on. */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        updateFooter();
    }

    /** Lets a release at the end of the content load more, or not (e.g. when the list is short). */
    public void enableReleaseToLoadMore(boolean enable) {
        mReleaseToLoadMore = enable;
    }

    /**
     * Only affects how the header follows the finger while pulling with refresh turned off; this
     * container does not animate the drag, so there is nothing to change.
     */
    public void setMoveHeadWhenDisablePullRefresh(boolean moveHead) {
    }

    /** With true, a refresh starts once when the view is attached, as if the user had pulled. */
    public void setAutoRefresh(boolean autoRefresh) {
        mAutoRefresh = autoRefresh;
        if (autoRefresh) {
            post(mAutoRefreshAction);
        }
    }

    /** Sets the time shown as the last refresh, in milliseconds; passed on to the header. */
    public void restoreLastRefreshTime(long lastRefreshTime) {
        mLastRefreshTime = lastRefreshTime;
        if (mHeaderView != null) {
            ((IHeaderCallBack) mHeaderView).setRefreshTime(lastRefreshTime);
        }
    }

    /** Time the last refresh ended, in milliseconds, or the restored time if none ended since. */
    public long getLastRefreshTime() {
        return mLastRefreshTime;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
    }

    /**
     * End of a pull gesture. direction is the distance the finger moved: positive for a pull
     * down, which starts a refresh, negative for a pull up, which starts a load-more, each only
     * when enabled and not already running.
     */
    public void release(float direction) {
        if (mListener != null) {
            mListener.onRelease(direction);
        }
        if (direction > 0 && mPullRefreshEnable && !mPullRefreshing) {
            startRefresh(true);
        } else if (direction < 0 && mPullLoadEnable && mReleaseToLoadMore && !mPullLoading) {
            mPullLoading = true;
            if (mFooterView != null) {
                ((IFooterCallBack) mFooterView).onStateRefreshing();
            }
            if (mListener != null) {
                mListener.onLoadMore(false);
            }
        }
    }

    /** Ends a running refresh, hides the header and records the time. */
    public void stopRefresh() {
        if (!mPullRefreshing) {
            return;
        }
        mPullRefreshing = false;
        mLastRefreshTime = System.currentTimeMillis();
        if (mHeaderView != null) {
            IHeaderCallBack header = (IHeaderCallBack) mHeaderView;
            header.onStateFinish(true);
            header.setRefreshTime(mLastRefreshTime);
            // The header is hidden at once, whereas the real XRefreshView scrolls it back out of
            // sight with an animation.
            mHeaderView.setVisibility(GONE);
        }
        checkFooter();
    }

    /** Ends a running load-more and puts the footer back to its normal hint. */
    public void stopLoadMore() {
        if (!mPullLoading) {
            return;
        }
        mPullLoading = false;
        if (mFooterView != null) {
            ((IFooterCallBack) mFooterView).onStateFinish(true);
        }
        checkFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only the net distance from down to up is used. Unlike the library, the header and
            // footer never follow the finger during the drag, and the footer is never sent
            // onReleaseToLoadMore.
            float dy = ev.getY() - mDownY;
            View content = getContentView();
            // Only a pull the content cannot follow (already at its top or end) counts.
            if (Math.abs(dy) > mTouchSlop && content != null && !content.canScrollVertically(dy > 0 ? -1 : 1)) {
                release(dy);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh(boolean isPullDown) {
        mPullRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(VISIBLE);
            ((IHeaderCallBack) mHeaderView).onStateRefreshing();
        }
        if (mListener != null) {
            mListener.onRefresh(isPullDown);
        }
    }

    private void updateFooter() {
        if (mFooterView != null) {
            mFooterView.setVisibility(mPullLoadEnable ? VISIBLE : GONE);
            if (mPullLoadEnable) {
                ((IFooterCallBack) mFooterView).onStateReady();
            }
        }
    }

    /** After the content changed, lets the footer decide whether a release may load more. */
    private void checkFooter() {
        if (mFooterView != null && mPullLoadEnable) {
            ((IFooterCallBack) mFooterView).callWhenNotAutoLoadMore(this);
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    /** Receives refresh events; override the ones needed. */
    public static class SimpleXRefreshListener {

        /** A refresh started; isPullDown is false when it was started by auto refresh. */
        public void onRefresh(boolean isPullDown) {
        }

        /** A load-more started; isSilence is true when it started without a pull. */
        public void onLoadMore(boolean isSilence) {
        }

        /** The finger was lifted after a pull; direction as in {@link XRefreshView#release(float)}. */
        public void onRelease(float direction) {
        }
    }
}
