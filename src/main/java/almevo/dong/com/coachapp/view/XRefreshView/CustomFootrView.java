/*
 * Footer for an XRefreshView list that switches between a progress indicator and a hint text as
 * the library reports load-more states through the IFooterCallBack methods. Both constructors run
 * initView, which finds the two child views that every state method then shows or hides. The
 * showing flag is shared by show and isShowing; onStateRefreshing sets it to true, and
 * callWhenNotAutoLoadMore sets it from whether the list fills the screen.
 */
package almevo.dong.com.coachapp.view.XRefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.utils.Utils;

import almevo.dong.com.coachapp.R;

public class CustomFootrView extends LinearLayout implements IFooterCallBack
{
    private boolean showing = true;
    private Context mContext;
    private View mProgressBar;
    private TextView mHintView;

    public CustomFootrView(Context context)
    {
        super(context);
        initView(context);
    }

    public CustomFootrView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView refreshView)
    {
        // Only the second child of the refresh view is checked; if it is missing or not a
        // RecyclerView, nothing changes.
        View childAt = refreshView.getChildAt(1);
        if (null != childAt && childAt instanceof RecyclerView)
        {
            RecyclerView mRecyclerView = (RecyclerView) childAt;
            // One fullscreen test decides both whether the footer counts as shown and whether
            // release-to-load-more is enabled, so a list that does not fill the screen gets
            // neither.
            show(Utils.isRecyclerViewFullscreen(mRecyclerView));
            refreshView.enableReleaseToLoadMore(Utils.isRecyclerViewFullscreen(mRecyclerView));
        }
    }

    @Override
    public void onStateReady()
    {
        mHintView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStateRefreshing()
    {
        mHintView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        show(true);
    }

    @Override
    public void onReleaseToLoadMore()
    {
        mHintView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStateFinish(boolean hideFooterWhenComplete)
    {
        // A true flag selects the normal hint and false selects the fail hint; in both cases the
        // hint replaces the progress bar.
        if (hideFooterWhenComplete)
        {
            mHintView.setText(R.string.xrefreshview_footer_hint_normal);
        } else
        {
            mHintView.setText(R.string.xrefreshview_footer_hint_fail);
        }
        mHintView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStateComplete()
    {
        mHintView.setText(R.string.xrefreshview_footer_hint_complete);
        mHintView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    // Only records the requested state; the footer view itself is not hidden here.
    @Override
    public void show(boolean b)
    {
        if (b == showing)
        {
            return;
        }
        showing = b;
    }

    @Override
    public boolean isShowing()
    {
        return showing;
    }

    private void initView(Context context)
    {
        mContext = context;
        // With this as root, the layout is attached to this footer and the footer itself is
        // returned, so the params below make the footer full width and as tall as its content.
        ViewGroup moreView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.custom_footview, this);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = moreView.findViewById(R.id.footer_progressbar);
        mHintView = (TextView) moreView.findViewById(R.id.hint_textview);
    }

    @Override
    public int getFooterHeight()
    {
        // This is zero until the footer has been measured.
        return getMeasuredHeight();
    }
}
