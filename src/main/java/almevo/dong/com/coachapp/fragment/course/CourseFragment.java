/*
 * Shows a coach's course schedule as a row of seven date radio buttons above a four-page tab
 * pager, with a bottom popup month calendar for picking another start day. The chosen day is kept
 * in selectDate as yyyy-MM-dd. getWeekDate sets it to the first day shown; a radio check or OK in
 * the popup can change it later, and each change is posted as an EventMyCourseDate. getWeekDate
 * runs right after ButterKnife binding in onCreateView, so dateList and selectDate are filled
 * before onViewCreated hands selectDate to the four pages.
 */
package almevo.dong.com.coachapp.fragment.course;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.listener.OnCalendarChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.event.EventMyCourseDate;
import almevo.dong.com.coachapp.framework.base.BaseFragment;
import almevo.dong.com.coachapp.utils.TabIndicatorUtil;
import almevo.dong.com.coachapp.view.TicketPainter;

/**
 * 我的课程fragment
 */

public class CourseFragment extends BaseFragment {

    @BindView(R.id.tab_course)
    TabLayout tabCourse;
    @BindView(R.id.viewPager_course)
    ViewPager viewPagerCourse;
    @BindView(R.id.rb_one_course)
    RadioButton rbOneCourse;
    @BindView(R.id.rb_two_course)
    RadioButton rbTwoCourse;
    @BindView(R.id.rb_three_course)
    RadioButton rbThreeCourse;
    @BindView(R.id.rb_four_course)
    RadioButton rbFourCourse;
    @BindView(R.id.rb_five_course)
    RadioButton rbFiveCourse;
    @BindView(R.id.rb_six_course)
    RadioButton rbSixCourse;
    @BindView(R.id.rb_seven_course)
    RadioButton rbSevenCourse;
    //日历
    @BindView(R.id.iv_calendar_course)
    ImageView ivCalendarCourse;
    @BindView(R.id.rg_coachsub)
    RadioGroup rgCoachsub;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;

    private TextView tv_duration_calendar;
    private Unbinder unbinder;

    private View view;
    /**
     * Four pager pages, one per entry of mTitles, looked up by pager position in the adapter
     * below.
     */
    private ArrayList<Fragment> mFragmentList;
    private String[] mTitles = {"私教课", "团课", "小班课", "体验课"};
    public final static int WEEKDAYS = 7;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is the Sunday character.
     */
    public static String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Seven entries, each a weekday character, then the literal "date", then yyyy-MM-dd, for the
     * shown day and the six after it; index i belongs to the i-th radio button.
     */
    private ArrayList<String> dateList;
    /**
     * Holds yyyy-MM-dd once getWeekDate has run; it is empty only before that.
     */
    private String selectDate = ""; //日历选中的date
    private String calendarDate; //日历弹框里选中、确定前的date
    private TextView toBeReceivedTextView;
    private TextView toMyTextView;
    //日历选择popupwindow
    private PopupWindow popupWindow;
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        getWeekDate(new Date());

        return view;

    }

    /**
     * Rebuilds the whole week from the given day, relabels all seven buttons, and through initTime
     * resets selectDate to that first day.
     */
    private void getWeekDate(Date date) {
        dateList = new ArrayList<>();
        for (int i = 0; i < WEEKDAYS; i++) {
            dateList.add(DateToWeek(date, i));
        }
        // split("date")[0] is the weekday character and [1] the yyyy-MM-dd text. substring(5)
        // drops the four-digit year and its dash, so each button reads the weekday character
        // followed by MM-dd, six characters in all.
        rbOneCourse.setText(dateList.get(0).split("date")[0] + dateList.get(0).split("date")[1].substring(5));
        rbTwoCourse.setText(dateList.get(1).split("date")[0] + dateList.get(1).split("date")[1].substring(5));
        rbThreeCourse.setText(dateList.get(2).split("date")[0] + dateList.get(2).split("date")[1].substring(5));
        rbFourCourse.setText(dateList.get(3).split("date")[0] + dateList.get(3).split("date")[1].substring(5));
        rbFiveCourse.setText(dateList.get(4).split("date")[0] + dateList.get(4).split("date")[1].substring(5));
        rbSixCourse.setText(dateList.get(5).split("date")[0] + dateList.get(5).split("date")[1].substring(5));
        rbSevenCourse.setText(dateList.get(6).split("date")[0] + dateList.get(6).split("date")[1].substring(5));
        initTime();
    }

    /**
     * 根据日期获取日期所在的星期
     *
     * @param num  表示距离传入值的日期
     * @return 星期 + "date" + yyyy-MM-dd
     */
    public static String DateToWeek(Date date, int num) {
        // cal.add rolls over month and year ends. For example, num 6 from the 28th of a 30-day
        // month gives 28 + 6 - 30, the 4th of the next month.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, num);//这里表示num天以后
        String dateFormat = formatter.format(cal.getTime());
        int dayIndex = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives a valid WEEK
        // index.
        if (dayIndex < 1 || dayIndex > 7) {
            return null;
        }
        return WEEK[dayIndex - 1] + "date" + dateFormat;
    }

    /**
     * Must run after getWeekDate has set the plain labels, because it reads them back to add the
     * size spans.
     */
    private void initTime() {
        rbOneCourse.setText(getSpanText(rbOneCourse.getText().toString()));
        rbTwoCourse.setText(getSpanText(rbTwoCourse.getText().toString()));
        rbThreeCourse.setText(getSpanText(rbThreeCourse.getText().toString()));
        rbFourCourse.setText(getSpanText(rbFourCourse.getText().toString()));
        rbFiveCourse.setText(getSpanText(rbFiveCourse.getText().toString()));
        rbSixCourse.setText(getSpanText(rbSixCourse.getText().toString()));
        rbSevenCourse.setText(getSpanText(rbSevenCourse.getText().toString()));
        //默认选中的是第一个，就是日期为第一个日期
        selectDate = dateList.get(0).split("date")[1];//按照当前时间选择
    }

    /**
     * AbsoluteSizeSpan with an int takes pixels: 42 px for the first character and 36 px for the
     * rest. The input must not be empty, and only a one-character weekday prefix gets the larger
     * size.
     */
    public SpannableString getSpanText(String dateString) {
        SpannableString ss = new SpannableString(dateString);//定义SpannableString用来对字符设置单独的格式
        ss.setSpan(new AbsoluteSizeSpan(42), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //第一个字符的字体大小
        ss.setSpan(new AbsoluteSizeSpan(36), 1, ss.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //第一个字符后面的字符的字体大小
        return ss;
    }

    /**
     * Adds four tabs tagged 0 to 3 and titled from mTitles. Only the first tab gets a centered
     * custom TextView.
     */
    private void initTabLayout() {
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = tabCourse.newTab();
            tab.setTag(i);//设置页卡的下标
            tab.setText(mTitles[i]);//设置页卡的标题
            tabCourse.addTab(tab);
        }
        //设置tab条目居中显示
        TextView textView = new TextView(getActivity());
        // applyDimension with COMPLEX_UNIT_PX returns 19 unchanged, so the text size is 19 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 19,
                getResources().getDisplayMetrics()));
        textView.setTextColor(getResources().getColor(R.color.FF2E2F33));
        textView.setText(tabCourse.getTabAt(0).getText());
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        textView.setGravity(Gravity.CENTER);
        tabCourse.getTabAt(0).setCustomView(textView);
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        //初始化tablayout
        TabIndicatorUtil.initView(mActivity, mTitles, tabCourse);
        //将Fragment加入集合
        mFragmentList = new ArrayList<>();
        // Each page receives the selectDate value when the pager makes it; later date changes
        // reach the made pages through EventMyCourseDate events.
        mFragmentList.add(CoachCourseFragment.newInstance("0", selectDate));
        mFragmentList.add(CoachCourseFragment.newInstance("1", selectDate));
        mFragmentList.add(CoachCourseFragment.newInstance("2", selectDate));
        mFragmentList.add(CoachCourseFragment.newInstance("3", selectDate));
        //设置fragment的适配器
        viewPagerCourse.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                mFragmentList.get(position).getArguments().putString("date", selectDate);
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // These two listeners keep pager and tabs in step both ways: swiping selects the matching
        // tab, and tapping a tab moves the pager.
        viewPagerCourse.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCourse));
        tabCourse.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPagerCourse));
        initListener();
    }

    private void initListener() {

        // Maps the checked button id to its dateList index and stores that day's yyyy-MM-dd part.
        // An id not in the switch leaves selectDate as it was, but the event is still posted.
        rgCoachsub.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one_course:
                        selectDate = dateList.get(0).split("date")[1];
                        break;
                    case R.id.rb_two_course:
                        selectDate = dateList.get(1).split("date")[1];
                        break;
                    case R.id.rb_three_course:
                        selectDate = dateList.get(2).split("date")[1];
                        break;
                    case R.id.rb_four_course:
                        selectDate = dateList.get(3).split("date")[1];
                        break;
                    case R.id.rb_five_course:
                        selectDate = dateList.get(4).split("date")[1];
                        break;
                    case R.id.rb_six_course:
                        selectDate = dateList.get(5).split("date")[1];
                        break;
                    case R.id.rb_seven_course:
                        selectDate = dateList.get(6).split("date")[1];
                        break;
                }
                // Posted on every check change, including the one caused when OK in the popup
                // checks the first button.
                EventBus.getDefault().post(new EventMyCourseDate(selectDate));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mImmersionBar comes from the base class; the chain sets a white status bar with dark
        // icons and takes effect on init.
        mImmersionBar.
                keyboardEnable(true).
                fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.6f)
                .init();
    }

    @OnClick(R.id.iv_calendar_course)
    public void onViewClicked() {
        // Each click inflates a new content view and builds a new PopupWindow. rlBlackBg dims the
        // screen while the popup is open and is hidden again by the dismiss listener, which runs
        // on cancel, on OK and on an outside touch.
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_schedule_calendar, null);
        //月份显示
        tv_duration_calendar = contentView.findViewById(R.id.tv_duration_calendar);
        TextView cancel = contentView.findViewById(R.id.tv_cancel_changeprice);//取消
        TextView ok = contentView.findViewById(R.id.tv_ok_changeprice);//确定
        ImageView todayImg = contentView.findViewById(R.id.iv_today_calendar);
        ImageView lastMonthImg = contentView.findViewById(R.id.iv_lastmonth_calendar);
        ImageView nextMonthImg = contentView.findViewById(R.id.iv_nextmonth_calendar);
        MonthCalendar m10Calendar = contentView.findViewById(R.id.m10Calendar); //日历本体
        m10Calendar.setInitializeDate(selectDate);//设置初始选中日期
        // Seeding calendarDate means that pressing OK without touching the calendar keeps the
        // current selectDate.
        calendarDate = selectDate;
        m10Calendar.setCalendarPainter(new TicketPainter(getContext(), m10Calendar));//设置绘制器自定义样式背景
        //设置默认显示月份
        String beginMonth = new SimpleDateFormat("yyyy年MM月").format(new Date());
        tv_duration_calendar.setText(beginMonth);

        popupWindow = new PopupWindow(contentView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is what lets setOutsideTouchable dismiss the popup on outside
        // touches on some platform levels.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On OK, the week is rebuilt starting at the chosen day and the first button is
                // checked. If parsing fails, the exception is only printed and the week stays as
                // it was, but the event below is still posted.
                popupWindow.dismiss();
                selectDate = calendarDate;
                try {
                    getWeekDate(new SimpleDateFormat("yyyy-MM-dd").parse(selectDate));
                    // This fires the group listener only when another button was checked before.
                    // In that case the same date is posted there and again just below.
                    rbOneCourse.setChecked(true);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventMyCourseDate(selectDate));
            }
        });
        todayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m10Calendar.toToday();
            }
        });
        lastMonthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m10Calendar.toLastPager();
            }
        });
        nextMonthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m10Calendar.toNextPager();
            }
        });
        m10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // The month arrives unpadded. For example, 3 shows as "3月", while the opening text
                // is formatted as "03月".
                tv_duration_calendar.setText(year + "年" + month + "月");
                // calendarDate tracks the calendar's selection while the popup is open; only OK
                // takes it into selectDate. LocalDate.toString gives yyyy-MM-dd, which is the
                // format parsed on OK.
                calendarDate = localDate.toString();
            }
        });
    }
}
