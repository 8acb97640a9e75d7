/*
 * Builds a coach's home dashboard: it shows the coach's avatar, name and phone, sales totals for
 * today and for the chosen week or month, and four activity counters, plus tiles that open other
 * screens. onViewCreated wires the pull-to-refresh view and starts three authorized GET requests;
 * two of them (coach profile and home summary) are repeated on each pull-down and whenever an
 * EventLoginNew event arrives. The parsed home summary is kept in homeBean and read later by the
 * week/month radio listener and the period popup, so those controls only have data after a
 * successful summary load. The refresh spinner is stopped by posting to a Handler once the summary
 * request finishes, whether it succeeds or fails.
 */
package almevo.dong.com.coachapp.fragment.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.UserInfoBean;
import almevo.dong.com.coachapp.bean.home.HomeBean;
import almevo.dong.com.coachapp.bean.my.MycenterBean;
import almevo.dong.com.coachapp.event.EventLoginNew;
import almevo.dong.com.coachapp.framework.base.BaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.home.AddFollowActivity;
import almevo.dong.com.coachapp.ui.home.AddMemberActivity;
import almevo.dong.com.coachapp.ui.home.BuyCoachActivity;
import almevo.dong.com.coachapp.ui.home.BuySmallActivity;
import almevo.dong.com.coachapp.ui.home.MyAchievementActivity;
import almevo.dong.com.coachapp.ui.home.MyCourseActivity;
import almevo.dong.com.coachapp.ui.home.ReplaceSubActivity;
import almevo.dong.com.coachapp.ui.home.SubLogActivity;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class HomeFragment extends BaseFragment {


    private Unbinder unbinder;
    private View view;
    private Context mContext;
    private Context context;
    @BindView(R.id.xrv_home)
    XRefreshView xrvHome;
    @BindView(R.id.tv_scan_home)
    ImageView tvScanHome;
    @BindView(R.id.iv_mycenter_icon)
    ImageView ivMycenterIcon;
    @BindView(R.id.tv_mycenter_name)
    TextView tvMycenterName;
    @BindView(R.id.tv_mycenter_phone)
    TextView tvMycenterPhone;
    @BindView(R.id.rb_week_home)
    RadioButton rbWeekHome;
    @BindView(R.id.rb_month_home)
    RadioButton rbMonthHome;
    @BindView(R.id.rg_home)
    RadioGroup rgHome;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_num_title)
    TextView tvNumTitle;
    @BindView(R.id.tv_week_achievement)
    TextView tvWeekAchievement;
    @BindView(R.id.tv_week_ordernum)
    TextView tvWeekOrdernum;
    @BindView(R.id.tv_type_home)
    TextView tvTypeHome;
    @BindView(R.id.tv_today_achievement)
    TextView tvTodayAchievement;
    @BindView(R.id.tv_today_ordernum)
    TextView tvTodayOrdernum;
    @BindView(R.id.rl_myachievement)
    RelativeLayout rlMyachievement;
    @BindView(R.id.tv_group_home)
    TextView tvGroupHome;
    @BindView(R.id.rl_myclass_home)
    RelativeLayout rlMyclassHome;
    @BindView(R.id.tv_small_home)
    TextView tvSmallHome;
    @BindView(R.id.rl_buysmall_home)
    RelativeLayout rlBuysmallHome;
    @BindView(R.id.tv_coach_home)
    TextView tvCoachHome;
    @BindView(R.id.rl_classlog_home)
    RelativeLayout rlClasslogHome;
    @BindView(R.id.tv_follow_people)
    TextView tvFollowPeople;
    @BindView(R.id.rl_buyclass_leave)
    RelativeLayout rlBuyclassLeave;
    @BindView(R.id.rl_subscribe_home)
    RelativeLayout rlSubscribeHome;
    @BindView(R.id.rl_subscribe_aboutclass)
    RelativeLayout rlSubscribeAboutclass;
    @BindView(R.id.rl_buyclass_home)
    RelativeLayout rlBuyclassHome;
    @BindView(R.id.ll_week_achievement)
    LinearLayout llWeekAchievement;
    @BindView(R.id.ll_finance_money)
    LinearLayout llFinanceMoney;
    @BindView(R.id.ll_small_home)
    LinearLayout llSmallHome;
    @BindView(R.id.ll_coach_home)
    LinearLayout llCoachHome;
    @BindView(R.id.ll_home1)
    LinearLayout llHome1;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.rl_home_top1)
    LinearLayout rlHomeTop1;
    @BindView(R.id.rl_home_bottom)
    LinearLayout rlHomeBottom;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    /**
     * Latest parsed home summary. It is replaced on every successful initCenterData response and
     * read lazily by the radio and popup listeners, so they always show the newest load.
     */
    private HomeBean homeBean;
    /**
     * Holds the popup most recently opened from the period label; a new tap replaces the reference
     * with a fresh popup.
     */
    private PopupWindow mCurPopupWindow;
    private int REQUEST_CODE = 1;
    /**
     * Starts at 0 and is set only when a pull refresh completes. Because it is an instance field,
     * its value carries into initListener only when the view is rebuilt on the same fragment
     * instance.
     */
    private long lastRefreshTime;

    /**
     * Runs on the main thread because the handler touches views. It reloads the profile and the
     * summary but not initUserInfo, so the ids cached by initUserInfo are not refreshed by this
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(EventLoginNew event) {
        initCoachInfo();
        initCenterData();

    }


    /**
     * 等待刷新完成关闭刷新
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 ends a pull refresh and records the time the header reports. Message 2
            // ends a load-more. initCenterData picks which one to send from the view's
            // mPullRefreshing flag.
            switch (msg.what) {
                case 1:
                    xrvHome.stopRefresh();
                    lastRefreshTime = xrvHome.getLastRefreshTime();
                    break;
                case 2:
                    xrvHome.stopLoadMore();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a rebuilt
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Context used by the click handlers and the popup offset. It is captured at view
        // creation, while mContext is taken from getActivity() in onViewCreated.
        context = getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        // The refresh view must be configured before the first loads finish, because their
        // callbacks call stopRefresh and stopLoadMore on it.
        initListener();
        initCoachInfo();
        initCenterData();
        initUserInfo();
    }

    /**
     * Caches the coach id, shop id and user name in shared preferences for other screens. A null
     * body leaves the earlier cached values in place.
     */
    private void initUserInfo() {
        // The token comes from shared preferences on each call. tag(this) groups the request under
        // this fragment in OkGo, so it can be cancelled by tag.
        OkGo.<String>get(Urls.USERINFO)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            UserInfoBean userInfoBean = new Gson().fromJson(response.body(), UserInfoBean.class);
                            SharedPreferencesHelper.getInstance().setCoachId(userInfoBean.getCoachId());
                            SharedPreferencesHelper.getInstance().setShopId(userInfoBean.getShopId());
                            SharedPreferencesHelper.getInstance().setUserName(userInfoBean.getUserName());
                        }
                    }
                });


    }

    private void initListener() {
        xrvHome.setCustomHeaderView(new CustomHeaderView(getActivity()));
        xrvHome.setPullRefreshEnable(true);
        // Load-more is turned off, so in practice only onRefresh fires. The onLoadMore branch
        // below does the same reload if it is ever enabled.
        xrvHome.setPullLoadEnable(false);
        // Restores the header's "last refreshed" time. On a first creation the value is still 0.
        xrvHome.restoreLastRefreshTime(lastRefreshTime);//上次刷新时间
        xrvHome.setMoveHeadWhenDisablePullRefresh(true);
        xrvHome.setAutoRefresh(false);
        xrvHome.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down re-fetches both the profile and the summary. Only the summary
                // callback sends the message that closes the header.
                initCoachInfo();
                initCenterData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                initCoachInfo();
                initCenterData();


            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);

            }

        });

    }

    private void initCenterData() {


        // Unlike the other two requests, this StringCallback is built with false as its second
        // argument.
        OkGo.<String>get(Urls.HOME)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(getActivity(), false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The Handler is signalled before parsing, so the spinner closes even if
                        // the body cannot be parsed afterwards.
                        if (xrvHome.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        Gson gson = new Gson();
                        homeBean = gson.fromJson(response.body(), HomeBean.class);
                        // Fills the middle block from whichever radio button is checked now. If
                        // the week button is checked, both titles read "this week" and the values
                        // come from getOrderMoneyWeekSum and getOrderWeekNum; otherwise the month
                        // getters are used.
                        if (rbWeekHome.isChecked()) {
                            tvMoneyTitle.setText("本周业绩(元):");
                            tvNumTitle.setText("本周订单(个):");
                            tvWeekAchievement.setText(homeBean.getOrderMoneyWeekSum());
                            tvWeekOrdernum.setText(homeBean.getOrderWeekNum());
                        } else if (rbMonthHome.isChecked()) {
                            tvMoneyTitle.setText("本月业绩(元):");
                            tvNumTitle.setText("本月订单(个):");
                            tvWeekAchievement.setText(homeBean.getOrderMoneyMonthSum());
                            tvWeekOrdernum.setText(homeBean.getOrderMonthNum());
                        }
                        tvTodayAchievement.setText(homeBean.getOrderMoneyTodaySum());
                        tvTodayOrdernum.setText(homeBean.getOrderTodayNum());
                        // The listener is set again on every successful load. Before the first
                        // success the group has no listener, so switching tabs changes nothing.
                        // After that, each switch reads the current homeBean.
                        rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (i == R.id.rb_week_home) {
                                    tvMoneyTitle.setText("本周业绩(元):");
                                    tvNumTitle.setText("本周订单(个):");
                                    tvWeekAchievement.setText(homeBean.getOrderMoneyWeekSum());
                                    tvWeekOrdernum.setText(homeBean.getOrderWeekNum());
                                } else if (i == R.id.rb_month_home) {
                                    tvMoneyTitle.setText("本月业绩(元):");
                                    tvNumTitle.setText("本月订单(个):");
                                    tvWeekAchievement.setText(homeBean.getOrderMoneyMonthSum());
                                    tvWeekOrdernum.setText(homeBean.getOrderMonthNum());
                                }
                            }
                        });
                        // After each load, the bottom counters show today's entries, whatever
                        // period was last picked in the popup, and the label says so.
                        initBottomData(homeBean.getTodayMaps());
                        tvTypeHome.setText("今日");

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failure path closes the refresh header the same way, so a failed
                        // load does not leave the spinner running.
                        if (xrvHome.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Builds on the base fragment's mImmersionBar. It sets a white status bar with dark icons
        // and lays the content out to fit the system windows.
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }

    private void initCoachInfo() {
        OkGo.<String>get(Urls.MYCENTER_MY)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        MycenterBean centerInfoBean = gson.fromJson(response.body(), MycenterBean.class);
                        // Each profile field is applied only when it is non-empty. An empty or
                        // missing value keeps whatever the view already shows rather than blanking
                        // it.
                        if (!TextUtils.isEmpty(centerInfoBean.getSignImg())) {
                            // The avatar is cropped to a circle. Its URL is also stored in shared
                            // preferences so other screens can reuse it without this request.
                            Glide.with(mActivity).load(centerInfoBean.getSignImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivMycenterIcon);
                            SharedPreferencesHelper.getInstance().setCoachImg(centerInfoBean.getSignImg());
                        }
                        if (!TextUtils.isEmpty(centerInfoBean.getName())) {
                            tvMycenterName.setText(centerInfoBean.getName());
                        }
                        if (!TextUtils.isEmpty(centerInfoBean.getMobile())) {
                            tvMycenterPhone.setText(centerInfoBean.getMobile());
                        }

                    }
                });
    }


    @OnClick({R.id.rl_myclass_home, R.id.rl_subscribe_aboutclass, R.id.rl_classlog_home, R.id.rl_buysmall_home, R.id.rl_subscribe_home, R.id.tv_type_home, R.id.rl_buyclass_leave, R.id.rl_buyclass_home, R.id.rl_myachievement, R.id.tv_scan_home, 2131296586})
    public void onViewClicked(View view) {
        // Each tile id maps to one target screen, opened with the context captured in
        // onCreateView. The period label opens the popup instead, and the scan icon only shows a
        // short "not yet available" toast. Ids with no case fall through to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_myclass_home://跟进学员
                UIManager.turnToAct(context, AddFollowActivity.class);
                break;
            case R.id.rl_subscribe_aboutclass: //排课
                UIManager.turnToAct(context, MyCourseActivity.class);
                break;
            case R.id.rl_classlog_home:
                UIManager.turnToAct(context, BuyCoachActivity.class);
                break;
            case R.id.rl_buysmall_home://小团课购买
                UIManager.turnToAct(context, BuySmallActivity.class);
                break;
            case R.id.rl_subscribe_home:
                UIManager.turnToAct(context, ReplaceSubActivity.class);
                break;
            case R.id.tv_type_home:
                // The popup lets the user pick today, this week or this month for the bottom
                // counters. Its option listeners read homeBean, so they need a summary to have
                // loaded first.
                mCurPopupWindow = showTipPopupWindow(tvTypeHome, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.rl_buyclass_leave:
                UIManager.turnToAct(context, SubLogActivity.class);
                break;
            case R.id.rl_buyclass_home:
                UIManager.turnToAct(context, AddMemberActivity.class);
                break;
            case R.id.rl_myachievement:
                UIManager.turnToAct(context, MyAchievementActivity.class);
                break;
            case R.id.tv_scan_home:
                ToastUtil.showShort(context, "暂未开通");

                break;
            default:
                break;
        }
    }

    /**
     * Only anchorView's context is used, to inflate the layout. Placement is always computed from
     * tvTypeHome, whatever view is passed in.
     */
    public PopupWindow showTipPopupWindow(View anchorView, final View.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        TextView tvPlayContent1 = (TextView) contentView.findViewById(R.id.tip_text1);
        TextView tvPlayContent2 = (TextView) contentView.findViewById(R.id.tip_text2);
        TextView tvPlayContent3 = (TextView) contentView.findViewById(R.id.tip_text3);

        // measure(0, 0) passes an UNSPECIFIED spec in both directions, so the measured size is the
        // layout's natural size. The popup is created at exactly that size.
        contentView.measure(0, 0);//用于获取contentView的宽度高度
        int measuredWidth = contentView.getMeasuredWidth();
        int measuredHeight = contentView.getMeasuredHeight();
        // The final false makes the popup non-focusable from the start. This matches
        // setFocusable(false) below, so the page behind it keeps its focus.
        PopupWindow popupWindow = new PopupWindow(contentView, measuredWidth, measuredHeight, false);

        // Each option follows the same order: it dismisses the popup, refills the counters from
        // that period's list in homeBean, then updates the label text to match the period.
        tvPlayContent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initBottomData(homeBean.getTodayMaps());

                tvTypeHome.setText("今日");
            }
        });
        tvPlayContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initBottomData(homeBean.getWeekMaps());

                tvTypeHome.setText("本周");

            }
        });
        tvPlayContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initBottomData(homeBean.getMonthMaps());

                tvTypeHome.setText("本月");

            }
        });
        // A tap on the popup body outside the three options also dismisses it and then calls the
        // caller's listener with the tapped view.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onClickListener.onClick(v);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());// 要为popWindow设置一个背景才有效，设置空的数据防止出现无点击反应的情况
        popupWindow.setOutsideTouchable(true);//设置点击窗口外边窗口消失
        popupWindow.setTouchable(true);// 设置popupWindow可点击
        popupWindow.setFocusable(false);//设置popupWindow不获取焦点

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                //因为我们要监听点击空白处让popWindow消失所以设置为false
            }
        });
        // Places the popup just below the label and shifted left by 10 dp. For example, a label at
        // screen (300, 500) that is 40 px tall, with dp2px returning 30, shows the popup at (270,
        // 540).
        int[] location = new int[2];
        tvTypeHome.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        popupWindow.showAtLocation(tvTypeHome, Gravity.NO_GRAVITY, x - DimenUtils.dp2px(context, 10), y + tvTypeHome.getHeight());

        return popupWindow;

    }

    /**
     * Each entry's type picks a counter: 1 is group classes, 2 is small classes, 3 is coach
     * classes and 4 is follow-ups. Other types are ignored. A type missing from the list leaves
     * that counter's old text, and a repeated type ends with the last entry's value. For example,
     * [{type 2, num "3"}, {type 4, num "5"}] sets the small-class and follow-up counters and
     * leaves the other two as they were.
     */
    private void initBottomData(ArrayList<HomeBean.TodayMapsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                tvGroupHome.setText(list.get(i).getNum());
            } else if (list.get(i).getType() == 2) {
                tvSmallHome.setText(list.get(i).getNum());
            } else if (list.get(i).getType() == 3) {
                tvCoachHome.setText(list.get(i).getNum());
            } else if (list.get(i).getType() == 4) {
                tvFollowPeople.setText(list.get(i).getNum());
            }

        }
    }

    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View anchorView) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);

        // 布局完毕后的contentView x方向的偏移量
        int[] contentLocation = new int[2];
        contentView.getLocationOnScreen(contentLocation);
        int contentX = contentLocation[0];

        // 获得anchor控件中心点的坐标
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        int anchorCenterX = anchorLocation[0] - contentX + anchorView.getWidth() / 2;
        // 让箭头的中心点与anchor的中心点保持x方向上的一致
        int upArrowLeftMargin = anchorCenterX - upArrow.getWidth() / 2;
        popupWindow.isAboveAnchor();
        upArrow.setVisibility(View.GONE);
        popupWindow.isAboveAnchor();
        downArrow.setVisibility(View.GONE);

        //布局完毕后调整箭头的x方向偏移量
        ((RelativeLayout.LayoutParams) upArrow.getLayoutParams()).leftMargin = upArrowLeftMargin;
        ((RelativeLayout.LayoutParams) downArrow.getLayoutParams()).leftMargin = upArrowLeftMargin;
    }
}
