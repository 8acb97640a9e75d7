/*
 * Lists group courses from the server page by page in a pull-to-refresh list, lets the user mark
 * one row and hands that row back to the calling screen. onCreate attaches the adapter and loads
 * page 0. The refresh listener reloads page 0, and the load-more listener advances page before
 * calling initData with 1. initData's callbacks replace or extend the adapter rows, keep
 * mapsBeanList in step with those rows so that click positions can index it, and post to handler
 * to stop the refresh or load-more indicator. selectPosition links the row click listener to the
 * confirm button, which returns the chosen item with result code 202.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.ChooseGCourseAdapter;
import almevo.dong.com.coachapp.bean.home.GroupCourseListBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class ChooseGCourseActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_choosecourse)
    ListView lvChoosecourse;
    @BindView(R.id.xrv_choosecourse)
    XRefreshView xrvChoosecourse;
    @BindView(R.id.tv_ok_course)
    TextView tvOkCourse;
    /**
     * Paging info from the latest response. It is null until the first success, and onLoadMore
     * uses its totalPages to decide whether another page exists.
     */
    private GroupCourseListBean.PageBean pageBean;
    /**
     * Index into mapsBeanList of the marked row, or -1 for none. The confirm button does nothing
     * while it is -1.
     */
    private int selectPosition = -1;
    private ChooseGCourseAdapter chooseGCourseAdapter;
    /**
     * Zero-based page sent with each request. onLoadMore raises it before fetching, and onError
     * lowers it again after a failed load-more.
     */
    private int page = 0;
    private GroupCourseListBean groupCourseListBean; //团课列表
    private long lastRefreshTime;
    /**
     * The handler is created on the thread that builds the activity, so the indicator calls run on
     * that thread's looper. Message 1 ends a pull-down refresh and records its time, and message 2
     * ends a load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrvChoosecourse.stopRefresh();
                    lastRefreshTime = xrvChoosecourse.getLastRefreshTime();
                    break;
                case 2:
                    xrvChoosecourse.stopLoadMore();
                    break;
            }
        }
    };
    private List<GroupCourseListBean.EmbeddedBean.HashMapsBean> mapsBeanList=new ArrayList<>(); //存放group信息列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_gcourse);
        ButterKnife.bind(this);
        chooseGCourseAdapter = new ChooseGCourseAdapter(this);
        lvChoosecourse.setAdapter(chooseGCourseAdapter);
        initData(0);
        initListener();
    }

    /**
     * pushOrPull 0 means a first load or a refresh that replaces the rows; any other value appends
     * a further page. The page field must already hold the page to fetch.
     */
    private void initData(final int pushOrPull) {
        OkGo.<String>get(Urls.GROUP_COURSE_LIST)//
                .tag(this)//
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        groupCourseListBean = gson.fromJson(response.body(), GroupCourseListBean.class);
                        pageBean = groupCourseListBean.getPage();
                        // The refresh flag decides which indicator to stop, so the first load from
                        // onCreate, with no pull in progress, also sends message 2.
                        if (xrvChoosecourse.mPullRefreshing == true) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        if (pushOrPull == 0) {
                            mapsBeanList = new ArrayList<>();
                            chooseGCourseAdapter.setData(mapsBeanList);
                        }
                        // The raw body is checked for the key before get_embedded is called, so a
                        // body without it never reaches that getter.
                        if (response.body().contains("_embedded")) {
                            if (groupCourseListBean.get_embedded().getHashMaps().size() > 0) {

                                if (pushOrPull == 0) { //刚进入页面或者下拉刷新
                                    // Takes the response's own list, so the adapter's addMoreData extends
                                    // that list rather than a fresh copy.
                                    mapsBeanList = groupCourseListBean.get_embedded().getHashMaps();
                                    // An earlier empty response can detach the adapter in the
                                    // branch below, so it is reattached before new rows are set.
                                    if (lvChoosecourse.getAdapter() == null) {
                                        lvChoosecourse.setAdapter(chooseGCourseAdapter);
                                    }
                                    chooseGCourseAdapter.setData(groupCourseListBean.get_embedded().getHashMaps());
                                } else {
                                    chooseGCourseAdapter.addMoreData(groupCourseListBean.get_embedded().getHashMaps());

                                }
                            }
                        } else {
                            // A fresh load clears the rows first; the empty state shows when no
                            // rows remain. An empty later page leaves the existing rows in place.
                            if (mapsBeanList.size() == 0) {
                                lvChoosecourse.setAdapter(null);
                                ToastUtil.showShort(ChooseGCourseActivity.this, "暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvChoosecourse.mPullRefreshing == true) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // Undoes the increment made in onLoadMore so that a retry asks for the
                        // same page. A failed fresh load leaves page at 0.
                        if (pushOrPull != 0) {
                            page--;
                        }
                    }
                });
    }

    private void initListener() {

        xrvChoosecourse.setCustomFooterView(new CustomFootrView(this));
        xrvChoosecourse.setCustomHeaderView(new CustomHeaderView(this));
        xrvChoosecourse.setPullLoadEnable(true);
        xrvChoosecourse.setPullRefreshEnable(true);
        xrvChoosecourse.setPullLoadEnable(true);
        xrvChoosecourse.restoreLastRefreshTime(lastRefreshTime);
        xrvChoosecourse.setMoveHeadWhenDisablePullRefresh(true);
        xrvChoosecourse.setAutoRefresh(false);
        xrvChoosecourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Page and selection are reset before reloading so that selectPosition does not
                // point into the list the refresh replaces.
                page = 0;
                selectPosition = -1;
                initData(0);   //加载数据
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // With no paging info yet, only the footer is stopped. Otherwise the last page
                // index is totalPages - 1. With 3 pages, page goes 0, 1, 2, and at 2 the toast
                // shows instead of a request. With 0 pages, 0 >= -1 also stops.
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                } else if (page >= pageBean.getTotalPages() - 1) {

                    Toast.makeText(ChooseGCourseActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                } else {
                    page++;
                    initData(1);   //加载数据
                }
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

        });

        chooseGCourseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Clicking the marked row again changes nothing but still enables the button.
                // Otherwise the old row's choose flag is cleared before the new one is set, so at
                // most one row in mapsBeanList is flagged.
                if (selectPosition != position) {
                    if (selectPosition != -1) {
                        mapsBeanList.get(selectPosition).setChoose(false);
                    }
                    mapsBeanList.get(position).setChoose(true);
                    selectPosition = position;

                }
                tvOkCourse.setEnabled(true);
                // Redraws the rows so the list shows the changed choose flags.
                chooseGCourseAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.iv_scan_back, R.id.tv_ok_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                ChooseGCourseActivity.this.finish();
                break;
            case R.id.tv_ok_course:
                // With no row marked, the click is ignored and the screen stays open.
                if (selectPosition == -1) {
                    break;
                }
                Intent goods = new Intent();
                Bundle bundles = new Bundle();
                // The chosen bean goes back as a Serializable under the key course, paired with
                // result code 202.
                bundles.putSerializable("course", mapsBeanList.get(selectPosition));
                goods.putExtras(bundles);
                setResult(202, goods);
                this.finish();
                break;
        }
    }

}
