/*
 * Lets the user search and page through members from the server, mark one row and return it to the
 * calling screen with a result code chosen by the caller's type extra. onCreate wires the
 * listeners, derives the type query value from the launching intent and then loads page 0.
 * initData sends the search text, shop, coach, type and page. It then replaces or extends the
 * adapter rows, updates the total count label and posts to handler to stop the active indicator.
 * Refresh, load-more and the keyboard search action each reset or advance page before calling
 * initData, and row clicks move selectPosition, which the confirm button reads.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.ChooseMemberAdapter;
import almevo.dong.com.coachapp.bean.home.MemberListBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class ChooseMemberActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.et_search_memebr)
    EditText etSearchMemebr;
    @BindView(R.id.ll_search_member)
    LinearLayout llSearchMember;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.lv_choosemember)
    ListView lvChoosemember;
    @BindView(R.id.tv_ok_member)
    TextView tvOkMember;
    @BindView(R.id.xrv_choosemember)
    XRefreshView xrvChoosemember;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.ll_searchinfo)
    LinearLayout llSearchinfo;
    /**
     * Paging info from the latest successful response, read by onLoadMore and by the total count
     * label.
     */
    private MemberListBean.PageBean pageBean;
    /**
     * Index of the marked row in mapsBeanList, or -1 for none. It is reset on refresh and on
     * search because those replace the list.
     */
    private int selectPosition = -1;
    private ChooseMemberAdapter chooseMemberAdapter;
    /**
     * Zero-based page sent with each request. onLoadMore raises it, and onError lowers it after a
     * failed load-more.
     */
    private int page = 0;
    private MemberListBean memberListBean;
    private long lastRefreshTime;
    /**
     * Runs on the looper of the thread that creates the activity. Message 1 ends a pull-down
     * refresh and keeps its time, and message 2 ends a load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrvChoosemember.stopRefresh();
                    lastRefreshTime = xrvChoosemember.getLastRefreshTime();
                    break;
                case 2:
                    xrvChoosemember.stopLoadMore();
                    break;
            }
        }
    };
    /**
     * List that row click positions and the confirm button index into. Each fresh load with rows
     * replaces it with the response's list.
     */
    private ArrayList<MemberListBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();

    /**
     * Value sent as the type query parameter, set in onCreate before the first request.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_member);
        ButterKnife.bind(this);
        chooseMemberAdapter = new ChooseMemberAdapter(this);
        lvChoosemember.setAdapter(chooseMemberAdapter);
        initListener();
        // type stays empty when the intent carries addFollow, or when it has type 3 together with
        // learnSub 1; every other launch sends 2. For example, type 3 with learnSub 0 sends 2.
        // This runs before initData because the request reads type as it is built.
        if (getIntent().hasExtra("addFollow")) {
            type = "";
        } else if (getIntent().getIntExtra("type", 0) == 3 && getIntent().getIntExtra("learnSub", 0) == 1) {
            type = "";
        } else {
            type = "2";
        }
        initData(0);
    }

    /**
     * pushOrPull 0 replaces the rows; any other value appends the page held in page. The keyword
     * is read from the search box when the request is made, so a load-more uses whatever text the
     * box holds at that moment.
     */
    private void initData(final int pushOrPull) {
        OkGo.<String>get(Urls.MEMBER_LIST)//
                .tag(this)//
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("keyword", etSearchMemebr.getText().toString().trim())
                .params("shopId", SharedPreferencesHelper.getInstance().getShopId())
                .params("stCoachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("type", type)
                .params("page", page)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        memberListBean = gson.fromJson(response.body(), MemberListBean.class);
                        pageBean = memberListBean.getPage();
                        // Uses the server's totalElements, so the label shows the full count
                        // rather than the number of rows loaded so far.
                        tvTotalMember.setText("当前列表总计" + pageBean.getTotalElements() + "人");
                        // Which indicator stops depends on whether a pull-down refresh is running.
                        // The first load from onCreate takes the load-more branch.
                        if (xrvChoosemember.mPullRefreshing == true) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // A body without "_embedded" counts as no rows: a fresh load (pushOrPull
                        // 0) then empties the list.
                        if (response.body().contains("_embedded")) {
                            if (memberListBean.get_embedded().getHashMaps().size() > 0) {
                                if (pushOrPull == 0) { //刚进入页面或者下拉刷新
                                    mapsBeanList = memberListBean.get_embedded().getHashMaps();
                                    chooseMemberAdapter.setData(memberListBean.get_embedded().getHashMaps());
                                } else {
                                    chooseMemberAdapter.addMoreData(memberListBean.get_embedded().getHashMaps());

                                }
                            } else if (pushOrPull == 0) {
                                mapsBeanList = new ArrayList<>();
                                chooseMemberAdapter.setData(mapsBeanList);
                            }
                        } else {
                            // A later page without the key leaves the rows alone and shows no
                            // toast.
                            if (pushOrPull == 0) {
                                chooseMemberAdapter.clear();
                                ToastUtil.showShort(ChooseMemberActivity.this, "暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvChoosemember.mPullRefreshing == true) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // Rolls back the increment from onLoadMore so that the next load-more asks
                        // for the same page again.
                        if (pushOrPull != 0) {
                            page--;
                        }
                    }
                });
    }

    private void initListener() {

        xrvChoosemember.setCustomFooterView(new CustomFootrView(this));
        xrvChoosemember.setCustomHeaderView(new CustomHeaderView(this));
        xrvChoosemember.setPullLoadEnable(true);
        xrvChoosemember.setPullRefreshEnable(true);
        xrvChoosemember.setPullLoadEnable(true);
        xrvChoosemember.restoreLastRefreshTime(lastRefreshTime);
        xrvChoosemember.setMoveHeadWhenDisablePullRefresh(true);
        xrvChoosemember.setAutoRefresh(false);
        xrvChoosemember.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 0;
                selectPosition = -1;  //筛选后selectPosition还原为-1
                initData(0);   //加载数据
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Without paging info, only the footer is stopped. Otherwise the last page index
                // is totalPages - 1. With 4 pages, page runs from 0 to 3, and at 3 the toast shows
                // and no request is sent.
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                if (page >= pageBean.getTotalPages() - 1) {

                    Toast.makeText(ChooseMemberActivity.this, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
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

        chooseMemberAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Re-clicking the marked row keeps it marked. A new row first clears the old row's
                // flag, so at most one row is flagged.
                if (selectPosition != position) {
                    if (selectPosition != -1) {
                        mapsBeanList.get(selectPosition).setChoose(false);
                    }
                    mapsBeanList.get(position).setChoose(true);
                    selectPosition = position;

                }
                tvOkMember.setEnabled(true);
                chooseMemberAdapter.notifyDataSetChanged();
                Log.d("arrayList==", mapsBeanList.toString());
            }
        });

        etSearchMemebr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query, from page 0 with no row
                // selected. Returning true consumes that action, while other actions return false
                // and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    selectPosition = -1;
                    page = 0;
                    initData(0);
                    return true;
                }
                return false;
            }
        });

        etSearchMemebr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text becomes empty, the llSearchinfo layout is shown again and the box
                // loses focus. Clicking that layout in onViewClicked hides it and focuses the box.
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    llSearchinfo.setVisibility(View.VISIBLE);
                    etSearchMemebr.clearFocus();  //没有焦点，光标不闪烁
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 初始化沉浸式
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.6f)
                .init();
    }

    @OnClick({R.id.iv_scan_back, R.id.ll_searchinfo, R.id.tv_ok_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                ChooseMemberActivity.this.finish();
                break;
            case R.id.ll_searchinfo:
                llSearchinfo.setVisibility(View.GONE);
                etSearchMemebr.requestFocus();
                break;
            case R.id.tv_ok_member:
                // With no row marked, the click is ignored and the screen stays open.
                if (selectPosition == -1) {
                    break;
                }
                // 返回所选会员，结果码取决于调用方传入的type
                if (getIntent().getIntExtra("type", 0) == 1) {
                    Intent goods = new Intent();
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("memberBean", mapsBeanList.get(selectPosition));
                    goods.putExtras(bundles);
                    setResult(101, goods);
                } else if (getIntent().getIntExtra("type", 0) == 2) {
                    Intent goods = new Intent();
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("memberBean", mapsBeanList.get(selectPosition));
                    goods.putExtras(bundles);
                    setResult(201, goods);
                } else if (getIntent().getIntExtra("type", 0) == 3) {
                    Intent goods = new Intent();
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("memberBean", mapsBeanList.get(selectPosition));
                    goods.putExtras(bundles);
                    setResult(301, goods);
                } else if (getIntent().getIntExtra("type", 0) == 4) {
                    Intent goods = new Intent();
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("memberBean", mapsBeanList.get(selectPosition));
                    goods.putExtras(bundles);
                    setResult(401, goods);
                } else if (getIntent().getIntExtra("type", 0) == 5) {
                    Intent goods = new Intent();
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("memberBean", mapsBeanList.get(selectPosition));
                    goods.putExtras(bundles);
                    setResult(501, goods);
                } else if (getIntent().getIntExtra("type", 0) == 6) {
                    Intent goods = new Intent();
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("memberBean", mapsBeanList.get(selectPosition));
                    goods.putExtras(bundles);
                    setResult(601, goods);
                }

                this.finish();
                break;
        }
    }



}
