/*
 * Shows a month calendar and a list of small-class course bookings for the class id passed in the
 * launching intent's "stCourseId" extra. onCreate sets up the list adapter, starts the calendar on
 * today and sends a first request with an empty date. That request's success callback fills the
 * adapter and, on this first load only, calls ticketPainter, which marks each returned course date
 * with an icon and wires up paging and date-change handling. After that, each calendar change
 * reloads the list for the selected date, and the fields courseListBeans and date are shared
 * between the request callback and the calendar listeners.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.SmallCourseTableAdapter;
import almevo.dong.com.coachapp.bean.home.SmallCourseTableBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.NoSlidingListView;
import almevo.dong.com.coachapp.view.TicketPainter;

public class SmallCourseTableActivity extends BaseActivity {


    @BindView(R.id.iv_table_back)
    ImageView ivTableBack;
    @BindView(R.id.iv_lastmonth_game)
    ImageView ivLastmonthGame;
    @BindView(R.id.iv_nextmonth_game)
    ImageView ivNextmonthGame;
    @BindView(R.id.lv_coursetable)
    NoSlidingListView lvCoursetable;
    @BindView(R.id.m10Calendar)
    Miui10Calendar m10Calendar;

    private SmallCourseTableAdapter smallCourseTableAdapter;
    private ArrayList<SmallCourseTableBean> courseListBeans;
    /**
     * Formatted once, when the activity is constructed, as year-month-day joined by "-", so
     * splitting on "-" gives the year, month and day in that order.
     */
    private String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @BindView(R.id.tv_month_game)
    TextView tvMonthGame;
    /**
     * Empty until ticketPainter or the change listener sets it, so the first request sends an
     * empty date parameter.
     */
    private String date = "";
    @BindView(R.id.tv_today_gamecalendar)
    TextView tvTodayGamecalendar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_course_table);
        ButterKnife.bind(this);
        smallCourseTableAdapter = new SmallCourseTableAdapter(this);
        lvCoursetable.setAdapter(smallCourseTableAdapter);
        m10Calendar.setInitializeDate(todayDate);
        // Index 0 is the year and index 1 is the month, which keeps any leading zero here; the
        // change listener writes an int month without one.
        tvMonthGame.setText(todayDate.split("-")[0] + "年" + todayDate.split("-")[1] + "月");
        getCalendar(0);
    }


    /**
     * Only the back button acts here; ticketPainter later calls setOnClickListener on the two
     * month arrows, which replaces this handler with calendar paging.
     */
    @OnClick({R.id.iv_table_back, R.id.iv_lastmonth_game, R.id.iv_nextmonth_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_table_back:
                finish();
                break;
            case R.id.iv_lastmonth_game:
                break;
            case R.id.iv_nextmonth_game:
                break;
        }
    }

    /**
     * Reads courseListBeans, so it must run after a successful response has set that list;
     * getCalendar calls it from onSuccess for that reason.
     */
    public void ticketPainter() {
        Drawable drawable = getResources().getDrawable(R.mipmap.current_time);
        // The cast succeeds only if the mipmap resolves to a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        TicketPainter ticketPainter = new TicketPainter(this, m10Calendar);
        Map<LocalDate, Bitmap> map = new HashMap<>();
        for (int i = 0; i < courseListBeans.size(); i++) {
            // Courses on the same day produce equal LocalDate keys, so they collapse into one map
            // entry and one icon.
            map.put(new LocalDate(courseListBeans.get(i).getTime()), bitmap);
        }
        ticketPainter.setPriceMap(map);
        m10Calendar.setCalendarPainter(ticketPainter);

        ivLastmonthGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m10Calendar.toLastPager();
            }
        });
        ivNextmonthGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m10Calendar.toNextPager();
            }
        });

        // Each page or date change rewrites the header with an unpadded month, stores the selected
        // date in ISO form and reloads the list without rebuilding the painter.
        m10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate currectDate) {
                tvMonthGame.setText(year + "年" + month + "月");
                date = currectDate.toString();
                getCalendar(1);
            }
        });

        // Sets date to today before the reload, so this second request asks for today's courses;
        // passing 1 keeps ticketPainter from running again.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        getCalendar(1);
    }

    // from == 0 marks the first load, after which the calendar painter is set up
    private void getCalendar(int from) {
        // Tagged with the activity so OkGo can cancel it by tag; the Authorization header carries
        // the token stored in SharedPreferencesHelper.
        OkGo.<String>get(Urls.SMALLCOURSE_TABLE)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("classId", getIntent().getStringExtra("stCourseId"))
                .params("date", date)
                .execute(new StringCallback<String>(this, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body must be a JSON array; getAsJsonArray throws for any other JSON
                        // shape.
                        JsonArray asJsonArray = new JsonParser().parse(response.body()).getAsJsonArray();
                        // A fresh list on every response, so the painter, built only once, keeps
                        // the dates from the first load.
                        courseListBeans = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement jsonElement : asJsonArray) {
                            SmallCourseTableBean smallCourseTableBean = gson.fromJson(jsonElement, SmallCourseTableBean.class);
                            courseListBeans.add(smallCourseTableBean);
                        }
                        smallCourseTableAdapter.setData(courseListBeans);

                        if (from == 0) {
                            ticketPainter();
                        }

                        // An empty result still clears the adapter first, then shows a short
                        // toast.
                        if (courseListBeans.size() == 0) {
                            ToastUtil.showShort(SmallCourseTableActivity.this, "暂无约课记录");
                        }
                    }
                });

    }

}
