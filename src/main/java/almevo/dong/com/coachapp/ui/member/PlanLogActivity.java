/*
 * Shows a paged list of plan log entries for the member id passed in the intent's "memberId"
 * extra, with pull-to-refresh and load-more from an XRefreshView. onResume and a pull both reset
 * page to 0 and call initData(0), while load-more bumps page and calls initData(1). initData
 * fetches that page with the stored token, parses it with Gson, ends the refresh or load-more
 * indicator through the handler, and either replaces or appends the adapter's rows. The page
 * counter is shared state: it is raised before a load-more request and lowered again if that
 * request fails. Tapping a row opens PlanDetailActivity with that row's id.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.member.PlanLogAdapter;
import almevo.dong.com.coachapp.bean.member.PlanLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class PlanLogActivity extends BaseActivity {
    private View emptyView;

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;

    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;

    @BindView(R.id.lv_mycourse)
    ListView lvMycourse;

    @BindView(R.id.xrv_mycourse)
    XRefreshView xrvMycourse;

    /**
     * Zero-based page index sent as the "page" parameter; it is bounded by the total page count of
     * the last response.
     */
    private int page = 0;
    /**
     * Last parsed response; its page info also sets pageBean.
     */
    private PlanLogBean planLogBean;
    private PlanLogAdapter planLogAdapter;
    private PlanLogBean.PageBean pageBean;
    /**
     * Read from the refresh view each time a pull refresh finishes.
     */
    private long lastRefreshTime;
    /**
     * Message 1 ends a pull refresh and records its time; message 2 ends a load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrvMycourse.stopRefresh();
                    lastRefreshTime = xrvMycourse.getLastRefreshTime();
                    break;
                case 2:
                    xrvMycourse.stopLoadMore();
                    break;

            }
        }
    };
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * List whose positions the row click handler indexes; a fresh load sets it to the list given
     * to the adapter.
     */
    private List<PlanLogBean.EmbeddedBean.HashMapsBean> mapsBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_log);
        ButterKnife.bind(this);
        planLogAdapter = new PlanLogAdapter(this);
        lvMycourse.setAdapter(planLogAdapter);
        lvMycourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mapsBeanList, so it must stay in step with what the
                // adapter shows; the long id is passed as a string extra named "id".
                long id1 = mapsBeanList.get(position).getId();
                UIManager.turnToAct(PlanLogActivity.this, PlanDetailActivity.class,"id",""+id1);
            }
        });
        // The ListView shows llNodata whenever its adapter is null or empty.
        lvMycourse.setEmptyView(llNodata);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the page here makes every return to this screen, for example from the detail
        // screen, reload from the first page.
        page = 0;
        initData(0);
    }

    /**
     * An i of 0 replaces the list with page 0, while any other value appends the current page to
     * what is shown.
     */
    private void initData(final int i) {
        OkGo.<String>get(Urls.PLAN_LOG)
                .tag(PlanLogActivity.this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .params("memberId",getIntent().getStringExtra("memberId"))
                .execute(new StringCallback<String>(PlanLogActivity.this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        planLogBean = gson.fromJson(response.body(), PlanLogBean.class);
                        pageBean = planLogBean.getPage();
                        // The indicator to stop is chosen from the view's pull state, not from i,
                        // so a load started by onResume ends with message 2.
                        if (xrvMycourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // A total of zero detaches the adapter so the empty view shows; the next
                        // non-empty response attaches it again.
                        if (planLogBean.getPage().getTotalElements() > 0) {
                            if (lvMycourse.getAdapter() == null) {
                                lvMycourse.setAdapter(planLogAdapter);
                            }
                            // An empty page clears the list on a fresh load and leaves it as it
                            // was on a load more.
                            if (planLogBean.get_embedded().getHashMaps().size() > 0) {
                                if (i == 0) {
                                    mapsBeanList = planLogBean.get_embedded().getHashMaps();
                                    planLogAdapter.setData(planLogBean.get_embedded().getHashMaps());
                                } else {
                                    // mapsBeanList is the adapter's own list, so appending
                                    // to it keeps positions for the click handler in step.
                                    planLogAdapter.addMoreData(planLogBean.get_embedded().getHashMaps());
                                }
                            } else if (i == 0) {
                                mapsBeanList = new ArrayList<>();
                                planLogAdapter.setData(mapsBeanList);
                            }
                        } else {
                            lvMycourse.setAdapter(null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvMycourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // A failed load-more undoes its page increment, so if fetching page 3
                        // fails, page returns to 2 and the next load-more asks for page 3 again.
                        if (i != 0) {
                            page--;
                        }
                    }
                });
    }

    private void initListener() {
        xrvMycourse.setCustomFooterView(new CustomFootrView(this));
        xrvMycourse.setCustomHeaderView(new CustomHeaderView(this));
        //启用上拉加载更多功能
        xrvMycourse.setPullLoadEnable(true);
        //启用下拉刷新功能
        xrvMycourse.setPullRefreshEnable(true);
        xrvMycourse.setPullLoadEnable(true);
        //设置上次刷新的时间
        xrvMycourse.restoreLastRefreshTime(lastRefreshTime);
        xrvMycourse.setMoveHeadWhenDisablePullRefresh(true);
        //设置是否在屏幕里自动刷新
        xrvMycourse.setAutoRefresh(false);
        xrvMycourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With no response yet, or on the last page, no request is sent and only the
                // footer is stopped; with 3 total pages the last index is 2, so a page of 2 gives
                // 2 >= 2 and shows the toast.
                if (pageBean == null || page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(PlanLogActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                } else {
                    // The page is raised before the request and lowered again in onError if it
                    // fails.
                    page++;
                    initData(1);
                }

            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

    /**
     * Only the back icon is bound here, and it closes the screen.
     */
    @OnClick({R.id.iv_scan_back})
    public void onViewClicked() {
        finish();
    }
}
