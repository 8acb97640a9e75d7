/*
 * Shows one course's class attendance records in a ListView. They are fetched page by page with
 * OkGo from Urls.SUBLIST, using the token and coach id from SharedPreferencesHelper and the
 * stCourseId intent extra. initData(0) loads page 0 and replaces the rows; initData(1) appends the
 * page held in page. Pull-down and pull-up in initListener choose between the two. Each reply is
 * parsed into a SubLogBean and its page metadata kept in pageBean for the end-of-list check. A
 * message to handler then stops the matching XRefreshView animation.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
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
import almevo.dong.com.coachapp.adapter.home.AttendClassLogAdapter;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class AttendClassLogActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_attendclass)
    ListView lvAttendclass;
    @BindView(R.id.xrv_attendclass)
    XRefreshView xrvAttendclass;

    private AttendClassLogAdapter attendClassLogAdapter;

    private long lastRefreshTime;

    /**
     * Messages come from the request callbacks and onLoadMore: 1 ends a pull-down refresh and
     * records its time, and 2 ends a pull-up load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    xrvAttendclass.stopRefresh();
                    lastRefreshTime = xrvAttendclass.getLastRefreshTime();
                    break;
                case 2:
                    xrvAttendclass.stopLoadMore();
                    break;
            }
        }
    };
    private SubLogBean subLogBean;
    /**
     * Paging metadata from the latest successful reply; onLoadMore reads its total page count.
     */
    private SubLogBean.PageBean pageBean;
    private int page = 0;
    /**
     * Rows of the current fresh load, replaced rather than appended when flag is 0. Its size
     * decides whether the empty notice shows.
     */
    private List<SubLogBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_class_log);
        ButterKnife.bind(this);
        initData(0);
        initListener();
    }

    /**
     * flag 0 replaces the rows and any other value appends them. The page sent is whatever page
     * holds at call time, so callers set it first.
     */
    private void initData(int flag) {
        OkGo.<String>get(Urls.SUBLIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("coachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("recordStatus", "2")
                .params("status", "2")
                .params("recordType", "2")
                .params("memberId", "")
                .params("productId", getIntent().getStringExtra("stCourseId"))
                .params("orderId", "")
                .params("page", page)
                .execute(new StringCallback<String>(AttendClassLogActivity.this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Gson gson = new Gson();
                        subLogBean = gson.fromJson(response.body(), SubLogBean.class);
                        pageBean = subLogBean.getPage();
                        // The view's pull-refreshing state tells which gesture started this
                        // request, so the matching animation is stopped.
                        if (xrvAttendclass.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }

                        // A fresh load empties the adapter before the new rows arrive, so stale
                        // rows do not stay when the reply holds none.
                        if (flag == 0) {
                            mapsBeanList = new ArrayList<>();
                            attendClassLogAdapter.setData(mapsBeanList);
                        }
                        // Gson leaves absent fields null, so the raw body is checked for the
                        // embedded key before get_embedded is read.
                        if (response.body().contains("_embedded")) {
                            if (subLogBean.get_embedded().getHashMaps().size() > 0) {
                                if (flag == 0) {
                                    mapsBeanList = subLogBean.get_embedded().getHashMaps();
                                    // Attaches the adapter again in case an earlier empty reply
                                    // detached it.
                                    if (lvAttendclass.getAdapter() == null) lvAttendclass.setAdapter(attendClassLogAdapter);
                                    attendClassLogAdapter.setData(subLogBean.get_embedded().getHashMaps());
                                    Log.d("mapsBeanList--if", mapsBeanList.size() + "");
                                } else {
                                    attendClassLogAdapter.addMoreData(subLogBean.get_embedded().getHashMaps());
                                    Log.d("mapsBeanList--else", mapsBeanList.size() + "");
                                }
                            }
                        } else {
                            // A fresh load clears the rows first; the empty notice shows only when
                            // no rows remain, so an empty later page leaves the shown rows in place.
                            if (mapsBeanList.size() == 0) {
                                lvAttendclass.setAdapter(null);
                                ToastUtil.showShort(AttendClassLogActivity.this, "暂无数据");
                            }
                        }

                        // Gives the adapter the current page index and the total element count
                        // from the reply.
                        attendClassLogAdapter.setPageAndSize(page, pageBean.getTotalElements());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvAttendclass.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // Undoes the increment made in onLoadMore, so a failed load-more retries
                        // the same page. Example: page goes from 1 to 2, the request fails, and
                        // page returns to 1.
                        if (flag != 0) {
                            page--;
                        }
                    }
                });

    }

    private void initListener() {

        xrvAttendclass.setCustomFooterView(new CustomFootrView(this));
        xrvAttendclass.setCustomHeaderView(new CustomHeaderView(this));
        xrvAttendclass.setPullLoadEnable(true);
        xrvAttendclass.setPullRefreshEnable(true);
        xrvAttendclass.setPullLoadEnable(true);
        xrvAttendclass.restoreLastRefreshTime(lastRefreshTime);
        xrvAttendclass.setMoveHeadWhenDisablePullRefresh(true);
        xrvAttendclass.setAutoRefresh(false);

        xrvAttendclass.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Reset before the call because the request sends the page field's value.
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: with totalPages 3, pages 0, 1 and 2 exist, so the end is reached at
                // page 2. pageBean is null until the first reply, so load-more before that only
                // stops the footer animation.
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                if (page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(AttendClassLogActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                    return;
                } else {
                    // Example: at page 1 with totalPages 3, page becomes 2 and that page is
                    // appended.
                    page++;
                    initData(1);
                }

            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }


        });

        // Created after onCreate has already issued initData(0); onSuccess uses it once that reply
        // is handled.
        attendClassLogAdapter = new AttendClassLogAdapter(this,0,0);
        lvAttendclass.setAdapter(attendClassLogAdapter);
    }

    @OnClick({R.id.iv_scan_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }
}
