/*
 * Shows a paged, pull-to-refresh list of courses, lets the user mark one row, and hands that row
 * back to the screen that opened it. The mode comes from the launching Intent's extras: "buycoach"
 * and "buysmall" each pick their own loader, and anything else uses the default list. "learnsub"
 * only sets the flag string handed to the adapter. onCreate and the refresh listener start a fresh
 * load with argument 0, while load-more first increments page and then appends with argument 1.
 * Each loader parses the reply into pageBean and the rows, then posts message 1 or 2 to the
 * handler to stop the matching animation. The fields page, selectPosition and mapsBeanList tie
 * loading, selection and the OK button together.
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
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.ChooseCourseAdapter;
import almevo.dong.com.coachapp.bean.home.CoachCourseListBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class ChooseCourseActivity extends BaseActivity {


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
    private CoachCourseListBean coachCourseListBean;
    /**
     * Paging info from the latest successful reply. It stays null until a reply arrives, which
     * onLoadMore checks before paging.
     */
    private CoachCourseListBean.PageBean pageBean;
    private ChooseCourseAdapter chooseCourseAdapter;
    /**
     * Read from the refresh view when a pull-to-refresh finishes, in message 1.
     */
    private long lastRefreshTime;
    /**
     * Index into mapsBeanList of the marked row, or -1 when no row is marked. Every refresh resets
     * it.
     */
    private int selectPosition = -1;
    /**
     * Zero-based page number sent as the "page" query parameter. It is incremented before a
     * load-more request and decremented again if that request fails.
     */
    private int page = 0;
    /**
     * Message 1 ends a pull-to-refresh and records its time, and message 2 ends a load-more. The
     * loaders choose which one to send from mPullRefreshing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //停止刷新
                    xrvChoosecourse.stopRefresh();
                    lastRefreshTime = xrvChoosecourse.getLastRefreshTime();
                    break;
                case 2:
                    //停止加载更多
                    xrvChoosecourse.stopLoadMore();
                    break;
            }
        }
    };

    /**
     * Rows that the selection and the OK result index into. Each fresh load replaces this list
     * with the server's rows.
     */
    private ArrayList<CoachCourseListBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();

    /**
     * Mode string passed to the adapter constructor: "coach", "small", "learnsub", or empty for
     * the default list. Inside the loaders, their int parameter of the same name hides this field.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_course);
        ButterKnife.bind(this);
        //做了一个三合一的复用界面
        if (getIntent().hasExtra("buycoach")) {
            //购买教练课
            initBuyData(0);
            // Set before the adapter is built below, which takes this value when it is
            // constructed.
            flag = "coach";
        } else if (getIntent().hasExtra("buysmall")) {
            //购买真人小班课
            initSmallData(0);
            flag = "small";
        } else {
            if (getIntent().hasExtra("learnsub")) {
                //学员课程列表
                flag = "learnsub";
            }
            initData(0);
        }
        // Built once here, and the loaders and listeners all use this single instance.
        chooseCourseAdapter = new ChooseCourseAdapter(this, flag);
        initListener();


    }

    /**
     * Loads one page of the default course list, sending the stored token as Authorization. The
     * int flag here, not the String field, chooses what happens to the rows: 0 clears and replaces
     * them, and any other value appends the page.
     */
    private void initData(final int flag) {
        OkGo.<String>get(Urls.COACH_COURSELIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .execute(new StringCallback<String>(this, true) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // The whole reply body is parsed into the bean, and its page info is kept
                        // for the load-more bounds check.
                        coachCourseListBean = gson.fromJson(response.body(), CoachCourseListBean.class);
                        pageBean = coachCourseListBean.getPage();
                        // The same callback serves both refresh and load-more, so whether a
                        // pull-to-refresh is running decides which animation to stop.
                        if (xrvChoosecourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // A fresh load empties the list and the adapter before the reply's rows
                        // are applied, so an empty reply leaves nothing from earlier loads.
                        if (flag == 0) {
                            mapsBeanList = new ArrayList<>();
                            chooseCourseAdapter.setData(mapsBeanList);
                        }
                        // A reply without the "_embedded" key is treated as having no rows, so
                        // get_embedded() is only reached when that key is present.
                        if (response.body().contains("_embedded")) {
                            if (coachCourseListBean.get_embedded().getHashMaps().size() > 0) {
                                if (flag == 0) {
                                    mapsBeanList = coachCourseListBean.get_embedded().getHashMaps();
                                    chooseCourseAdapter.setData(coachCourseListBean.get_embedded().getHashMaps());
                                } else {
                                    chooseCourseAdapter.addMoreData(coachCourseListBean.get_embedded().getHashMaps());
                                }
                            }
                            // The adapter is reattached after every reply that has the key, which
                            // undoes the null adapter set for an earlier empty result.
                            lvChoosecourse.setAdapter(chooseCourseAdapter);
                        } else {
                            // A fresh load clears the rows first, and the empty message and cleared
                            // list appear when no rows remain. An empty later page leaves the rows
                            // already shown.
                            if (mapsBeanList.size() == 0) {
                                lvChoosecourse.setAdapter(null);
                                ToastUtil.showShort(ChooseCourseActivity.this, "暂无数据");
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvChoosecourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // Example: on page 1, a load-more raises page to 2; if that request fails,
                        // page goes back to 1, so the next pull-up asks for page 2 again. A failed
                        // fresh load leaves page at 0.
                        if (flag != 0) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 购买教练课数据
     */

    private void initBuyData(final int flag) {
        // Same request-and-reply flow as initData, against the coach-course purchase list. The int
        // flag again means replace for 0 and append otherwise, and a failed append steps page
        // back.
        OkGo.<String>get(Urls.COACH_COURSE_BUY_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .execute(new StringCallback<String>(this, true) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        coachCourseListBean = gson.fromJson(response.body(), CoachCourseListBean.class);
                        pageBean = coachCourseListBean.getPage();
                        if (xrvChoosecourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        if (flag == 0) {
                            mapsBeanList = new ArrayList<>();
                            chooseCourseAdapter.setData(mapsBeanList);
                        }
                        if (response.body().contains("_embedded")) {
                            if (coachCourseListBean.get_embedded().getHashMaps().size() > 0) {
                                if (flag == 0) {
                                    mapsBeanList = coachCourseListBean.get_embedded().getHashMaps();
                                    chooseCourseAdapter.setData(coachCourseListBean.get_embedded().getHashMaps());
                                } else {
                                    chooseCourseAdapter.addMoreData(coachCourseListBean.get_embedded().getHashMaps());
                                }
                            }
                            lvChoosecourse.setAdapter(chooseCourseAdapter);
                        } else {
                            if (mapsBeanList.size() == 0) {
                                lvChoosecourse.setAdapter(null);
                                ToastUtil.showShort(ChooseCourseActivity.this, "暂无数据");
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvChoosecourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        if (flag != 0) {
                            page--;
                        }
                    }
                });
    }


    /**
     * 购买真人小班数据
     */

    private void initSmallData(final int flag) {
        // Same request-and-reply flow as initData, against the small-class course list, with the
        // same replace, append and page-rollback rules.
        OkGo.<String>get(Urls.SMALL_COURSE_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .execute(new StringCallback<String>(this, true) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        coachCourseListBean = gson.fromJson(response.body(), CoachCourseListBean.class);
                        pageBean = coachCourseListBean.getPage();
                        if (xrvChoosecourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        if (flag == 0) {
                            mapsBeanList = new ArrayList<>();
                            chooseCourseAdapter.setData(mapsBeanList);
                        }
                        if (response.body().contains("_embedded")) {
                            if (coachCourseListBean.get_embedded().getHashMaps().size() > 0) {
                                if (flag == 0) {
                                    mapsBeanList = coachCourseListBean.get_embedded().getHashMaps();
                                    chooseCourseAdapter.setData(coachCourseListBean.get_embedded().getHashMaps());
                                } else {
                                    chooseCourseAdapter.addMoreData(coachCourseListBean.get_embedded().getHashMaps());
                                }
                            }
                            lvChoosecourse.setAdapter(chooseCourseAdapter);
                        } else {
                            if (mapsBeanList.size() == 0) {
                                lvChoosecourse.setAdapter(null);
                                ToastUtil.showShort(ChooseCourseActivity.this, "暂无数据");
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvChoosecourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        if (flag != 0) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Configures the refresh view and hooks the refresh, load-more and row-tap events. It must run
     * after the adapter is built in onCreate, because it registers the item listener on that
     * adapter.
     */
    private void initListener() {
        xrvChoosecourse.setCustomFooterView(new CustomFootrView(this));
        xrvChoosecourse.setCustomHeaderView(new CustomHeaderView(this));
        xrvChoosecourse.setPullLoadEnable(true);
        xrvChoosecourse.setPullRefreshEnable(true);
        xrvChoosecourse.setPullLoadEnable(true);
        xrvChoosecourse.restoreLastRefreshTime(lastRefreshTime);
        xrvChoosecourse.setMoveHeadWhenDisablePullRefresh(true);
        // No automatic refresh when the screen opens; the first page comes from the load started
        // in onCreate.
        xrvChoosecourse.setAutoRefresh(false);
        xrvChoosecourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //刷新数据就是重新加载数据
                page = 0;
                // The bounds check keeps a stale index from reaching past the list. The old mark
                // is cleared before reloading, and OK stays disabled until a new row is tapped.
                if (selectPosition != -1 && selectPosition < mapsBeanList.size()) {
                    mapsBeanList.get(selectPosition).setChoose(false);
                }
                selectPosition = -1;
                tvOkCourse.setEnabled(false);
                chooseCourseAdapter.notifyDataSetChanged();
                // Same mode choice as onCreate, always as a fresh load with argument 0.
                if (getIntent().hasExtra("buycoach")) {
                    //购买教练课
                    initBuyData(0);
                    flag = "coach";
                } else if (getIntent().hasExtra("buysmall")) {
                    //购买真人小班课
                    initSmallData(0);
                    flag = "small";
                } else {
                    if (getIntent().hasExtra("learnsub")) {
                        //学员课程列表
                        flag = "learnsub";
                    }
                    initData(0);
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //加载更多
                if (pageBean == null) {
                    // No page has loaded yet, so there is nothing to page past, and only the
                    // footer animation is stopped.
                    handler.sendEmptyMessage(2);
                    return;
                }
                // page is zero-based, so the last page is totalPages - 1. Example: with 3 total
                // pages, once page 2 is loaded the test 2 >= 2 stops without a request; with 0
                // total pages, 0 >= -1 also stops.
                if (page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(ChooseCourseActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                    return;
                }
                // Incremented before the request, and the loader decrements it again if the append
                // fails.
                page++;
                if (getIntent().hasExtra("buycoach")) {
                    //购买教练课
                    initBuyData(1);
                    flag = "coach";
                } else if (getIntent().hasExtra("buysmall")) {
                    //购买真人小班课
                    initSmallData(1);
                    flag = "small";
                } else {
                    if (getIntent().hasExtra("learnsub")) {
                        //学员课程列表
                        flag = "learnsub";
                    }
                    initData(1);
                }
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);

            }
        });

        // Tapping a row's child view moves the single mark: the previous row is unmarked, the
        // tapped row is marked, and OK is enabled. Tapping the row that is already marked keeps it
        // marked and only redraws the list.
        chooseCourseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (selectPosition != position) {
                    //说明下面选择了新的一个条目
                    if(selectPosition != -1) {
                        mapsBeanList.get(selectPosition).setChoose(false);
                    }

                    mapsBeanList.get(position).setChoose(true);
                    selectPosition = position;

                }
                tvOkCourse.setEnabled(true);
                chooseCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Back closes with no result. OK returns the marked row under "course", with a result code
     * taken from the "type" extra: 1 gives 102, 2 gives 202, 3 gives 302, 4 gives 402 and 5 gives
     * 502. Any other type, including a missing one (which reads as 0), closes without setting a
     * result.
     */
    @OnClick({R.id.iv_scan_back, R.id.tv_ok_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.tv_ok_course:

                if(getIntent().getIntExtra("type", 0) == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Reads the row at selectPosition, so it relies on a row being marked; in the
                    // shown code, only a row tap enables OK.
                    bundle.putSerializable("course", mapsBeanList.get(selectPosition));
                    intent.putExtras(bundle);
                    setResult(102,intent);
                }else if (getIntent().getIntExtra("type", 0) == 2){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course", mapsBeanList.get(selectPosition));
                    intent.putExtras(bundle);
                    setResult(202,intent);
                }else if (getIntent().getIntExtra("type", 0) == 3){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course", mapsBeanList.get(selectPosition));
                    intent.putExtras(bundle);
                    setResult(302,intent);
                }else if (getIntent().getIntExtra("type", 0) == 4){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course", mapsBeanList.get(selectPosition));
                    intent.putExtras(bundle);
                    setResult(402,intent);
                }else if (getIntent().getIntExtra("type", 0) == 5){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course", mapsBeanList.get(selectPosition));
                    intent.putExtras(bundle);
                    setResult(502,intent);
                }
                finish();
                break;
        }
    }


    /**
     * White status bar with dark icons, content kept clear of the system bars, and the layout
     * adjusting for the soft keyboard.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).
                statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }


}
