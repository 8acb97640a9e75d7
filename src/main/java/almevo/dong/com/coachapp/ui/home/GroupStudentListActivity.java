/*
 * Shows one group class and its booked students, and lets the coach call a student or cancel a
 * booking. onCreate reads the class from the intent extra courseInfo. initData then fills the
 * header, derives the class status from date and start time, and sets isCancel before
 * getStudentList fetches the roster, so each student record carries that flag into the adapter. A
 * row's contact button opens a call sheet and its cancel button a confirm dialog; a confirmed
 * cancel sends the order id and, on success, reruns initData to redraw and reload. Both actions
 * index courseListBeans by adapter position.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.StudentListAdapter;
import almevo.dong.com.coachapp.bean.home.StudentListBean;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

public class GroupStudentListActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.iv_icon_course)
    ImageView ivIconCourse;
    @BindView(R.id.iv_type_sublog)
    ImageView ivTypeSublog;
    @BindView(R.id.rl_icon_course)
    RelativeLayout rlIconCourse;
    @BindView(R.id.tv_name_course)
    TextView tvNameCourse;
    @BindView(R.id.tv_time_course)
    TextView tvTimeCourse;
    @BindView(R.id.ll_center_sublog)
    LinearLayout llCenterSublog;
    @BindView(R.id.tv_status_sublog)
    TextView tvStatusSublog;
    @BindView(R.id.rl_root_member)
    RelativeLayout rlRootMember;
    @BindView(R.id.lv_studentlist)
    ListView lvStudentlist;
    @BindView(R.id.tv_address_course)
    TextView tvAddressCourse;
    @BindView(R.id.ll_info_top)
    LinearLayout llInfoTop;
    @BindView(R.id.tv_title_student)
    TextView tvTitleStudent;
    /**
     * Roster from the last successful fetch, in adapter order. It is null until the first response
     * arrives and is replaced by a new list on each reload.
     */
    private ArrayList<StudentListBean> courseListBeans;
    /**
     * Class shown on this screen, taken from the intent extra courseInfo. Every header field and
     * the roster request's classId come from it, so the extra must be present.
     */
    private SubLogBean.EmbeddedBean.HashMapsBean courseInfo;
    private boolean status;
    private AbstractList<SubLogBean> arrayList=new ArrayList<>();
    private StudentListAdapter studentListAdapter;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Whether bookings in this class may still be cancelled. It starts false, is set true only on
     * the not-started branch of initData, and is copied into each student record.
     */
    private boolean isCancel;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.FF197DFF)
                .statusBarDarkFont(true, 0.6f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_student_list);
        // Binding must come before the adapter and initData, which use lvStudentlist and the
        // header views.
        ButterKnife.bind(this);
        courseInfo = (SubLogBean.EmbeddedBean.HashMapsBean) getIntent().getSerializableExtra("courseInfo");
        studentListAdapter = new StudentListAdapter(this, 1, courseInfo);
        lvStudentlist.setAdapter(studentListAdapter);
        initData();
        initListener();
    }

    private void initListener() {
        studentListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the contact and cancel buttons are handled; taps on any other child view of
                // a row do nothing.
                switch (childView.getId()) {
                    case R.id.tv_contact_student:
                        showPopupWindow(position);
                        break;
                    case R.id.tv_cancelsub_student:
                        showCancelDialog(position);
                        break;
                }
            }
        });
    }

    private void showCancelDialog(int position) {
        // The dialog can be closed only with its own two buttons, because touches outside are
        // turned off below.
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sub, null);
        dialog.setContentView(view);
        //取消
        view.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        view.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts. The position captured when the row
                // was tapped picks the order.
                dialog.dismiss();
                refuse(position);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    private void refuse(int position) {
        // GET with the stored token as the Authorization header; the order id comes from the
        // roster entry at the tapped position.
        OkGo.<String>get(Urls.REFUSE)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("orderId", courseListBeans.get(position).getOrder_id())
                .execute(new StringCallback<String>(this,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any non-empty body counts as success. initData then recomputes the
                        // status and refetches the roster, so the list matches what the server
                        // returns after the cancel.
                        if (StringUtil.isNotNull(response.body())) {
                            ToastUtil.showShort(GroupStudentListActivity.this, "取消成功！");
                            initData();
                        }
                    }
                });
    }


    private void initData() {
        // Cover image is cropped to a 77dp square with 5dp rounded corners, both converted to
        // pixels for this screen.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(this, 5)))
                .override(DimenUtils.dp2px(this, 77), DimenUtils.dp2px(this,77));//图片设置圆角
        Glide.with(this).load(courseInfo.getSignImg()).apply(myOptions).into(ivIconCourse);
        tvNameCourse.setText(courseInfo.getCourseName() + "\n");
        // Example: site name Hall A, orderNum 3 and peopleNum 10 give "Hall A | 已预约3/10".
        tvAddressCourse.setText(courseInfo.getSiteName() + "" + " | 已预约"
                + courseInfo.getOrderNum() + "/" + courseInfo.getPeopleNum());
        // Time text is set only when date, start and end are all non-empty; otherwise the view
        // keeps its text. substring(5) drops the first five characters, so a yyyy-MM-dd date shows
        // as MM-dd, and a non-empty date shorter than five characters would throw.
        if (StringUtil.isNotNull(courseInfo.getTime()) && StringUtil.isNotNull(courseInfo.getStartTime())
                && StringUtil.isNotNull(courseInfo.getEndTime()))
            tvTimeCourse.setText(courseInfo.getTime().substring(5) + "  " + courseInfo.getStartTime() + "-" + courseInfo.getEndTime());
        // Record status 5 shows the closed label and disables cancelling, whatever the time.
        if (courseInfo.getRecordStatus() == 5) {
            tvStatusSublog.setText("已关闭");
            tvStatusSublog.setTextColor(Color.parseColor("#FF7C7C"));
            tvStatusSublog.setBackgroundResource(R.drawable.fff1f1_round4_bg);
            isCancel = false;
        } else {
            // Current time is formatted to the minute in the same pattern that getTimeCompareSize
            // parses, then compared with the class date plus start time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = sdf.format(new Date());
            // Result 2 means now is not before the start, with the same minute counting as
            // started, so the class is shown as done and cannot be cancelled.
            if (getTimeCompareSize(time, courseInfo.getTime() + " " + courseInfo.getStartTime()) == 2) {
                tvStatusSublog.setText("已完成");
                tvStatusSublog.setTextColor(Color.parseColor("#5ED396"));
                tvStatusSublog.setBackgroundResource(R.drawable.e7faf0_round4_bg);
                isCancel = false;
            } else if (getTimeCompareSize(time, courseInfo.getTime() + " " + courseInfo.getStartTime()) == 1) {
                tvStatusSublog.setText("未开始");
                tvStatusSublog.setTextColor(Color.parseColor("#5360F6"));
                tvStatusSublog.setBackgroundResource(R.drawable.e6f8ff_round4_bg);
                isCancel = true;
            }
        }
        // Called last because each fetched student copies isCancel, which must already reflect the
        // status worked out above.
        getStudentList();
    }

    private void getStudentList() {
        OkGo.<String>get(Urls.STUDENTLIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("classId", courseInfo.getId())
                .params("recordType", 1)
                .execute(new StringCallback<String>(this,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonParser jsonParser = new JsonParser();
                        // The body must be a top-level JSON array of student objects; any other
                        // shape throws here.
                        JsonArray jsonObject = jsonParser.parse(response.body()).getAsJsonArray();
                        // A fresh list replaces the old one, so later position lookups use this
                        // response's order.
                        courseListBeans = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement jsonElement : jsonObject) {
                            StudentListBean hashMapsBean;
                            hashMapsBean = gson.fromJson(jsonElement, StudentListBean.class);
                            hashMapsBean.setCancel(isCancel);
                            courseListBeans.add(hashMapsBean);
                        }
                        studentListAdapter.setData(courseListBeans);
                    }
                });
    }

    /**
     * Returns 1 when startTime is strictly before endTime, 2 when it is equal or later, and 0 when
     * either string does not parse as yyyy-MM-dd HH:mm. Example on the same day: 09:00 against
     * 10:30 gives 1, and 10:30 against 10:30 gives 2.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1;
        try {
            date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);
            if (date1.before(date2)) {
                i=1;
            } else {
                i=2;
            }
        } catch (ParseException e) {
            // A parse failure is only logged, and i keeps 0, which callers cannot confuse with 1
            // or 2.
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Back icon closes the screen; the view binding routes its taps here.
     */
    @OnClick({R.id.iv_scan_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * 创建底部弹框
     */
    private void showPopupWindow(int position) {
        // The dim overlay appears with the sheet. The dismiss listener below hides it, however the
        // sheet closes.
        rlBlackBg.setVisibility(View.VISIBLE);
        // A new sheet and content view are built on every tap, replacing the fields set by any
        // earlier tap.
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        final TextView nameView = contentView.findViewById(R.id.tv_name_dialogcall);
        final TextView tv_mobile_dialogcall = contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView cancelView = contentView.findViewById(R.id.tv_cancel_dialogcall);
        // Name and number come from the roster entry at the tapped position.
        nameView.setText("呼叫学员" + courseListBeans.get(position).getMemberName());
        tv_mobile_dialogcall.setText(courseListBeans.get(position).getMobile());
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);//表示PopupWindow是否可以获取焦点
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置PopupWindow的背景，如果不设置，则透不过去
        popupWindow.setOutsideTouchable(true);//设置是否允许在外点击使其消失，popumwindow外部的控件相当于是灰色状态
        popupWindow.setTouchable(true);//设置PopupWindow中的内容是否可以点击
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);//设置popupwindow的动画
        // Shown full width at the bottom of the screen.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_mobile_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and needs no CALL_PHONE
                // permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read back from the sheet's text view, so the dialer receives
                // exactly what was shown.
                Uri data = Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });

    }
}
