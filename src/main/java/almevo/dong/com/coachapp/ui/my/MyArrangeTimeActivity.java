/*
 * Shows one week of a coach's schedule as seven day rows, and lets the coach lock or unlock time
 * slots for a chosen day. onResume builds the list adapter, then computes the week header and the
 * seven dates from the week offset dayweek, then requests that week's schedule from the server and
 * turns it into one row per weekday. Tapping a row opens a bottom popup whose grid of slots is
 * loaded for that date. The selection lives in the static map CoachTimeMutiAdapter.isSelected: an
 * EventCoachTime event relabels the OK button from it, and the OK handler turns it into a lock or
 * unlock request. A Handler stops the refresh animation once the weekly request finishes.
 */
package almevo.dong.com.coachapp.ui.my;

import almevo.dong.com.coachapp.constants.Urls;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.CoachTimeMutiAdapter;
import almevo.dong.com.coachapp.adapter.my.MyArrangeTimeAdapter;
import almevo.dong.com.coachapp.bean.my.CoachLockTimeBean;
import almevo.dong.com.coachapp.bean.my.MyArrangeTimeBean;
import almevo.dong.com.coachapp.bean.my.MyArrangeTimeData;
import almevo.dong.com.coachapp.event.EventCoachTime;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.DateUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class MyArrangeTimeActivity extends BaseActivity {
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.iv_lastweek)
    ImageView ivLastweek;
    @BindView(R.id.tv_date_arrange)
    TextView tvDateArrange;
    @BindView(R.id.iv_nextweek)
    ImageView ivNextweek;
    @BindView(R.id.ll_date_arrange)
    LinearLayout llDateArrange;
    @BindView(R.id.xrv_myarrange)
    XRefreshView xrvMyarrange;
    @BindView(R.id.lv_myarrange)
    ListView lvMyarrange;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    private PopupWindow popupWindow;
    private MyArrangeTimeAdapter myArrangeTimeAdapter;
    /**
     * Index 0 is Monday and 6 is Sunday, the same order as weekDateList, so one position indexes
     * both.
     */
    public static String[] WEEK = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Read from the refresh view when a pull refresh ends (message 1) and restored in
     * initListener, so the header can keep the last refresh time.
     */
    private long lastRefreshTime;
    private View contentView;
    private GridView gvSubtime;
    private CoachTimeMutiAdapter coachTimeMutiAdapter;
    /**
     * Slots for the date shown in the open popup; the keys of isSelected are indexes into this
     * list, so it must be replaced together with the grid adapter.
     */
    private ArrayList<CoachLockTimeBean> courseListBeans;
    private ArrayList<MyArrangeTimeBean> myArrangeTimeBeans;
    private String startTime = "";
    private String endTime = "";
    private TextView tv_ok_subtime;
    /**
     * what 1 ends a pull-down refresh and records its time; what 2 ends load-more. Both messages
     * come from the initData callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrvMyarrange.stopRefresh();
                    lastRefreshTime = xrvMyarrange.getLastRefreshTime();
                    break;
                case 2:
                    xrvMyarrange.stopLoadMore();
                    break;
            }
        }
    };
    private MyArrangeTimeData myArrangeTimeData;
    private ArrayList<String> weekDateList;
    private String startDate = "";
    private String endDate = "";
    /**
     * Comma-joined times of the slots being locked or unlocked, with a trailing comma; two slots
     * with times A and B give "A,B,".
     */
    private String startTimes = "";
    /**
     * Week offset from the current week: 0 is this week, -1 the previous one and +1 the next. Only
     * the arrow buttons change it.
     */
    private int dayweek = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_arrange_time);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check prevents that when
        // onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list adapter is rebuilt and the week is fetched again each
        // time the screen comes back to the front.
        initView();
        initListener();
    }

    private void initView() {
        myArrangeTimeAdapter = new MyArrangeTimeAdapter(this);
        lvMyarrange.setAdapter(myArrangeTimeAdapter);
        initWeekData();
    }

    private void initWeekData() {
        // Order matters: startDate, endDate and weekDateList must be set before initData, which
        // sends the first two and reads weekDateList by index in its callback.
        getTopDate();
        getWeekDate();
        initData();
    }

    private void getWeekDate() {
        //根据时间拼接日期list
        weekDateList = new ArrayList<>();
        // getWeekData counts its day from 1 for Monday, so i + 1 maps list index 0 to Monday and
        // index 6 to Sunday.
        for (int i = 0; i < 7; i++) {
            weekDateList.add(getWeekData(i + 1));
        }
    }

    private void getTopDate() {
        startDate = DateUtil.getWeekFirstData(dayweek);
        endDate = DateUtil.getWeekLastData(dayweek);
        //头部时间
        startTime = startDate.split("-")[1] + "月" + startDate.split("-")[2] + "日";
        endTime = endDate.split("-")[1] + "月" + endDate.split("-")[2] + "日";
        tvDateArrange.setText(startTime + "-" + endTime);
    }

    private void initListener() {
        xrvMyarrange.setCustomHeaderView(new CustomHeaderView(this)); // 设置头部
        xrvMyarrange.setPullRefreshEnable(true);//是否可以下拉
        // Pull-up is off, yet onLoadMore below still reloads the week if the view ever calls it.
        xrvMyarrange.setPullLoadEnable(false);//是否可以上拉
        xrvMyarrange.restoreLastRefreshTime(lastRefreshTime);
        xrvMyarrange.setMoveHeadWhenDisablePullRefresh(true);
        xrvMyarrange.setAutoRefresh(false);
        xrvMyarrange.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                initData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                initData();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

        });
        // The child click's position is the row index 0–6 and becomes the index into weekDateList
        // and WEEK inside the popup.
        myArrangeTimeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                //点击条目后弹出排班时段选择窗口
                showTimePop(position);
            }
        });
    }

    /**
     * A new layout and popup are built on every tap, and the dim overlay stays visible until the
     * popup's dismiss listener hides it.
     */
    private void showTimePop(int position) {
        //点击事件弹出的popwindow方法
        rlBlackBg.setVisibility(View.VISIBLE);
        //初始化popwindow布局
        contentView = LayoutInflater.from(MyArrangeTimeActivity.this).inflate(R.layout.dialog_arrange_time, null);
        gvSubtime = (GridView) contentView.findViewById(R.id.gv_subtime);
        TextView tv_cancel_subtime = (TextView) contentView.findViewById(R.id.tv_cancel_subtime);
        tv_ok_subtime = (TextView) contentView.findViewById(R.id.tv_ok_subtime);
        TextView tv_duration_timedialog = (TextView) contentView.findViewById(R.id.tv_duration_timedialog);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background is what lets PopupWindow close on a touch outside it, together with
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击弹窗以外的区域消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        // The grid stays empty until this request answers, because its adapter is only set in the
        // callback.
        getArrangeTime(position);
        // Title for the chosen day, built as month月day日 followed by the weekday label and 排班时段.
        tv_duration_timedialog.setText(weekDateList.get(position).split("-")[1] + "月" + weekDateList.get(position).split("-")[2] + "日 " + WEEK[position] + " 排班时段");
        tv_cancel_subtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_ok_subtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String times = "";
                String flag = "";
                // The keys of isSelected are positions in courseListBeans. flag is the flag of
                // the first key visited, as on the button label, and only slots with that flag
                // are sent.
                for (Integer key : CoachTimeMutiAdapter.isSelected.keySet()) {
                    if (times.equals("")) {
                        flag = courseListBeans.get(key).getFlag();
                    }
                    if (courseListBeans.get(key).getFlag().equals(flag)) {
                        times += courseListBeans.get(key).getTime() + ",";
                    }
                }
                startTimes = times;
                // A request is sent only when at least one slot was collected; flag "0" locks the
                // slots, "2" unlocks them, and any other flag sends nothing.
                if (startTimes != "") {
                    if (flag.equals("0")) {
                        //锁定时间接口
                        lockTime(position);
                    } else if (flag.equals("2")) {
                        //解锁时间接口
                        unLockTime(position);
                    }
                }
            }
        });
    }

    /**
     * Sends the chosen date, the coach id and the joined slot times; the popup stays open.
     */
    private void unLockTime(int position) {
        OkGo.<String>get(Urls.COACHTIME_UNLOCK)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("date", weekDateList.get(position))
                .params("coachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("startTimes", startTimes)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ToastUtil.showShort(MyArrangeTimeActivity.this, "解锁成功！");
                        // Reloads the grid for the same day so the slots show their new flags.
                        getArrangeTime(position);
                    }
                });
    }

    private void lockTime(int position) {
        //锁定不可以被预约
        OkGo.<String>get(Urls.COACHTIME_LOCK)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("date", weekDateList.get(position))
                .params("coachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("startTimes", startTimes)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ToastUtil.showShort(MyArrangeTimeActivity.this, "锁定成功！");
                        // Reloads the grid for the same day so the slots show their new flags.
                        getArrangeTime(position);
                    }
                });
    }

    /**
     * The shop id is sent as well as the coach id and the date. The reply gives the slots and
     * their flags for that day.
     */
    private void getArrangeTime(int position) {
        //点击选择时段弹窗被锁定的
        OkGo.<String>get(Urls.COACHLOCKTIME_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("date", weekDateList.get(position))
                .params("coachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("shopId", SharedPreferencesHelper.getInstance().getShopId())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonParser jsonParser = new JsonParser();
                        // The body has to be a JSON array; Gson's getAsJsonArray throws
                        // IllegalStateException on any other JSON type.
                        JsonArray jsonObject = jsonParser.parse(response.body()).getAsJsonArray();
                        courseListBeans = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement user : jsonObject) {
                            //解析为CoachLockTimeBean
                            CoachLockTimeBean coachLockTimeBean = gson.fromJson(user, CoachLockTimeBean.class);
                            courseListBeans.add(coachLockTimeBean);
                        }
                        // A new grid adapter replaces the old one on each load, including reloads
                        // after a lock or unlock.
                        coachTimeMutiAdapter = new CoachTimeMutiAdapter(MyArrangeTimeActivity.this, courseListBeans);
                        gvSubtime.setAdapter(coachTimeMutiAdapter);
                    }

                });
    }

    private void initData() {
        // The row list is cleared before the request, so rows from the previous week are never
        // mixed in.
        myArrangeTimeBeans = new ArrayList<>();
        OkGo.<String>get(Urls.COACHTIME_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("coachIdes", SharedPreferencesHelper.getInstance().getCoachId())
                .params("startDate", startDate)
                .params("endDate", endDate)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            myArrangeTimeData = gson.fromJson(response.body(), MyArrangeTimeData.class);
                            // mPullRefreshing tells whether a pull-down refresh or load-more is
                            // running, so the right animation is stopped.
                            if (xrvMyarrange.mPullRefreshing) {
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                            // Seven rows are always built from weekDateList and WEEK; without a
                            // link section in the reply they carry only the date and weekday, with
                            // no time list.
                            for (int i = 0; i < 7; i++) {
                                MyArrangeTimeBean myArrangeTimeBean = new MyArrangeTimeBean();
                                myArrangeTimeBean.setDate(weekDateList.get(i));
                                myArrangeTimeBean.setWeek(WEEK[i]);
                                // A plain substring test on the raw body; when it matches, the
                                // first element of link holds one time list per weekday, read as
                                // MONDAY1 through SUNDAY1.
                                if (response.body().contains("link")) {
                                    if (i == 0) {
                                        myArrangeTimeBean.setTimeList(myArrangeTimeData.getLink().get(0).getMONDAY1());
                                    } else if (i == 1) {
                                        myArrangeTimeBean.setTimeList(myArrangeTimeData.getLink().get(0).getTUESDAY1());
                                    } else if (i == 2) {
                                        myArrangeTimeBean.setTimeList(myArrangeTimeData.getLink().get(0).getWEDNESDAY1());
                                    } else if (i == 3) {
                                        myArrangeTimeBean.setTimeList(myArrangeTimeData.getLink().get(0).getTHURSDAY1());
                                    } else if (i == 4) {
                                        myArrangeTimeBean.setTimeList(myArrangeTimeData.getLink().get(0).getFRIDAY1());
                                    } else if (i == 5) {
                                        myArrangeTimeBean.setTimeList(myArrangeTimeData.getLink().get(0).getSATURDAY1());
                                    } else if (i == 6) {
                                        myArrangeTimeBean.setTimeList(myArrangeTimeData.getLink().get(0).getSUNDAY1());
                                    }
                                }
                                myArrangeTimeBeans.add(myArrangeTimeBean);
                            }
                            Log.d("arrangetime", myArrangeTimeBeans.toString());
                            myArrangeTimeAdapter.setData(myArrangeTimeBeans);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The refresh animation is also stopped on failure, or the header would
                        // keep spinning.
                        if (xrvMyarrange.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_scan_back, R.id.iv_lastweek, R.id.iv_nextweek})
    public void onViewClicked(View view) {

        // Each arrow moves dayweek by one week and recomputes the header, the dates and the
        // schedule.
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.iv_lastweek:
                dayweek--;
                initWeekData();
                break;
            case R.id.iv_nextweek:
                dayweek++;
                initWeekData();
                break;
        }
    }

    /**
     * The same yyyy-MM-dd pattern is split on "-" when the header and the popup title are built.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Returns the date of weekday i (1 for Monday to 7 for Sunday) in the week chosen by dayweek.
     * Calendar counts Sunday as 1, so dayOfWeek runs 0–6 with Sunday as 0, and Sunday is treated
     * as 7. On a Wednesday dayOfWeek is 3, so i = 1 adds -3 + 1 = -2 days to reach Monday. On a
     * Sunday it adds -7 + 1 = -6, the Monday of the week that ends today. Each step of dayweek
     * adds 7 more days.
     */
    public String getWeekData(int i) {
        //获取本周时间
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        cal.add(Calendar.DAY_OF_MONTH, -(dayOfWeek == 0 ? 7 : dayOfWeek) + i + dayweek * 7);
        Date datei = cal.getTime();
        String dates = dateFormat.format(datei);
        return dates;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventCoachTime event) {
        // Delivered on the main thread after the grid selection changes; an empty selection
        // disables the OK button.
        Set<Integer> keySet = CoachTimeMutiAdapter.isSelected.keySet();
        Iterator<Integer> it = keySet.iterator();
        if (keySet.size() > 0) {
            tv_ok_subtime.setEnabled(true);
            if (it.hasNext()) {
                //第一个已选择的key
                Integer key = it.next();
                //设置button状态
                if (courseListBeans.get(key).getFlag().equals("2")) {
                    tv_ok_subtime.setText("解锁时段");
                } else {
                    tv_ok_subtime.setText("锁定时段");
                }
            }
        } else {
            tv_ok_subtime.setEnabled(false);
        }
    }
}
