/*
 * Shows a member's paged financial order log in a pull-to-refresh list, along with three money
 * totals. onResume and pull-down reload page 0 through initData(0). Pull-up calls initData(1) for
 * the next page only while pageBean reports pages left. Each response replaces or extends the
 * adapter's rows, rewrites the totals to two decimals, and posts a message to handler: 1 closes
 * the refresh header and 2 closes the load-more footer. page, pageBean and mapsBeanList are shared
 * by the request callback and the refresh listener.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.member.FinanceLogAdapter;
import almevo.dong.com.coachapp.bean.member.FinanceLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

/**
 * 会员财务流水
 */
public class FinanceLogActivity extends BaseActivity {


    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_mycourse)
    ListView lvMycourse;
    @BindView(R.id.xrv_mycourse)
    XRefreshView xrvMycourse;
    @BindView(R.id.tv_card_finance)
    TextView tvCardFinance;
    @BindView(R.id.tv_other_finance)
    TextView tvOtherFinance;
    @BindView(R.id.tv_total_finance)
    TextView tvTotalFinance;
    /**
     * Zero-based index of the last page loaded. Flag 1 requests page + 1 and raises page only on
     * success; for example, page 2 requests 3 and becomes 3 when that request succeeds.
     */
    private int page = 0;
    /**
     * Taken from the view each time a pull-down refresh finishes; initListener reads it once at
     * setup.
     */
    private long lastRefreshTime;
    private FinanceLogBean financeLogBean;
    private FinanceLogAdapter financeLogAdapter;
    /**
     * Stays null until the first response arrives; onLoadMore only closes the footer while it is
     * null.
     */
    private FinanceLogBean.ResultBean.PageBean pageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_log);
        ButterKnife.bind(this);

        // Created once. onSuccess may detach it from the list when a fresh load is empty, and
        // reattaches it on the next fresh load that has rows.
        financeLogAdapter = new FinanceLogAdapter(this);

        lvMycourse.setAdapter(financeLogAdapter);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume with flag 0, which replaces the list.
        page = 0;
        initData(0);
    }

    /**
     * Handles message 1 by ending the pull-down refresh and recording its time, and message 2 by
     * ending load-more. It ignores any other value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                //下拉刷新
                case 1:

                    xrvMycourse.stopRefresh();
                    lastRefreshTime = xrvMycourse.getLastRefreshTime();
                    break;

                //上拉加载更多
                case 2:
                    xrvMycourse.stopLoadMore();
                    break;
            }
        }
    };

    /**
     * Rows of the latest fresh load; only its size is checked, to decide whether an empty response
     * clears the list.
     */
    private List<FinanceLogBean.ResultBean.ContentBean> mapsBeanList = new ArrayList<>();
    /**
     * Prints two decimals, for example "1234.5" as 1234.50. Rounding is half-even, so 0.125 shows
     * as 0.12.
     */
    private DecimalFormat format=new DecimalFormat("0.00");
    /**
     * 网络请求
     */
    private void initData(final int flag) {
        // Flag 0 sends page itself, which every caller has just set to 0; flag 1 sends the next
        // index. Both take memberId from the launching intent and tag the request with this
        // activity.
        OkGo.<String>get(Urls.MEMBER_ORDER_LOG)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", flag == 0 ? page : page + 1)
                .params("memberId", getIntent().getStringExtra("memberId"))
                .execute(new StringCallback<String>(this, true) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();

                        financeLogBean = gson.fromJson(response.body(), FinanceLogBean.class);
                        pageBean = financeLogBean.getResult().getPage();
                        // The only place page moves forward. A failed load-more leaves it
                        // unchanged, so the next pull-up asks for the same page again.
                        if (flag == 1) {
                            page = page + 1;
                        }
                        // Which indicator to close depends on the view's pull-refreshing state
                        // when the response arrives, not on flag.
                        if (xrvMycourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        if (flag == 0) {
                            // A fresh load clears the adapter right away, so old rows go even if
                            // the response brings none.
                            mapsBeanList = new ArrayList<>();
                            financeLogAdapter.setData(mapsBeanList);
                        }
                        // An empty page with a positive total clears the list on a fresh load and
                        // leaves it unchanged on a load-more.
                        if (financeLogBean.getResult().getPage().getTotalElements() > 0){
                            if (financeLogBean.getResult().getContent().size() > 0){
                                if (flag == 0){
                                    // mapsBeanList takes the response list itself, which the
                                    // adapter keeps and addMoreData grows.
                                    mapsBeanList = financeLogBean.getResult().getContent();
                                    if (lvMycourse.getAdapter() == null) {
                                        lvMycourse.setAdapter(financeLogAdapter);
                                    }
                                    financeLogAdapter.setData(financeLogBean.getResult().getContent());
                                }else {
                                    financeLogAdapter.addMoreData(financeLogBean.getResult().getContent());
                                }
                            }
                        }else {
                            // A fresh load clears the rows first; the empty message and detaching
                            // the adapter happen only when no rows remain.
                            if (mapsBeanList.size() == 0) {
                                lvMycourse.setAdapter(null);
                                ToastUtil.showShort(FinanceLogActivity.this, "暂无数据");
                            }
                        }
                        // Each total changes only when its string passes StringUtil.isNotNull;
                        // otherwise the previous text stays. For example "12.3" is parsed and
                        // shown as 12.30.
                        if (StringUtil.isNotNull(financeLogBean.getCardOrderMoney())){
                            tvCardFinance.setText(format.format(Double.parseDouble(financeLogBean.getCardOrderMoney())));
                        }
                        if (StringUtil.isNotNull(financeLogBean.getOtherMoney())){
                            tvOtherFinance.setText(format.format(Double.parseDouble(financeLogBean.getOtherMoney())));
                        }
                        if(StringUtil.isNotNull(financeLogBean.getOrderMoney())){
                            tvTotalFinance.setText(format.format(Double.parseDouble(financeLogBean.getOrderMoney())));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error only closes whichever indicator is open; page, rows and totals
                        // stay as they were.
                        super.onError(response);
                        if (xrvMycourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                });
    }

    private void initListener() {
        xrvMycourse.setCustomFooterView(new CustomFootrView(this));
        xrvMycourse.setCustomHeaderView(new CustomHeaderView(this));
        // Pull-up and pull-down are both enabled; together with the listener below they drive
        // every request after the first.
        xrvMycourse.setPullLoadEnable(true);
        xrvMycourse.setPullRefreshEnable(true);
        xrvMycourse.setPullLoadEnable(true);
        xrvMycourse.restoreLastRefreshTime(lastRefreshTime);
        //当第一条可见且RefreshView被下拉显示出来时，移动ListView位置到RefreshView下方
        xrvMycourse.setMoveHeadWhenDisablePullRefresh(true);
        // Auto refresh is off; the first load comes from onResume instead.
        xrvMycourse.setAutoRefresh(false);
        xrvMycourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                // Pull-down always goes back to page 0, and flag 0 replaces the rows.
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // On or past the last page no further request is sent; the handler message closes
                // the footer since no request will.
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                } else if (page >= pageBean.getTotalPages() - 1) {

                    // With totalPages 3 the last index is 2, so page 2 stops here while page 1
                    // still requests page 2. With totalPages 0 the limit is -1, so page 0 stops
                    // too.
                    Toast.makeText(FinanceLogActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                } else {
                    // The next page is requested; the page advances only when that request
                    // succeeds.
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
        // The back icon closes the screen.
        finish();
    }
}
