/*
 * Shows a list of course notices with pull-to-refresh and load-more, and opens the notice detail
 * screen when a row is tapped. At creation the adapter gets ten empty strings. The refresh and
 * load-more callbacks do not load data: each one posts a message to a Handler, and the Handler
 * stops the matching XRefreshView animation, recording the refresh time after a pull-down.
 * ButterKnife.bind must run before initListener, because initListener configures xrvMycourse.
 */
package almevo.dong.com.coachapp.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.my.CourseNoticeAdapter;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class CourseNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_mycourse)
    ListView lvMycourse;
    @BindView(R.id.xrv_mycourse)
    XRefreshView xrvMycourse;

    /**
     * Created in onCreate with this activity as its context, then given arrayList.
     */
    private CourseNoticeAdapter courseNoticeAdapter;
    /**
     * Backing data for the adapter; it holds only the entries added in onCreate.
     */
    private List<String> arrayList = new ArrayList<>();
    /**
     * Reset to 0 on every pull-down refresh; nothing in this class reads it.
     */
    private int page = 0;
    /**
     * Still 0 when initListener restores it into the header, and updated each time a refresh
     * finishes.
     */
    private long lastRefreshTime;

    /**
     * This Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there. Message 1 ends a refresh, message 2 ends a load-more, and any
     * other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrvMycourse.stopRefresh();
                    // Reads back the time XRefreshView records for the refresh that just finished.
                    lastRefreshTime = xrvMycourse.getLastRefreshTime();
                    break;
                case 2:
                    xrvMycourse.stopLoadMore();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_notice);
        ButterKnife.bind(this);
        courseNoticeAdapter = new CourseNoticeAdapter(this);
        lvMycourse.setAdapter(courseNoticeAdapter);
        // Ten empty strings give the list ten rows; for example, arrayList.size() is 10 after this
        // loop.
        for (int i = 0; i < 10; i++) {
            arrayList.add("");
        }
        courseNoticeAdapter.setData(arrayList);

        // Every row opens the same detail screen, because neither the position nor the row data is
        // passed on.
        lvMycourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UIManager.turnToAct(CourseNoticeActivity.this, NoticeDetailActivity.class);
            }
        });
        initListener();
    }

    private void initListener() {
        // The custom footer and header are installed before the refresh flags and the listener are
        // set.
        xrvMycourse.setCustomFooterView(new CustomFootrView(this));
        xrvMycourse.setCustomHeaderView(new CustomHeaderView(this));
        xrvMycourse.setPullLoadEnable(true);//设置是否可以上拉加载
        xrvMycourse.setPullRefreshEnable(true);//设置是否可以下拉刷新
        xrvMycourse.setPullLoadEnable(true);
        // No refresh has finished yet at this point, so the value restored here is the initial 0.
        xrvMycourse.restoreLastRefreshTime(lastRefreshTime);
        xrvMycourse.setMoveHeadWhenDisablePullRefresh(true);//如果不能下拉刷新 仍然显示头部
        xrvMycourse.setAutoRefresh(false);//设置下拉刷新是否自动开启
        xrvMycourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down starts again from the first page.
                page = 0;
                // The stop is queued rather than called directly, so the refresh animation ends on
                // a later pass of the main looper, not inside this callback.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // Load-more ends straight away through message 2, and no rows are added.
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * The binding class attaches this to the back icon through a debouncing click listener.
     */
    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }
}
