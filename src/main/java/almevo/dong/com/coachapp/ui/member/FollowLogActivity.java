/*
 * Shows a paged list of one member's follow-up records, fetched from the member follow list
 * endpoint. Each request sends the coach token and coach id from SharedPreferencesHelper, plus the
 * member id and type taken from the Intent. onResume and pull-down refresh set page to 0 and call
 * initData(0), which replaces the adapter's rows; pull-up load-more raises page and calls
 * initData(1), which appends. Each successful response stores pageBean for the next load-more
 * check, then posts a message to handler so the refresh header or load-more footer stops.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import almevo.dong.com.coachapp.adapter.member.FollowLogAdapter;
import almevo.dong.com.coachapp.bean.member.FollowLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class FollowLogActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_mycourse)
    ListView lvMycourse;
    @BindView(R.id.xrv_mycourse)
    XRefreshView xrvMycourse;
    private FollowLogAdapter followLogAdapter;
    /**
     * Time the refresh header last finished, read back from the view each time handler handles
     * message 1.
     */
    private long lastRefreshTime;
    /**
     * Most recent parsed response; pageBean below is its paging part.
     */
    private FollowLogBean followLogBean;
    private FollowLogBean.PageBean pageBean;
    /**
     * Zero-based page index sent as the "page" parameter; onLoadMore raises it before the request
     * and onError lowers it again if that request fails.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_log);
        ButterKnife.bind(this);
        // The adapter is attached once here; initData sets the ListView's adapter to null when
        // nothing is displayed and reattaches it when rows arrive.
        followLogAdapter = new FollowLogAdapter(FollowLogActivity.this,10);
        lvMycourse.setAdapter(followLogAdapter);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to this screen reloads page 0.
        page = 0;
        initData(0);
    }

    /**
     * Maps the end of a request to the matching stop call: what 1 ends a pull-down refresh and
     * saves its time, and what 2 ends a load-more. Built with no Looper argument, so it runs on
     * the thread that creates the activity.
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
                default:
                    break;
            }
        }
    };

    /**
     * view 0 replaces the shown rows and any other value appends them. The request reads page when
     * it is built, so callers set page before calling.
     */
    private void initData(final int view) {
        OkGo.<String>get(Urls.MEMBER_FOLLOW_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .params("coachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("memberId", getIntent().getLongExtra("memberId", 0))
                .params("shopId", "")
                .params("memberType", getIntent().getIntExtra("type", 0))
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        followLogBean = gson.fromJson(response.body(), FollowLogBean.class);
                        // pageBean is kept so that onLoadMore can compare page against
                        // getTotalPages. Load-more before the first response arrives is
                        // ignored.
                        pageBean = followLogBean.getPage();
                        // mPullRefreshing tells which gesture is in progress so only the matching
                        // indicator is stopped; an onResume load or a load-more sends 2.
                        if (xrvMycourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // For a replace, the old rows are dropped before the new body is checked,
                        // so a replace never mixes old and new pages.
                        if (view == 0) {
                            mapsBeanList = new ArrayList<>();
                            followLogAdapter.setData(mapsBeanList);
                        }
                        // A body without "_embedded" is treated as no rows. A refresh that
                        // returns zero rows clears the previous rows.
                        if (response.body().contains("_embedded")) {
                            if (followLogBean.get_embedded().getHashMaps().size() > 0) {
                                // Puts the adapter back if an earlier empty result set it to null.
                                if (lvMycourse.getAdapter() == null) {
                                    lvMycourse.setAdapter(followLogAdapter);
                                }
                                // A replace also keeps the new rows in mapsBeanList, which the
                                // empty check below reads.
                                if (view == 0) {
                                    mapsBeanList = followLogBean.get_embedded().getHashMaps();
                                    followLogAdapter.setData(followLogBean.get_embedded().getHashMaps());
                                } else {
                                    // A load-more page is added after the rows already shown.
                                    followLogAdapter.addMoreData(followLogBean.get_embedded().getHashMaps());
                                }
                            }
                        } else {
                            // Only when nothing is displayed does a body without "_embedded"
                            // detach the adapter and show the no-data toast; during a load-more
                            // with rows on screen those rows stay.
                            if (mapsBeanList.size() == 0) {
                                lvMycourse.setAdapter(null);
                                ToastUtil.showShort(FollowLogActivity.this, "暂无数据");
                            }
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
                        // Undoes the page++ from onLoadMore so the next pull retries the same
                        // page. Example: page 1, load-more raises it to 2, the request fails, page
                        // returns to 1.
                        if (view != 0) {
                            page--;
                        }
                    }
                });

    }

    /**
     * Rows of the last replace; starts empty so the size check in onSuccess always has a list.
     */
    private List<FollowLogBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();

    private void initListener() {
        xrvMycourse.setCustomFooterView(new CustomFootrView(FollowLogActivity.this));
        xrvMycourse.setCustomHeaderView(new CustomHeaderView(FollowLogActivity.this));
        xrvMycourse.setPullLoadEnable(true);
        xrvMycourse.setPullRefreshEnable(true);

        xrvMycourse.setPullLoadEnable(true);
        // Seeds the header's last-refresh time from the field that handler updates.
        xrvMycourse.restoreLastRefreshTime(lastRefreshTime);
        xrvMycourse.setMoveHeadWhenDisablePullRefresh(true);
        xrvMycourse.setAutoRefresh(false);
        xrvMycourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down starts over from the first page and replaces the list.
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Stops at the last zero-based page. For 3 total pages, page 2 is the end. With 0
                // total pages any page is past the end.
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                if (page >= pageBean.getTotalPages() - 1) {
                    ToastUtil.showShort(FollowLogActivity.this, "已经没有更多的数据了");
                    handler.sendEmptyMessage(2);
                } else {
                    // Raised before the request so initData sends the next index.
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
     * The back arrow closes this screen.
     */
    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }

}
