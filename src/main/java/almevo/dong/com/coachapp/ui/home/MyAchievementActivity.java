/*
 * Shows a coach's sales figures for a chosen date range and order type. The two drop-down tabs set
 * the `type`, `startTime` and `endTime` fields, and `initData` sends them as a GET request with
 * the stored token. The response is parsed into `myAchievementBean`, which is then shared by the
 * text views, both pie charts (`AnimatedPieView` and `PieView`) and the order list.
 * Pull-to-refresh runs the same request again. The `Handler` then stops the refresh header once
 * the callback returns.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.ListDropDownAdapter;
import almevo.dong.com.coachapp.adapter.home.MyAchieveOrderAdapter;
import almevo.dong.com.coachapp.bean.home.MyAchievementBean;
import almevo.dong.com.coachapp.bean.home.PieEntry;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.view.DropDownMenu;
import almevo.dong.com.coachapp.view.NoSlidingListView;
import almevo.dong.com.coachapp.view.PieView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

/*
**我的业绩界面
*/
public class MyAchievementActivity extends BaseActivity {


    //DropDownMenu相关
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    /**
     * Tab labels are matched by index to `popupViews`, so the date list must be added first and
     * the type list second.
     */
    private String headers[] = {"日期", "类型"};
    private String datasDate[] = {"全部", "今日", "本周", "本月", "三个月内", "半年内"};
    private String datasType[] = {"全部", "新办卡", "续卡", "售课", "其他消费"};
    /**
     * Runs parallel to `datasType` by index and supplies the `type` request parameter. "全部" maps
     * to the empty string, and position 2 ("续卡") sends "2".
     */
    private String[] typeIds = {"", "1", "2", "3","4"};
    private ListDropDownAdapter dataAdapter, dataTypeAdapter;
    private ArrayList<View> popupViews = new ArrayList<>();
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    //饼状图相关
    private AnimatedPieView apv_myachievement;
    /**
     * US symbols force a dot as the decimal separator, so `Float.parseFloat` can read the
     * formatted text back on any device locale; 25 formats as "25.00".
     */
    private DecimalFormat format = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private TextView desc1;


    //接口相关
    private MyAchievementBean myAchievementBean;
    /**
     * An empty value means all types. It keeps its value when only the date tab changes.
     */
    private String type ="";
    private TextView tv_all_myachievement,tv_today_achievement,tv_today_ordernum,tv_recharge_myachievement,tv_course_myachievement,
            tv_card_myachievement,tv_other_myachievement;
    private PieView csv_report;


    private MyAchieveOrderAdapter myAchieveOrderAdapter;
    private NoSlidingListView nslv_myachievement;

    /**
     * Gives every date-range boundary the form yyyy-MM-dd. The time of day is dropped, so a
     * boundary covers a whole calendar day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    //下啦刷新
    private LinearLayout rl_home_bottom,ll_nodata;
    private XRefreshView xrv_home;
    /**
     * Written by the handler after each pull refresh. `initListener` reads it only once, at
     * creation.
     */
    private long lastRefreshTime;
    private TextView tv_nodata;
    private ImageView iv_nodata;
    /**
     * When both `startTime` and `endTime` are empty, the request has no date limit. Both are set
     * together by `getDate`.
     */
    private String startTime="";
    private String endTime="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_achievement);
        // Binding must come before `initContent`, which already uses the bound `dropDownMenu`.
        ButterKnife.bind(this);
        initContent();
    }

    private void initContent() {
        //dropdownmenu相关
        popupViews = new ArrayList<>();
        // The date list is built first so that it sits at index 0 of `popupViews`, under the "日期"
        // header.
        ListView dataView = new ListView(this);
        dataView.setDividerHeight(0);
        dataAdapter = new ListDropDownAdapter(this, Arrays.asList(datasDate));
        dataView.setAdapter(dataAdapter);
        popupViews.add(dataView);
        ListView dataTypeView = new ListView(this);
        dataTypeView.setDividerHeight(0);
        dataTypeAdapter = new ListDropDownAdapter(this, Arrays.asList(datasType));
        dataTypeView.setAdapter(dataTypeAdapter);
        popupViews.add(dataTypeView);

        // Marks the row as checked, relabels the tab and closes the menu. It then calls `getDate`,
        // which recomputes the range and reloads with the current `type`.
        dataView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter.setCheckItem(position);
                dropDownMenu.setTabText(datasDate[position]);
                dropDownMenu.closeMenu();
                getDate(position);

            }
        });
        // Stores the chosen type id before calling `initData`, so the request uses the new type
        // with the date range already chosen.
        dataTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataTypeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(datasType[position]);
                type = typeIds[position];
                initData();
                dropDownMenu.closeMenu();
            }
        });
        // All content widgets are looked up in this inflated view, not in the activity layout. The
        // view becomes the page body beneath the drop-down menu.
        View popView = LayoutInflater.from(this).inflate(R.layout.myachievement_contentview,
                null);
        apv_myachievement = popView.findViewById(R.id.apv_myachievement);
        desc1 = popView.findViewById(R.id.desc1);
        tv_all_myachievement = popView.findViewById(R.id.tv_all_myachievement);
        tv_today_achievement = popView.findViewById(R.id.tv_today_achievement);
        tv_today_ordernum = popView.findViewById(R.id.tv_today_ordernum);
        tv_recharge_myachievement = popView.findViewById(R.id.tv_recharge_myachievement);
        tv_course_myachievement = popView.findViewById(R.id.tv_course_myachievement);
        tv_card_myachievement = popView.findViewById(R.id.tv_card_myachievement);
        tv_other_myachievement = popView.findViewById(R.id.tv_other_myachievement);
        csv_report = popView.findViewById(R.id.csv_report);

        nslv_myachievement = popView.findViewById(R.id.nslv_myachievement);
        rl_home_bottom = popView.findViewById(R.id.rl_home_bottom);
        ll_nodata = popView.findViewById(R.id.ll_nodata);
        iv_nodata = popView.findViewById(R.id.iv_nodata);
        tv_nodata = popView.findViewById(R.id.tv_nodata);
        xrv_home = popView.findViewById(R.id.xrv_home);
        iv_nodata.setImageResource(R.mipmap.noorder);
        tv_nodata.setText("暂无订单");
        // The list shows the "暂无订单" image and text whenever its adapter has no rows.
        nslv_myachievement.setEmptyView(ll_nodata);
        initListener();
        // Loads data for the default filters: all dates and all types.
        initData();
        tv_all_myachievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(MyAchievementActivity.this,AllOrderActivity.class);
            }
        });
        // Called after both popup lists exist, because each header is paired with the popup view
        // at the same index.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, popView);
    }

    /**
     * Only pull-down refresh is enabled. Both callbacks reload the full data set, because there is
     * no paging.
     */
    private void initListener() {
        //下啦刷新
        xrv_home.setCustomHeaderView(new CustomHeaderView(this));
        xrv_home.setPullRefreshEnable(true);
        xrv_home.setPullLoadEnable(false);
        xrv_home.restoreLastRefreshTime(lastRefreshTime);
        xrv_home.setMoveHeadWhenDisablePullRefresh(true);
        xrv_home.setAutoRefresh(false);
        xrv_home.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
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

    }


    /*
      根据已经选择的日期找到对应时间
    **/
    private void getDate(int position) {
        if (position == 0) {
            startTime = "";
            endTime = "";
        } else if (position == 1) {
            startTime = getTodayData();
            endTime = getTodayData();
        } else if (position == 2) {
            startTime = getWeekFirstData();
            endTime = getWeekLastData();
        } else if (position == 3) {
            startTime = getMonthFirstData();
            endTime = getMonthLastData();
        }else if (position == 4) {
            startTime = getThreeMonthData(3);
            endTime = getTodayData();
        }
        else if (position == 5) {
            startTime = getThreeMonthData(6);
            endTime = getTodayData();
        }
        initData();
    }
    /*
        获取若干个月之前的日期
    * */
    private String getThreeMonthData(int month) {
        Date d1 = new Date();
        Date d2;
        Calendar c = Calendar.getInstance();
        //往前推 month 个月
        c.setTime(d1);
        c.add(Calendar.MONTH, -month);
        d2 = c.getTime();
        String time = dateFormat.format(d2);
        return time;
    }


    /*
        获取当前月的最后一天
    * */
    private String getMonthLastData() {
        Calendar calendar = Calendar.getInstance();
        // `getActualMaximum` gives 28 to 31 for the current month, so the result is the month's
        // last day.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return dateFormat.format(calendar.getTime());
    }

    /*
            获取当前月的第一天
        * */
    private String getMonthFirstData() {
        Calendar calendar = Calendar.getInstance();
        // Adding zero months changes nothing; only setting the day to 1 affects the result.
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return dateFormat.format(calendar.getTime());
    }
    /*
           获取当天的时间
       * */

    private String getTodayData() {
        Date d1 = new Date();
        Date d2;
        Calendar c = Calendar.getInstance();
        //今日
        c.setTime(d1);
        // Adding zero days changes nothing, so this returns today's date.
        c.add(Calendar.DAY_OF_MONTH, 0);
        d2 = c.getTime();
        String time = dateFormat.format(d2);
        return time;
    }
    /*
        获取本周的第一天
    * */
    private String getWeekFirstData() {
        Date d2;
        Calendar c = Calendar.getInstance();
        // `DAY_OF_WEEK` runs from Sunday=1 to Saturday=7. Subtracting 1 gives Monday=1, and
        // Sunday's 0 is remapped to 7, so weeks start on Monday. On a Wednesday the value is 3,
        // and adding -2 days gives Monday.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        d2 = c.getTime();
        String time = dateFormat.format(d2);
        return time;
    }

    /*
       获取一周中的最后一天
   * */
    private String getWeekLastData() {
        Date d2;
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        // Moves forward to Sunday. On a Wednesday (3) it adds 4 days, and on a Sunday (7) it adds
        // 0, so Sunday is its own week's end.
        c.add(Calendar.DATE, -day_of_week + 7);
        d2 = c.getTime();
        String time = dateFormat.format(d2);
        return time;
    }

    /**
     * A new adapter is built for every successful response, so the list is fully replaced. It
     * needs `myAchievementBean` to be set already.
     */
    private void initListView() {
        myAchieveOrderAdapter = new MyAchieveOrderAdapter(this);
        nslv_myachievement.setAdapter(myAchieveOrderAdapter);
        nslv_myachievement.setFocusable(false);
        myAchieveOrderAdapter.setData(myAchievementBean.getOrderList());
    }

    /*
    饼状图赋值
    * */
    private void initView() {
        AnimatedPieViewConfig config = new AnimatedPieViewConfig();
        float a, b, c, d;
        // `Float.parseFloat` throws if any amount string is null or not a number.
        if (Float.parseFloat(myAchievementBean.getSumMoney()) != 0) {
            a = (Float.parseFloat(myAchievementBean.getRenewMoney()) / Float.parseFloat(myAchievementBean.getSumMoney())) * 100;
            b = (Float.parseFloat(myAchievementBean.getClassMoney()) / Float.parseFloat(myAchievementBean.getSumMoney())) * 100;
            c = (Float.parseFloat(myAchievementBean.getOtherMoney()) / Float.parseFloat(myAchievementBean.getSumMoney())) * 100;
            d = (Float.parseFloat(myAchievementBean.getBuyCardMoney()) / Float.parseFloat(myAchievementBean.getSumMoney())) * 100;
        } else {
            a = 0;
            b = 0;
            c = 0;
            d = 0;
        }
        // When every share is zero, the chart draws four equal 25% slices so it is not blank.
        // Tapping a slice then shows its label with 0.00元.
        if (a ==0&&b==0&&c==0&&d==0){
            config.startAngle(-90)// 起始角度
                    .addData(new SimplePieInfo(Float.parseFloat(format.format(25)), Color.parseColor("#FFA00E"), "卡充值业绩"))
                    .addData(new SimplePieInfo(Float.parseFloat(format.format(25)), Color.parseColor("#6E15EF"), "售卡业绩"))
                    .addData(new SimplePieInfo(Float.parseFloat(format.format(25)), Color.parseColor("#24C89B"), "其他业绩"))
                    .addData(new SimplePieInfo(Float.parseFloat(format.format(25)), Color.parseColor("#1A7DFF"), "售课业绩"))
                    .strokeWidth(55) // 画笔宽度
                    .pieRadius(180) // 半径
                    .selectListener(new OnPieSelectListener<IPieInfo>() {
                        @Override
                        public void onSelectPie(IPieInfo pieInfo, boolean isFloatUp) {
                            desc1.setText(pieInfo.getDesc() + "\n" + pieInfo.getValue() + "%\n0.00元");
                            desc1.setTextColor(pieInfo.getColor());
                        }
                    })
                    .floatShadowRadius(0)// 浮起高度
                    .duration(1000)// 动画时长
            ;
        }else
        config.startAngle(-90)// 起始角度
                .addData(new SimplePieInfo(a, Color.parseColor("#FFA00E"), "卡充值业绩"))
                .addData(new SimplePieInfo(d, Color.parseColor("#6E15EF"), "售卡业绩"))
                .addData(new SimplePieInfo(c, Color.parseColor("#24C89B"), "其他业绩"))
                .addData(new SimplePieInfo(b, Color.parseColor("#1A7DFF"), "售课业绩"))
                .strokeWidth(55) // 画笔宽度
                .pieRadius(180) // 半径
                .selectListener(new OnPieSelectListener<IPieInfo>() {
                    @Override
                    public void onSelectPie(IPieInfo pieInfo, boolean isFloatUp) {
                        // The listener picks the amount to show by comparing the slice
                        // description. The labels here must therefore match those passed to
                        // `addData` exactly.
                        if (pieInfo.getDesc().equals("卡充值业绩")) {
                            desc1.setText(pieInfo.getDesc() + "\n" + pieInfo.getValue() + "%\n" + format.format(Double.parseDouble(myAchievementBean.getRenewMoney())) + "元");
                        } else if (pieInfo.getDesc().equals("售卡业绩")) {
                            desc1.setText(pieInfo.getDesc() + "\n" + pieInfo.getValue() + "%\n" + format.format(Double.parseDouble(myAchievementBean.getBuyCardMoney())) + "元");
                        } else if (pieInfo.getDesc().equals("其他业绩")) {
                            desc1.setText(pieInfo.getDesc() + "\n" + pieInfo.getValue() + "%\n" + format.format(Double.parseDouble(myAchievementBean.getOtherMoney())) + "元");
                        } else if (pieInfo.getDesc().equals("售课业绩")) {
                            desc1.setText(pieInfo.getDesc() + "\n" + pieInfo.getValue() + "%\n" + format.format(Double.parseDouble(myAchievementBean.getClassMoney())) + "元");
                        }
                        // The caption takes the colour of the selected slice.
                        desc1.setTextColor(pieInfo.getColor());
                    }
                })
                .floatShadowRadius(0)// 浮起高度
                .duration(1000)// 动画时长
        ;
        // The config must be applied before `start` runs the 1000 ms animation.
        apv_myachievement.applyConfig(config);
        apv_myachievement.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {
        // `tag(this)` groups the request under this activity. The token comes from
        // `SharedPreferencesHelper` and goes in the Authorization header.
        OkGo.<String>get(Urls.MYACHIEVEMENT)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("type", type)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new StringCallback<String>(this, true) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        //停止
                        if (xrv_home.mPullRefreshing == true) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        Gson gson = new Gson();
                        // The whole response body is parsed into the bean. The amounts are read
                        // back as strings by the setters below.
                        myAchievementBean = gson.fromJson(response.body(), MyAchievementBean.class);

                        // The bean has to be assigned before these calls, because the text views,
                        // both charts and the order list all read it.
                        tv_today_achievement.setText(myAchievementBean.getSumMoney());
                        tv_today_ordernum.setText("" + myAchievementBean.getNum());
                        tv_recharge_myachievement.setText(myAchievementBean.getRenewMoney());
                        tv_course_myachievement.setText(myAchievementBean.getClassMoney());
                        tv_card_myachievement.setText(myAchievementBean.getBuyCardMoney());
                        tv_other_myachievement.setText(myAchievementBean.getOtherMoney());
                       //饼状图
                        initView();
                        initListView();
                        initPieView();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the refresh indicator is stopped; the figures from the
                        // previous load stay on screen.
                        super.onError(response);
                        if (xrv_home.mPullRefreshing == true) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }


                });

    }


    /*
     *饼状图2
     **/
    private void initPieView() {
        // The colours and the data are both lists matched by index, so `createColors` and
        // `createData` must keep the same category order.
        csv_report.setHoleColor(Color.parseColor("#FFFFFF"));
        csv_report.setColors(createColors());
        csv_report.setData(createData());
    }
    /**
     * Computes the same percentages as `initView`, but in the order recharge, course, other, card
     * sale. Each entry also carries its raw amount string.
     */
    private ArrayList<PieEntry> createData() {
        float a, b, c, d;
        if (Float.parseFloat(myAchievementBean.getSumMoney()) != 0) {
            a = (Float.parseFloat(myAchievementBean.getRenewMoney()) / Float.parseFloat(myAchievementBean.getSumMoney())) * 100;
            b = (Float.parseFloat(myAchievementBean.getClassMoney()) / Float.parseFloat(myAchievementBean.getSumMoney())) * 100;
            c = (Float.parseFloat(myAchievementBean.getOtherMoney()) / Float.parseFloat(myAchievementBean.getSumMoney())) * 100;
            d = (Float.parseFloat(myAchievementBean.getBuyCardMoney()) / Float.parseFloat(myAchievementBean.getSumMoney())) * 100;
        } else {
            a = 0;
            b = 0;
            c = 0;
            d = 0;
        }
        ArrayList<PieEntry> strings = new ArrayList<>();
        // All-zero shares become four 25% placeholder entries, while each entry still carries its
        // real amount.
        if (a==0&&b==0&&c==0&&d==0){
            strings.add(new PieEntry(25, "卡充值业绩", myAchievementBean.getRenewMoney()));
            strings.add(new PieEntry(25, "售课业绩", myAchievementBean.getClassMoney()));
            strings.add(new PieEntry(25, "其他业绩", myAchievementBean.getOtherMoney()));
            strings.add(new PieEntry(25, "售卡业绩", myAchievementBean.getBuyCardMoney()));
        }else if (a==100){
            strings.add(new PieEntry(100, "卡充值业绩", myAchievementBean.getRenewMoney()));
            strings.add(new PieEntry(0, "售课业绩", myAchievementBean.getClassMoney()));
            strings.add(new PieEntry(0, "其他业绩", myAchievementBean.getOtherMoney()));
            strings.add(new PieEntry(0, "售卡业绩", myAchievementBean.getBuyCardMoney()));
        }else if (b==100){
            strings.add(new PieEntry(0, "卡充值业绩", myAchievementBean.getRenewMoney()));
            strings.add(new PieEntry(100, "售课业绩", myAchievementBean.getClassMoney()));
            strings.add(new PieEntry(0, "其他业绩", myAchievementBean.getOtherMoney()));
            strings.add(new PieEntry(0, "售卡业绩", myAchievementBean.getBuyCardMoney()));
        }else if (c==100){
            strings.add(new PieEntry(0, "卡充值业绩", myAchievementBean.getRenewMoney()));
            strings.add(new PieEntry(0, "售课业绩", myAchievementBean.getClassMoney()));
            strings.add(new PieEntry(100, "其他业绩", myAchievementBean.getOtherMoney()));
            strings.add(new PieEntry(0, "售卡业绩", myAchievementBean.getBuyCardMoney()));
        }else if (d==100){
            strings.add(new PieEntry(0, "卡充值业绩", myAchievementBean.getRenewMoney()));
            strings.add(new PieEntry(0, "售课业绩", myAchievementBean.getClassMoney()));
            strings.add(new PieEntry(0, "其他业绩", myAchievementBean.getOtherMoney()));
            strings.add(new PieEntry(100, "售卡业绩", myAchievementBean.getBuyCardMoney()));
        }else {
            strings.add(new PieEntry(a, "卡充值业绩", myAchievementBean.getRenewMoney()));
            strings.add(new PieEntry(b, "售课业绩", myAchievementBean.getClassMoney()));
            strings.add(new PieEntry(c, "其他业绩", myAchievementBean.getOtherMoney()));
            strings.add(new PieEntry(d, "售卡业绩", myAchievementBean.getBuyCardMoney()));

        }

        return strings;
    }

    /**
     * 创建颜色集合
     */
    private ArrayList<Integer> createColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFA00E"));
        colors.add(Color.parseColor("#1A7DFF"));
        colors.add(Color.parseColor("#24C89B"));
        colors.add(Color.parseColor("#6E15EF"));
        return colors;
    }

    /**
     * Built during field initialisation, so it is bound to the main thread's looper. Refresh-view
     * calls made from here therefore run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrv_home.stopRefresh();
                    // Saves the time of the refresh that just finished into `lastRefreshTime`.
                    lastRefreshTime = xrv_home.getLastRefreshTime();

                    break;
                case 2:
                    xrv_home.stopLoadMore();
                    break;
            }
        }
    };
    /**
     * The back arrow in the title bar closes this screen.
     */
    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.6f)
                .init();

    }

}
