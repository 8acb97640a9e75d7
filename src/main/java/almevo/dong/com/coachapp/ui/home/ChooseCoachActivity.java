/*
 * Lets the user pick one coach or one salesperson from a paged grid loaded from the server and
 * returns the pick to the calling screen. onCreate chooses the mode and its adapter and loads page
 * 0. Pull-to-refresh reloads page 0 and load-more fetches the next page, both through initData or
 * initSaleData. Those two parse the JSON with Gson, fill the adapter and post a message to handler
 * so the matching refresh or load-more animation ends. The shared fields page, pageBean and
 * selectPosition tie the steps together: page advances only in onLoadMore and rolls back when a
 * load-more fails, and selectPosition indexes the list held in mapsBeanList or saleBeanList. The
 * OK button returns the chosen item as a Serializable extra, with a result code picked by the
 * caller's "type" extra.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.ChooseCoachAdapter;
import almevo.dong.com.coachapp.adapter.home.ChooseSalemenAdapter;
import almevo.dong.com.coachapp.bean.home.CoachListBean;
import almevo.dong.com.coachapp.bean.home.SaleMenBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class ChooseCoachActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.gv_choosecoach)
    GridView gvChoosecoach;
    @BindView(R.id.xrv_choosecoach)
    XRefreshView xrvChoosecoach;
    @BindView(R.id.tv_ok_coach)
    TextView tvOkCoach;
    @BindView(R.id.et_search_memebr)
    EditText etSearchMemebr;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.ll_search_coach)
    LinearLayout llSearchCoach;
    @BindView(R.id.ll_searchinfo)
    LinearLayout llSearchinfo;
    private ChooseCoachAdapter chooseCoachAdapter;
    private ChooseSalemenAdapter chooseSalemenAdapter;
    /**
     * Index into the list of the current mode; -1 means nothing chosen yet. A refresh or search
     * resets it, with the OK button, before the list is reloaded.
     */
    private int selectPosition = -1;
    private CoachListBean coachListBean;
    /**
     * Paging data from the latest successful response in either mode; onLoadMore compares page
     * with its total page count.
     */
    private CoachListBean.PageBean pageBean;
    /**
     * Zero-based page number sent with every request. A refresh sets it to 0, onLoadMore raises it
     * by one before asking, and a failed load-more lowers it again.
     */
    private int page = 0;
    /**
     * Copied from the refresh view when a pull-to-refresh ends (message 1).
     */
    private long lastRefreshTime;
    private SaleMenBean saleMenBean;
    /**
     * Sales-mode counterpart of mapsBeanList. It stays null until a fresh load whose body has the
     * _embedded key; after that it is the list the sales adapter shows, which the click handler
     * and OK button index with selectPosition.
     */
    private List<SaleMenBean.EmbeddedBean.SysUserVoesBean> saleBeanList;
    /**
     * Ends the refresh view's animation when a message is posted: 1 ends a pull-to-refresh and
     * saves its time, 2 ends a load-more. Both request callbacks post these, and so does
     * onLoadMore's end-of-data branch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrvChoosecoach.stopRefresh();
                    lastRefreshTime = xrvChoosecoach.getLastRefreshTime();
                    break;

                case 2:
                    xrvChoosecoach.stopLoadMore();
                    break;
            }

        }
    };
    /**
     * Starts empty; a fresh load with rows replaces it with the list the adapter holds, so an
     * empty fresh load clears both.
     */
    private List<CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean> mapsBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coach);
        ButterKnife.bind(this);
        //带buycoach参数时选择销售，否则选择教练
        if (getIntent().hasExtra("buycoach")) {
            chooseSalemenAdapter = new ChooseSalemenAdapter(this);
            // 给GridView设置adapter
            gvChoosecoach.setAdapter(chooseSalemenAdapter);
            initSaleData(0);
        } else {
            chooseCoachAdapter = new ChooseCoachAdapter(this);
            // 给GridView设置adapter
            gvChoosecoach.setAdapter(chooseCoachAdapter);
            initData(0);
        }
        // Must run after the adapter above is created, because it registers the item click
        // listener on the adapter of the chosen mode; run earlier, that adapter field would still
        // be null.
        initListener();


    }


    /**
     * Fetches page number `page` of coaches, filtered by the trimmed search text, with the stored
     * token as the Authorization header. Flag 0 replaces the grid (first load or refresh), and any
     * other flag appends (load-more).
     */
    private void initData(final int flag) {
        GetRequest request = (GetRequest) OkGo.<String>get(Urls.COACHLIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .params("keyword", etSearchMemebr.getText().toString().trim());
        request.execute(new StringCallback<String>(this, true) {

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                coachListBean = gson.fromJson(response.body(),
                        CoachListBean.class);
                // pageBean is later read by onLoadMore to find the last page; load-more before
                // the first response arrives finds it null and sends no request.
                pageBean = coachListBean.getPage();
                // Shows the server's totalElements, which counts all matching rows, not just the
                // pages loaded so far.
                tvTotalMember.setText("当前列表总计" + pageBean.getTotalElements()+"人");
                // mPullRefreshing tells which animation to stop: message 1 for a pull-to-refresh,
                // otherwise message 2 for a load-more.
                if (xrvChoosecoach.mPullRefreshing) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
                // The body is tested for the "_embedded" key, so a response without it (no
                // matches) is not read as a list; on a fresh load (flag 0) it empties the grid,
                // while a load-more without rows keeps it.
                if (response.body().contains("_embedded")) {
                    if (coachListBean.get_embedded().getLinkedCaseInsensitiveMaps()
                            .size() > 0) {
                        if (flag == 0) {
                            // On a replace, mapsBeanList becomes the parsed list itself, which the
                            // adapter keeps, so its addMoreData grows the list the click handler
                            // indexes.
                            mapsBeanList = coachListBean.get_embedded()
                                    .getLinkedCaseInsensitiveMaps();
                            chooseCoachAdapter.setData(coachListBean.get_embedded()
                                    .getLinkedCaseInsensitiveMaps());
                        } else {
                            chooseCoachAdapter
                                    .addMoreData(coachListBean.get_embedded()
                                            .getLinkedCaseInsensitiveMaps());
                        }

                    } else if (flag == 0) {
                        mapsBeanList = new ArrayList<>();
                        chooseCoachAdapter.setData(mapsBeanList);
                    }

                } else if (flag == 0) {
                    // Along with emptying the grid, a fresh load with no _embedded key shows a
                    // short no-data toast.
                    chooseCoachAdapter.clear();
                    ToastUtil.showShort(ChooseCoachActivity.this, "暂无数据");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (xrvChoosecoach.mPullRefreshing) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
                // Only a failed load-more steps page back, so the next load-more asks for the same
                // page again: page 2 raised to 3 by onLoadMore returns to 2. A failed refresh
                // leaves page at 0.
                if (flag != 0) {
                    page--;
                }
            }
        });
    }

    /**
     * Sales counterpart of initData: same flag rules, paging and animation handling, but it calls
     * the sales list URL, fills chooseSalemenAdapter and saleBeanList, and sends the search text
     * as typed, without trimming.
     */
    private void initSaleData(final int flag) {
        GetRequest request1 = (GetRequest) OkGo.<String>get(
                Urls.SALEMEN_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .params("keyword", etSearchMemebr.getText().toString());
        request1.execute(new StringCallback<String>(this, true) {

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                saleMenBean = gson.fromJson(response.body(), SaleMenBean.class);
                // Writes the same pageBean the coach mode uses. The mode is fixed by the launching
                // intent, so onLoadMore reads this mode's paging.
                pageBean = saleMenBean.getPage();
                tvTotalMember.setText("当前列表总计" + pageBean.getTotalElements()+"人");
                if (xrvChoosecoach.mPullRefreshing) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
                if (response.body().contains("_embedded")) {
                    if (saleMenBean.get_embedded().getSysUserVoes()
                            .size() > 0) {
                        if (flag == 0) {
                            saleBeanList = saleMenBean.get_embedded()
                                    .getSysUserVoes();
                            chooseSalemenAdapter.setData(saleMenBean.get_embedded()
                                    .getSysUserVoes());
                        } else {
                            chooseSalemenAdapter
                                    .addMoreData(saleMenBean.get_embedded()
                                            .getSysUserVoes());
                        }

                    } else if (flag == 0) {
                        saleBeanList = new ArrayList<>();
                        chooseSalemenAdapter.setData(saleBeanList);
                    }

                } else if (flag == 0) {
                    chooseSalemenAdapter.clear();
                    ToastUtil.showShort(ChooseCoachActivity.this, "暂无数据");
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (xrvChoosecoach.mPullRefreshing) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
                // Same rollback as in initData: a failed load-more retries the same page next
                // time.
                if (flag != 0) {
                    page--;
                }
            }
        });
    }

    /**
     * Sets up pull-to-refresh and load-more with the custom header and footer, the item click
     * listener of this mode's adapter, and the search box watcher.
     */
    private void initListener() {
        xrvChoosecoach.setCustomFooterView(new CustomFootrView(this));
        xrvChoosecoach.setCustomHeaderView(new CustomHeaderView(this));
        xrvChoosecoach.setPullLoadEnable(true);
        xrvChoosecoach.setPullRefreshEnable(true);
        xrvChoosecoach.setPullLoadEnable(true);
        xrvChoosecoach.restoreLastRefreshTime(lastRefreshTime);
        xrvChoosecoach.setMoveHeadWhenDisablePullRefresh(true);
        // Auto refresh is off because onCreate already requests page 0 directly.
        xrvChoosecoach.setAutoRefresh(false);
        xrvChoosecoach.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 0;
                selectPosition = -1;
                // OK is disabled together with the selection reset, so it cannot return an index
                // into the list that is about to be replaced.
                tvOkCoach.setEnabled(false);
                if (getIntent().hasExtra("buycoach")) {
                    initSaleData(0);
                } else {
                    initData(0);
                }

            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // With pages 0..totalPages-1, page 2 of 3 is the last one, so loading stops there.
                // When totalPages is 0 any page is past the end.
                if (pageBean == null || page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(ChooseCoachActivity.this, "已经没有更多的数据了"
                            , Toast.LENGTH_SHORT).show();
                    // No request is sent on this branch, so message 2 is posted here to end the
                    // load-more animation.
                    handler.sendEmptyMessage(2);
                    return;
                } else {
                    // page is raised before the request is built, because the request reads it;
                    // the request's onError lowers it again on failure.
                    page++;
                    if (getIntent().hasExtra("buycoach")) {
                        initSaleData(1);
                    } else {
                        initData(1);
                    }
                }


            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        if (getIntent().hasExtra("buycoach")) {
            // Single selection: each item carries its own choose flag, so the old item is cleared
            // before the new one is set and the grid redraws. After tapping item 2 and then item
            // 5, only item 5 has choose set and selectPosition is 5. Tapping the chosen item again
            // keeps it chosen and OK enabled.
            chooseSalemenAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    if (selectPosition != position) {
                        //判断之前是否已有选中项
                        if (selectPosition != -1) {
                            saleBeanList.get(selectPosition).setChoose(false);
                        }
                        saleBeanList.get(position).setChoose(true);
                        selectPosition = position;
                    }
                    tvOkCoach.setEnabled(true);
                    chooseSalemenAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Coach-mode twin of the handler above, working on mapsBeanList. After a fresh load
            // the adapter holds that same list, so position matches the row tapped.
            chooseCoachAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    if (selectPosition != position) {
                        //判断之前是否已有选中项
                        if (selectPosition != -1) {
                            mapsBeanList.get(selectPosition).setChoose(false);
                        }
                        mapsBeanList.get(position).setChoose(true);
                        selectPosition = position;
                    }
                    tvOkCoach.setEnabled(true);
                    chooseCoachAdapter.notifyDataSetChanged();
                }
            });
        }

        // The keyword is read only when a request is built, so typing does not reload the list.
        // Emptying the box brings back the llSearchinfo view and drops focus.
        etSearchMemebr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    llSearchinfo.setVisibility(View.VISIBLE);
                    etSearchMemebr.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_scan_back, R.id.ll_searchinfo, R.id.tv_ok_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.ll_searchinfo:
                // llSearchinfo covers the search box until it is tapped; hiding it hands focus to
                // the edit text, and the watcher shows it again once the text is emptied.
                llSearchinfo.setVisibility(View.GONE);
                etSearchMemebr.requestFocus();
                break;
            // Returns the item at selectPosition, which an item click sets. Types 1 and 6 read the
            // coach list and types 4 and 5 read the sales list, so the caller's type has to match
            // whether buycoach was sent. Each type gets its own result code (103, 403, 503, 603),
            // and all use the extra key "coach".
            case R.id.tv_ok_coach:
                if (getIntent().getIntExtra("type",0)==1 ) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coach", mapsBeanList.get(selectPosition)
                    );
                    intent.putExtras(bundle);
                    setResult(103, intent);
                }else if (getIntent().getIntExtra("type",0)==4) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coach", saleBeanList.get(selectPosition)
                    );
                    intent.putExtras(bundle);
                    setResult(403, intent);
                }else if (getIntent().getIntExtra("type",0)==5) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coach", saleBeanList.get(selectPosition)
                    );
                    intent.putExtras(bundle);
                    setResult(503, intent);
                }else if (getIntent().getIntExtra("type",0)==6) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coach", mapsBeanList.get(selectPosition)
                    );
                    intent.putExtras(bundle);
                    setResult(603, intent);
                }
                // Runs for every type; when the type matches none of the four, the activity
                // finishes without setting a result.
                finish();
                break;
        }
    }

    /**
     * White status bar with dark icons, laid out to fit system windows; keyboardEnable lets the
     * bar library adjust the layout when the soft keyboard opens over the search box.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.6f)
                .init();
    }
}
