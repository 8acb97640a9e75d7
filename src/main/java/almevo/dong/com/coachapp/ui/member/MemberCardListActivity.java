/*
 * Shows one member's cards in two lists inside a pull-to-refresh container. Cards requested with
 * status 6 fill lvMycourse and drive the total, expiring-soon and balance summaries, and cards
 * requested with status 3 fill lvMycard. onResume and every pull-down refresh start both requests,
 * each for page 0 with size 100 for the memberId in the launching Intent. Each response is parsed
 * with Gson and tells the handler to stop the refresh or load-more animation, then fills its
 * adapter or hides its list. The two requests complete independently, so neither list waits for
 * the other.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.member.CardListAdapter;
import almevo.dong.com.coachapp.bean.home.CardListBean;
import almevo.dong.com.coachapp.bean.member.FinanceLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.NoSlidingListView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

/**
 * Cards fetched with each status keep their own bean, list and adapter fields, so the two requests
 * never overwrite each other's data.
 */
public class MemberCardListActivity extends BaseActivity {
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.xrv_mycourse)
    XRefreshView xrvMycourse;
    @BindView(R.id.tv_allnum_cardlist)
    TextView tvAllnumCardlist;
    @BindView(R.id.tv_uptodate_cardlist)
    TextView tvUptodateCardlist;
    @BindView(R.id.tv_finance_cardlist)
    TextView tvFinanceCardlist;
    @BindView(R.id.tv_over_mycard)
    TextView tvOverMycard;
    @BindView(R.id.tv_normal_mycard)
    TextView tvNormalMycard;
    @BindView(R.id.lv_mycourse)
    NoSlidingListView lvMycourse;
    @BindView(R.id.lv_mycard)
    NoSlidingListView lvMycard;
    private int page=0;
    private CardListAdapter cardListAdapter;
    private CardListAdapter cardOverListAdapter;
    /**
     * Recorded when a pull-down refresh stops. initListener passes it to restoreLastRefreshTime
     * during onCreate, before any refresh has run, so there it is still 0.
     */
    private long lastRefreshTime;
    /**
     * Built with the no-argument constructor, so it is bound to the thread that creates the
     * activity and its messages run there. Message 1 ends a pull-down refresh and stores its time,
     * and message 2 ends a load-more.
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
                    break;
            }
        }
    };
    private CardListBean cardListBean;
    private CardListBean cardOverListBean;
    private FinanceLogBean financeLogBean;
    /**
     * Holds the list from the latest fresh load, and an append adds to it. It stays null until the
     * first non-empty response, so an append before then would have nothing to add to.
     */
    private List<CardListBean.EmbeddedBean.HashMapsBean> mapsBeanList;
    private List<CardListBean.EmbeddedBean.HashMapsBean> mapsBeanListOver;
    /**
     * Rebuilt from zero by getUptodateNum on each status-6 response that has a positive total.
     */
    private int uptodateNum;
    private DecimalFormat format=new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_list);
        ButterKnife.bind(this);
        // Two separate adapter instances, so the two lists never share item data.
        cardListAdapter=new CardListAdapter(this);
        lvMycourse.setAdapter(cardListAdapter);
        cardOverListAdapter=new CardListAdapter(this);
        lvMycard.setAdapter(cardOverListAdapter);
        initListener();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads both lists as fresh loads (pageLoading 0),
        // replacing what the adapters held.
        initData(0);
        initOverData(0);
    }

    /**
     * Loads status-3 cards into lvMycard. pageLoading 0 replaces the adapter data and any other
     * value appends to it. Every call in this class passes 0.
     */
    private void initOverData(int pageLoading) {
        OkGo.<String>get(Urls.MEMBERCARD_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", 0)
                .params("size",100)
                .params("status",3)
                .params("memberId",getIntent().getStringExtra("memberId"))
                .execute(new StringCallback<String>(MemberCardListActivity.this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson=new Gson();
                        cardOverListBean=gson.fromJson(response.body(),CardListBean.class);
                        // A pull-down refresh sets mPullRefreshing, so message 1 stops the header
                        // animation. Otherwise message 2 stops the footer.
                        if (xrvMycourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }

                        // A total of 0 takes the else branch, which hides both the label and the
                        // list.
                        if (cardOverListBean.getPage().getTotalElements() > 0) {
                            tvOverMycard.setVisibility(View.VISIBLE);
                            lvMycard.setVisibility(View.VISIBLE);
                            // Reattaches the adapter that an earlier empty result detached, so the
                            // data set below becomes visible again.
                            if (lvMycard.getAdapter() == null) {
                                lvMycard.setAdapter(cardOverListAdapter);
                            }
                            // A positive total with an empty hashMaps list clears the previous
                            // adapter data on a fresh load and leaves it in place on an append.
                            if (cardOverListBean.get_embedded().getHashMaps().size() > 0) {
                                if (pageLoading == 0) {
                                    mapsBeanListOver = cardOverListBean.get_embedded().getHashMaps();
                                    cardOverListAdapter.setData(cardOverListBean.get_embedded().getHashMaps());
                                } else {
                                    mapsBeanListOver.addAll(cardOverListBean.get_embedded().getHashMaps());
                                    cardOverListAdapter.addMoreData(cardOverListBean.get_embedded().getHashMaps());
                                }
                            } else if (pageLoading == 0) {
                                mapsBeanListOver = new ArrayList<>();
                                cardOverListAdapter.setData(mapsBeanListOver);
                            }
                        }else{
                            // The adapter is detached here; a later non-empty response attaches
                            // it again before filling it.
                            lvMycard.setAdapter(null);
                            tvOverMycard.setVisibility(View.GONE);
                            lvMycard.setVisibility(View.GONE);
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
                    }
                });
    }

    /**
     * Loads status-6 cards into lvMycourse and updates the three summary views. pageLoading has
     * the same replace/append meaning as in initOverData.
     */
    private void initData(int pageLoading) {
        OkGo.<String>get(Urls.MEMBERCARD_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", 0)
                .params("size",100)
                .params("status",6)
                .params("memberId",getIntent().getStringExtra("memberId"))
                .execute(new StringCallback<String>(MemberCardListActivity.this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson=new Gson();
                        cardListBean=gson.fromJson(response.body(),CardListBean.class);
                        // Shows the total the server reports, not the number of items returned.
                        // These can differ when the total exceeds the requested size of 100.
                        tvAllnumCardlist.setText(cardListBean.getPage().getTotalElements()+"");
                        if (xrvMycourse.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }

                        if (cardListBean.getPage().getTotalElements() > 0) {
                            tvNormalMycard.setVisibility(View.VISIBLE);
                            lvMycourse.setVisibility(View.VISIBLE);
                            if (lvMycourse.getAdapter() == null) {
                                lvMycourse.setAdapter(cardListAdapter);
                            }
                            // Runs before the adapter update and reads only cardListBean. The
                            // expiring-soon count therefore covers just this response's items.
                            getUptodateNum();
                            if (cardListBean.get_embedded().getHashMaps().size() > 0) {
                                if (pageLoading == 0) {
                                    mapsBeanList = cardListBean.get_embedded().getHashMaps();
                                    cardListAdapter.setData(cardListBean.get_embedded().getHashMaps());
                                } else {
                                    mapsBeanList.addAll(cardListBean.get_embedded().getHashMaps());
                                    cardListAdapter.addMoreData(cardListBean.get_embedded().getHashMaps());
                                }
                                // Only entries with cardType "1" and a non-null presentDeposit
                                // write their residue, formatted to two decimals (residue "12.5"
                                // shows "12.50"). With several matches the last one wins. With
                                // none, the view keeps its previous text.
                                for (int i=0;i<cardListBean.get_embedded().getHashMaps().size();i++){
                                    CardListBean.EmbeddedBean.HashMapsBean hashMapsBean=cardListBean.get_embedded().getHashMaps().get(i);
                                    if (hashMapsBean.getCardType().equals("1")){
                                        if (StringUtil.isNotNull(hashMapsBean.getPresentDeposit())){
                                            tvFinanceCardlist.setText(format.format(Double.parseDouble(hashMapsBean.getResidue())));
                                        }

                                    }
                                }

                            } else if (pageLoading == 0) {
                                mapsBeanList = new ArrayList<>();
                                cardListAdapter.setData(mapsBeanList);
                            }
                        }else{
                            // Detaching the adapter pairs with the null check above, which
                            // reattaches it on the next non-empty response. A short toast tells
                            // the user no card was found.
                            lvMycourse.setAdapter(null);
                            tvNormalMycard.setVisibility(View.GONE);
                            lvMycourse.setVisibility(View.GONE);
                            ToastUtil.showShort(MemberCardListActivity.this,"暂无有效会员卡");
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
                    }
                });
    }

    /**
     * Counts cards whose validDate is strictly after now and strictly before now plus 30 days. For
     * example, a card valid 10 days from now counts, while an expired card or one valid exactly 30
     * days out does not. Dates are parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time
     * zone. A date that fails to parse is logged and skipped. The text view is always updated,
     * showing 0 when the total is 0.
     */
    private void getUptodateNum() {
        uptodateNum=0;
        if (cardListBean.getPage().getTotalElements() > 0) {
            long currentTime=new Date().getTime();//获取系统当前时间戳
            // The product is 2,592,000,000 ms, which is larger than Integer.MAX_VALUE
            // (2,147,483,647). The 60L literal makes the multiplication run in long, so the value
            // does not wrap to a negative number.
            long longTime = 60L*60*24*30*1000;//往后延长30天的时间戳
            long resultTime=currentTime+longTime;
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = 0; i < cardListBean.get_embedded().getHashMaps().size(); i++) {
                CardListBean.EmbeddedBean.HashMapsBean hashMapsBean=cardListBean.get_embedded().getHashMaps().get(i);
                try {
                    Date parse = simpleDateFormat.parse(hashMapsBean.getValidDate());
                    long time = parse.getTime();
                    if (currentTime<time&&time<resultTime){
                        uptodateNum=uptodateNum+1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        tvUptodateCardlist.setText(uptodateNum+"");
    }

    /**
     * Runs once from onCreate, after binding, because it uses xrvMycourse.
     */
    private void initListener() {
        xrvMycourse.setCustomFooterView(new CustomFootrView(this));
        xrvMycourse.setCustomHeaderView(new CustomHeaderView(this));
        xrvMycourse.setPullLoadEnable(true);
        xrvMycourse.setPullRefreshEnable(true);
        // The later false wins, so pull-up loading ends up disabled while pull-down refresh stays
        // enabled.
        xrvMycourse.setPullLoadEnable(false);
        xrvMycourse.restoreLastRefreshTime(lastRefreshTime);
        xrvMycourse.setMoveHeadWhenDisablePullRefresh(true);
        xrvMycourse.setAutoRefresh(false);
        xrvMycourse.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads both lists from scratch, the same way onResume does.
                page = 0;
                initData(0);
                initOverData(0);
            }


            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }

    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }
}
