/*
 * Lists a member's in-shop visit records page by page, from a URL built from the member id string
 * in the Intent. onResume and pull-down refresh request page 0 and replace the list; pull-up
 * load-more requests the next page and appends it. Each parsed response updates pageBean and two
 * header TextViews: the total record count and the first row's allTime in minutes. It then posts
 * to handler so the refresh header or footer stops. The screen also overrides the base
 * immersion-bar setup to style the status bar.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.member.InsideLogAdapter;
import almevo.dong.com.coachapp.bean.member.InSideLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class InSideLogActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_choosecourse)
    ListView lvChoosecourse;
    @BindView(R.id.xrv_choosecourse)
    XRefreshView xrvChoosecourse;
    @BindView(R.id.tv_totalhour_inside)
    TextView tvTotalhourInside;
    @BindView(R.id.tv_inshoptime_inside)
    TextView tvInshoptimeInside;
    /**
     * Most recent parsed response; pageBean is its paging part, null until the first response,
     * which makes load-more stop without sending a request.
     */
    private InSideLogBean inSideLogBean;
    private InSideLogBean.PageBean pageBean;
    /**
     * Zero-based page index sent to the server, changed by refresh and load-more.
     */
    private int page = 0;
    private InsideLogAdapter insideLogAdapter;
    /**
     * Time the refresh header last finished, updated in handler message 1 and restored in
     * initListener.
     */
    private long lastRefreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_side_log);
        ButterKnife.bind(this);
        // Attached once here; a zero total count sets the ListView's adapter to null, and a
        // replace with rows reattaches it.
        insideLogAdapter = new InsideLogAdapter(this);
        lvChoosecourse.setAdapter(insideLogAdapter);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, replacing the list.
        page = 0;
        initData(0);
    }

    /**
     * Maps the end of a request to a stop call: what 1 ends pull-down refresh and saves its time,
     * and what 2 ends load-more.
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
                default:
                    break;
            }
        }
    };

    /**
     * view 0 replaces the list and any other value appends to it.
     */
    private void initData(final int view) {
        // Here the member id is a String extra placed between MEMBER_DETAIL and "/intoShopLogs";
        // only page is sent as a parameter.
        OkGo.<String>get(Urls.MEMBER_DETAIL + getIntent().getStringExtra("memberId") + "/intoShopLogs")
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsing, the header texts and the handler message happen only when
                        // StringUtil.isNotNull accepts the body.
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            inSideLogBean = gson.fromJson(response.body(), InSideLogBean.class);
                            pageBean = inSideLogBean.getPage();
                            // Shows the record total across every page, not just this page's rows.
                            tvInshoptimeInside.setText(pageBean.getTotalElements() + "");
                            if (xrvChoosecourse.mPullRefreshing) {
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                            // The total count picks between rows and the empty state; a count of 0
                            // detaches the adapter and shows the no-data toast whether view is 0
                            // or not.
                            if (inSideLogBean.getPage().getTotalElements() > 0) {
                                if (inSideLogBean.get_embedded().getHashMaps().size() > 0) {
                                    // The total comes from the first row of whichever page
                                    // arrived, so a load-more page overwrites it too.
                                    tvTotalhourInside.setText(inSideLogBean.get_embedded().getHashMaps().get
                                            (0).getAllTime() + "分钟");
                                    if (view == 0) {
                                        mapsBeanList = inSideLogBean.get_embedded().getHashMaps();
                                        // Restores an adapter that an earlier zero-count result
                                        // removed.
                                        if (lvChoosecourse.getAdapter() == null) {
                                            lvChoosecourse.setAdapter(insideLogAdapter);
                                        }
                                        insideLogAdapter.setData(inSideLogBean.get_embedded().getHashMaps());
                                    } else {
                                        // Appends the next page after rows already on screen.
                                        insideLogAdapter.addMoreData(inSideLogBean.get_embedded().getHashMaps());
                                    }
                                } else if (view == 0) {
                                    mapsBeanList = new ArrayList<>();
                                    insideLogAdapter.setData(mapsBeanList);
                                }
                            } else {
                                lvChoosecourse.setAdapter(null);
                                ToastUtil.showShort(InSideLogActivity.this, "暂无数据");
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
                        // Undoes the page++ from onLoadMore so the next pull asks for the same
                        // page again.
                        if (view != 0) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Rows of the last replace that had rows; null until then.
     */
    private List<InSideLogBean.EmbeddedBean.HashMapsBean> mapsBeanList;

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
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                // Zero-based end check: with 4 total pages, page 3 is last, so at page 3 the toast
                // shows, the footer stops and no request is sent.
                if (page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(InSideLogActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                } else {
                    // Raised before initData so the request carries the next index.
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

    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * After the base setup, builds this screen's bar style: keyboard handling, fitsSystemWindows,
     * the given status-bar color resource, non-dark font and a white Flyme font color; init
     * applies it.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this).keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.FF197DFF).statusBarDarkFont(false, 0.6f).flymeOSStatusBarFontColor(R.color.white);
        mImmersionBar.init();
    }
}
