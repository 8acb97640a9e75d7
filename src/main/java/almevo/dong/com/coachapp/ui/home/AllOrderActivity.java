/*
 * Shows the coach's orders in a list inside an XRefreshView, with a no-data text shown while the
 * adapter is empty. initData requests one page from the orders endpoint, using the stored token
 * and coach id. Its success callback ends whichever pull indicator is running, records the page
 * count, and fills the adapter. onLoadMore compares the last shown page with that count and
 * requests the next page only if one exists.
 */
package almevo.dong.com.coachapp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.AllOrderAdapter;
import almevo.dong.com.coachapp.bean.home.AllOrderBean;
import almevo.dong.com.coachapp.constants.Urls;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

/**
 * All of the coach's sales orders, paged: pull down reloads page 0, pull up appends the next page.
 */
public class AllOrderActivity extends BaseActivity {

    private XRefreshView xrvAllorder;
    private AllOrderAdapter allOrderAdapter;
    /**
     * Zero-based index of the last page shown; it advances only when the next page has arrived.
     */
    private int page = 0;
    /**
     * Page count from the latest reply. Before any reply it is 0, so the load-more check refuses:
     * 0 >= 0 - 1.
     */
    private int totalPages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        findViewById(R.id.iv_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvAllorder = findViewById(R.id.lv_allorder);
        xrvAllorder = findViewById(R.id.xrv_allorder);
        allOrderAdapter = new AllOrderAdapter(this);
        lvAllorder.setAdapter(allOrderAdapter);
        lvAllorder.setEmptyView(findViewById(R.id.tv_nodata));
        initListener();
        // The first load asks for page 0, so the adapter's rows are replaced rather than appended.
        initData(0);
    }

    /**
     * Page 0 replaces the rows; a later page is appended through the adapter only.
     */
    private void initData(final int requestPage) {
        OkGo.<String>get(Urls.MYACHIEVEMENT_ORDER)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", requestPage)
                .params("coachId", SharedPreferencesHelper.getInstance().getCoachId())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // mPullRefreshing tells whether the request came from a pull-down. When it
                        // did, the refresh indicator is stopped; in every other case, including
                        // the first load, stopLoadMore is called.
                        if (xrvAllorder.mPullRefreshing) {
                            xrvAllorder.stopRefresh();
                        } else {
                            xrvAllorder.stopLoadMore();
                        }
                        AllOrderBean allOrderBean = new Gson().fromJson(response.body(), AllOrderBean.class);
                        // The page count is refreshed on every reply, so a list that grew or
                        // shrank on the server changes how far load-more can go.
                        totalPages = allOrderBean.getPage().getTotalPages();
                        // page moves only after a successful reply. A failed load-more therefore
                        // asks for the same page next time.
                        page = requestPage;
                        List<AllOrderBean.EmbeddedBean.HashMapsBean> rows = allOrderBean.get_embedded().getHashMaps();
                        if (requestPage == 0) {
                            allOrderAdapter.setData(rows);
                        } else {
                            allOrderAdapter.addMoreData(rows);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the indicator is still stopped, so the list does not stay in
                        // a loading state. The rows already shown are kept.
                        if (xrvAllorder.mPullRefreshing) {
                            xrvAllorder.stopRefresh();
                        } else {
                            xrvAllorder.stopLoadMore();
                        }
                    }
                });
    }

    private void initListener() {
        xrvAllorder.setCustomFooterView(new CustomFootrView(this));
        xrvAllorder.setCustomHeaderView(new CustomHeaderView(this));
        xrvAllorder.setPullRefreshEnable(true);
        xrvAllorder.setPullLoadEnable(true);
        xrvAllorder.setMoveHeadWhenDisablePullRefresh(true);
        // Auto refresh is off. The first page comes only from the explicit initData(0) in
        // onCreate.
        xrvAllorder.setAutoRefresh(false);
        xrvAllorder.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // page is zero-based and totalPages is a count. With 3 pages, the last index is 2,
                // so 2 >= 2 shows the toast, stops the footer and sends no request.
                if (page >= totalPages - 1) {
                    ToastUtil.showShort(AllOrderActivity.this, "已经没有更多的数据了");
                    xrvAllorder.stopLoadMore();
                    return;
                }
                initData(page + 1);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, the layout fitted to the system windows, and
        // adjustment for the keyboard.
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }
}
