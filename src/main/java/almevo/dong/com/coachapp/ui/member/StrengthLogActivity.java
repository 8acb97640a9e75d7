/*
 * Shows a member's strength log records in a pull-to-refresh list, loaded page by page from the
 * server using the stored token and the memberId intent extra. onResume and a pull-down reload
 * page 0 with flag 0, which replaces the adapter's rows. A pull-up advances page and requests with
 * flag 1, which appends rows, and a failed append moves page back again. Each network callback
 * posts to the handler so the refresh view stops its header or footer animation. Tapping a row
 * opens StrengthDetailActivity with that row's id, taken from mapsBeanList.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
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
import almevo.dong.com.coachapp.adapter.member.StrengthLogAdapter;
import almevo.dong.com.coachapp.bean.member.StrengthLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class StrengthLogActivity extends BaseActivity {


    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_mycourse)
    ListView lvMycourse;
    @BindView(R.id.xrv_mycourse)
    XRefreshView xrvMycourse;
    private StrengthLogAdapter strengthLogAdapter;
    /**
     * Zero-based page index sent to the server; it is raised before a load more and lowered again
     * if that request fails.
     */
    private int page = 0;
    /**
     * Paging info from the latest successful response; it stays null until the first one arrives,
     * and onLoadMore treats null as no further pages.
     */
    private StrengthLogBean.PageBean pageBean;
    private StrengthLogBean strengthLogBean;
    /**
     * Set after each finished pull-down refresh; initListener passes it to restoreLastRefreshTime,
     * but only during onCreate.
     */
    private long lastRefreshTime;
    /**
     * The rows that item taps are resolved against; only a reload (flag 0) replaces it.
     */
    private List<StrengthLogBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strength_log);
        // Binding must come before initListener, which uses the bound list and refresh view.
        ButterKnife.bind(this);
        initListener();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 0 each time the activity comes back to the front, so edits show after
        // returning from the detail screen.
        page = 0;
        initData(0);
    }
    /**
     * A flag of 0 replaces the list contents, and any other value appends the returned page to
     * them.
     */
    private void initData(final int flag) {
        OkGo.<String>get(Urls.STRENGTH_LOG).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page",page)
                .params("memberId",getIntent().getStringExtra("memberId"))
                .execute(new StringCallback<String>(this,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // The whole body is parsed into the bean, and pageBean is taken from it
                        // before any list update, so onLoadMore sees the new page counts.
                        strengthLogBean = gson.fromJson(response.body(), StrengthLogBean.class);
                        pageBean = strengthLogBean.getPage();
                        // mPullRefreshing tells whether a pull-down started this request, which
                        // picks the stop message: 1 stops the header, 2 stops the footer.
                        if (xrvMycourse.mPullRefreshing){
                            handler.sendEmptyMessage(1);
                        }else {
                            handler.sendEmptyMessage(2);
                        }
                        // The list is cleared when the total count is zero or a reload returns an
                        // empty page; a load more with an empty page leaves the current rows as
                        // they are.
                        if (strengthLogBean.getPage().getTotalElements() > 0) {
                            if (strengthLogBean.get_embedded().getHashMaps().size() > 0){
                                if (flag==0){
                                    // The same list goes into mapsBeanList and the adapter, so tap
                                    // positions match the displayed rows after a reload.
                                    mapsBeanList =strengthLogBean.get_embedded().getHashMaps();
                                    strengthLogAdapter.setData(strengthLogBean.get_embedded().getHashMaps());
                                    // Re-attaches the adapter if the empty-total branch below
                                    // detached it on an earlier load.
                                    if (lvMycourse.getAdapter() == null) {
                                        lvMycourse.setAdapter(strengthLogAdapter);
                                    }
                                }else {
                                    strengthLogAdapter.addMoreData(strengthLogBean.get_embedded().getHashMaps());
                                }
                            }else if (flag==0){
                                mapsBeanList = new ArrayList<>();
                                strengthLogAdapter.setData(mapsBeanList);
                            }
                        } else {
                            // Detaching the adapter clears the list view; the next non-empty
                            // reload attaches the adapter again.
                            lvMycourse.setAdapter(null);
                            ToastUtil.showShort(StrengthLogActivity.this,"暂无数据");
                        }
                        // Runs after every successful response, passing the current page and the
                        // total element count to the adapter.
                        strengthLogAdapter.setPageAndSize(page ,pageBean.getTotalElements());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvMycourse.mPullRefreshing){
                            handler.sendEmptyMessage(1);
                        }else {
                            handler.sendEmptyMessage(2);
                        }
                        // Undoing the increment from onLoadMore lets the next pull-up retry the
                        // same page; a reload already uses page 0, so it needs no rollback.
                        if (flag != 0) {
                            page--;
                        }
                    }
                });
    }

    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }

    private void initListener() {
        xrvMycourse.setCustomFooterView(new CustomFootrView(this));
        xrvMycourse.setCustomHeaderView(new CustomHeaderView(this));
        xrvMycourse.setPullLoadEnable(true);
        xrvMycourse.setPullRefreshEnable(true);
        xrvMycourse.setPullLoadEnable(true);
        xrvMycourse.restoreLastRefreshTime(lastRefreshTime);
        xrvMycourse.setMoveHeadWhenDisablePullRefresh(true);
        xrvMycourse.setAutoRefresh(false);
        xrvMycourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page=0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // the last page is already loaded
                if (pageBean==null||page>=pageBean.getTotalPages()-1){
                    Toast.makeText(StrengthLogActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    // No request is sent in this case, so the footer animation has to be stopped
                    // here.
                    handler.sendEmptyMessage(2);
                    return;
                }
                // Incremented before the request, so initData sends the next page's number.
                page++;
                initData(1);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        // Created with zeros before any data arrives, so the list has an adapter from the start;
        // initData later fills it.
        strengthLogAdapter = new StrengthLogAdapter(this,0,0);
        lvMycourse.setAdapter(strengthLogAdapter);
        lvMycourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mapsBeanList, and the id is passed as a string extra named
                // "id".
                long id2 = mapsBeanList.get(position).getId();
                UIManager.turnToAct(StrengthLogActivity.this, StrengthDetailActivity.class,"id",""+id2);
            }
        });
    }

    // 1: refresh finished, 2: load more finished
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This handler is created without a Looper, so it uses the looper of the thread that
            // builds the activity, which lets it touch the refresh view.
            switch (msg.what) {
                case 1:
                    xrvMycourse.stopRefresh();
                    // The saved time is given back to the view only in initListener, at creation.
                    lastRefreshTime = xrvMycourse.getLastRefreshTime();
                    break;
                case 2:
                    // Sent both after load-more responses and after non-pull reloads such as the
                    // one from onResume.
                    xrvMycourse.stopLoadMore();
                    break;
                default:
                    break;
            }
        }
    };

}
