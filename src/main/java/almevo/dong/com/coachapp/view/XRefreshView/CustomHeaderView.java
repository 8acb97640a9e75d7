/*
 * Header for XRefreshView whose three child views are looked up once in the constructor and then
 * updated by the refresh callbacks. Refreshing shows the progress bar, and finishing hides it
 * again and reports the outcome. The last-refresh line appears only for a positive time.
 */
package almevo.dong.com.coachapp.view.XRefreshView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import almevo.dong.com.coachapp.R;

/**
 * Header for XRefreshView that shows a progress bar and a hint while refreshing, and the time of
 * the last refresh.
 */
public class CustomHeaderView extends LinearLayout implements IHeaderCallBack
{
    /**
     * Set once by initView in the constructor, before any callback can run.
     */
    private View mProgressBar;
    private TextView mHintView;
    private TextView mTimeView;

    public CustomHeaderView(Context context)
    {
        super(context);
        initView(context);
    }

    @Override
    public void onStateRefreshing()
    {
        // The progress bar stays visible until onStateFinish hides it.
        mHintView.setText("正在刷新...");
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateFinish(boolean success)
    {
        mHintView.setText(success ? "刷新成功" : "刷新失败");
        // GONE removes the bar from the layout, so the hint takes its space.
        mProgressBar.setVisibility(View.GONE);
    }

    // A time of 0 means no refresh has happened yet, so the time line is hidden.
    @Override
    public void setRefreshTime(long lastRefreshTime)
    {
        // Negative times are hidden the same way as 0.
        if (lastRefreshTime <= 0)
        {
            mTimeView.setVisibility(View.GONE);
            return;
        }
        // A new formatter per call, using the device's default locale and time zone, with
        // month-day and 24-hour time.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        mTimeView.setText("上次更新：" + format.format(new Date(lastRefreshTime)));
        mTimeView.setVisibility(View.VISIBLE);
    }

    private void initView(Context context)
    {
        // Inflating with this as root attaches the layout and returns this view.
        ViewGroup headView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.custom_headview, this);
        // The header spans the parent's width and takes only the height its content needs.
        headView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = headView.findViewById(R.id.header_progressbar);
        mHintView = (TextView) headView.findViewById(R.id.header_hint_textview);
        mTimeView = (TextView) headView.findViewById(R.id.header_time_textview);
    }
}
