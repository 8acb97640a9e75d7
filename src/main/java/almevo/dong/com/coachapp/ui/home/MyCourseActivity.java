/*
 * Shows the coach's courses in a list that supports pull-to-refresh and load-more, fetched page by
 * page from a server endpoint. onResume and a pull-down both request page 0 and replace the rows.
 * A pull-up advances page and appends rows through initData(1). Each reply is parsed with Gson,
 * and its page data decides whether more pages remain. The Handler closes whichever refresh or
 * load-more indicator is open once a reply arrives. Clicking a row opens one of four detail
 * screens, chosen by the row's type.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import almevo.dong.com.coachapp.adapter.home.MyCourseAdapter;
import almevo.dong.com.coachapp.bean.home.MyCourseListBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.course.CoachSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.GroupSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.LearnSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.SmallSubDetailActivity;
import almevo.dong.com.coachapp.view.NoSlidingListView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class MyCourseActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_mycourse)
    NoSlidingListView lvMycourse;
    @BindView(R.id.xrv_mycourse)
    XRefreshView xrvMycourse;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private MyCourseAdapter myCourseAdapter;
    private MyCourseListBean myCourseListBean;
    /**
     * Zero-based page index sent as the "page" parameter; set back to 0 before every full reload.
     */
    private int page = 0;
    /**
     * Null until the first successful reply; while it is null, a pull-up only closes the footer.
     */
    private MyCourseListBean.PageBean pageBean;
    /**
     * Read from the view each time a refresh ends and handed back through restoreLastRefreshTime
     * in initListener.
     */
    private long lastRefreshTime;
    /**
     * Message 1 ends a pull-down refresh and saves its time; message 2 ends a load-more. The
     * callbacks pick the message by whether the view is refreshing at that moment.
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
            }

        }
    };
    /**
     * Rows that item clicks index by position to pick a detail screen; replaced with a new list on
     * each full reload.
     */
    private List<MyCourseListBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
        myCourseAdapter = new MyCourseAdapter(this);
        lvMycourse.setAdapter(myCourseAdapter);

        ivNodata.setImageResource(R.mipmap.nocourse);
        tvNodata.setText("暂无课程");
        // The empty view shows when the adapter has no rows, and also when the adapter is removed
        // after an empty reply.
        lvMycourse.setEmptyView(llNodata);

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because page is reset here, returning to this screen reloads from the first page and
        // drops any pages loaded earlier.
        page = 0;
        initData(0);
    }

    /**
     * A state of 0 means replace the rows, as a refresh does; any other value means append them,
     * as a load-more does. The request carries the saved token as the Authorization header and the
     * coach id with the current page.
     */
    private void initData(int state) {

        OkGo.<String>get(Urls.MYCOURSE_LIST)
                .tag(this)//
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("coachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("page", page)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();

                        myCourseListBean = gson.fromJson(response.body(), MyCourseListBean.class);
                        pageBean = myCourseListBean.getPage();
                        // The view's refreshing flag tells which gesture started this request, so
                        // the matching indicator is closed.
                        if (xrvMycourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // On a full reload the rows are cleared before the reply is read, so a
                        // reply with no rows leaves the list empty.
                        if (state == 0) {
                            mapsBeanList = new ArrayList<>();
                            myCourseAdapter.setData(mapsBeanList);
                        }
                        // A body without "_embedded" has no rows. A refresh clears the rows, and
                        // if none remain the adapter is detached so the empty view set in onCreate
                        // shows.
                        if (response.body().contains("_embedded")) {
                            // An empty page clears the rows on a refresh and leaves them unchanged
                            // on a load-more.
                            if (myCourseListBean.get_embedded().getHashMaps().size() > 0) {
                                if (state == 0) {
                                    mapsBeanList = myCourseListBean.get_embedded().getHashMaps();
                                    // Reattaches the adapter if an earlier empty reply removed it.
                                    if (lvMycourse.getAdapter() == null) lvMycourse.setAdapter(myCourseAdapter);
                                    myCourseAdapter.setData(myCourseListBean.get_embedded().getHashMaps());
                                } else {
                                    myCourseAdapter.addMoreData(myCourseListBean.get_embedded().getHashMaps());
                                }
                            }
                        } else {
                            if (mapsBeanList.size() == 0) {
                                lvMycourse.setAdapter(null);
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
                        // A failed load-more undoes the page++ made in onLoadMore, so the next
                        // pull-up asks for the same page. For example, page 1 fails, page goes
                        // back to 0, and the next pull requests page 1 again. A failed refresh
                        // leaves page at 0.
                        if (state != 0) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Sets up the refresh view's header, footer and gestures, plus the row click handler; called
     * once from onCreate.
     */
    private void initListener() {
        xrvMycourse.setCustomFooterView(new CustomFootrView(this));
        xrvMycourse.setCustomHeaderView(new CustomHeaderView(this));

        xrvMycourse.setPullLoadEnable(true);//设置可以刷新的属性
        xrvMycourse.setPullRefreshEnable(true);//设置可以刷新的属性
        xrvMycourse.setPullLoadEnable(true);//设置可以刷新的属性
        xrvMycourse.restoreLastRefreshTime(lastRefreshTime);
        xrvMycourse.setMoveHeadWhenDisablePullRefresh(true);
        // Automatic refresh is off because onResume already requests page 0.
        xrvMycourse.setAutoRefresh(false);
        xrvMycourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                // The last page index is totalPages - 1. With totalPages 3 the pages are 0, 1 and
                // 2, so at page 2 the "no more data" toast shows and no request is sent. When
                // totalPages is 0 or 1, this test already holds at page 0.
                if (page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(MyCourseActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                    return;
                }
                // Incremented before the request is sent; onError takes it back if the request
                // fails.
                page++;
                initData(1);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

        });

        lvMycourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "3" opens the coach detail screen, "1" the group screen, "2" the
                // small-class screen and "4" the learn screen. Each screen receives the row's id
                // as "id" and its course id as "classId". Any other type does nothing.
                if (mapsBeanList.get(position).getType().equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", mapsBeanList.get(position).getId());
                    bundle.putLong("classId", mapsBeanList.get(position).getSt_course_id());
                    UIManager.turnToAct(MyCourseActivity.this, CoachSubDetailActivity.class, bundle);
                } else if (mapsBeanList.get(position).getType().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", mapsBeanList.get(position).getId());
                    bundle.putLong("classId", mapsBeanList.get(position).getSt_course_id());
                    UIManager.turnToAct(MyCourseActivity.this, GroupSubDetailActivity.class, bundle);
                } else if (mapsBeanList.get(position).getType().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", mapsBeanList.get(position).getId());
                    bundle.putLong("classId", mapsBeanList.get(position).getSt_course_id());
                    UIManager.turnToAct(MyCourseActivity.this, SmallSubDetailActivity.class, bundle);
                } else if (mapsBeanList.get(position).getType().equals("4")) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", mapsBeanList.get(position).getId());
                    bundle.putLong("classId", mapsBeanList.get(position).getSt_course_id());
                    UIManager.turnToAct(MyCourseActivity.this, LearnSubDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * The binding class attaches this handler to the back image's click listener.
     */
    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }
}
