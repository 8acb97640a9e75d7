/*
 * Shows one small-class course and its enrolled students, and lets the coach call a student or
 * record a leave for one of that student's scheduled sessions. The course object arrives in the
 * intent under "courseInfo". It fills the header and drives every request. Students are fetched
 * into courseListBeans, and adapter row positions index into that list. The leave flow runs as a
 * chain: getArrangeList loads the student's records into courseTableBeans, getCardData builds
 * dateList in the same order, the picker stores its index in selectPosition, the confirm dialog
 * passes it on, and signIn uses it as an index into courseTableBeans before initData reloads.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.StudentListAdapter;
import almevo.dong.com.coachapp.bean.home.SmallClassBean;
import almevo.dong.com.coachapp.bean.home.SmallCourseTableBean;
import almevo.dong.com.coachapp.bean.home.SmallDateBean;
import almevo.dong.com.coachapp.bean.home.StudentListBean;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * 小班课学员列表页面
 */
public class SmallStudentListActivity extends BaseActivity {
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
    @BindView(R.id.tv_remain_student)
    TextView tvRemainStudent;
    @BindView(R.id.tv_classlog_student)
    TextView tvClasslogStudent;
    @BindView(R.id.tv_coursetale_student)
    TextView tvCoursetaleStudent;
    @BindView(R.id.rl_bottom_sublog)
    RelativeLayout rlBottomSublog;
    @BindView(R.id.lv_studentlist)
    ListView lvStudentlist;
    @BindView(R.id.ll_top_student)
    LinearLayout llTopStudent;
    @BindView(R.id.tv_title_student)
    TextView tvTitleStudent;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.tv_address_course)
    TextView tvAddressCourse;
    /**
     * Picker entries, rebuilt by getCardData with one entry per course record in the same order as
     * courseTableBeans, so a picker index is also a record index.
     */
    private ArrayList<SmallDateBean> dateList = new ArrayList<>();
    private ArrayList<SmallClassBean> classList = new ArrayList<>();
    private ArrayList<ArrayList<SmallClassBean>> cardItems = new ArrayList<>();
    /**
     * Scheduled records of the student currently taking leave, replaced on each getArrangeList
     * response; signIn reads the record id from it by picker index.
     */
    private ArrayList<SmallCourseTableBean> courseTableBeans;
    /**
     * Null until the first getStudentList response arrives; each response replaces it, and adapter
     * row positions index into it.
     */
    private ArrayList<StudentListBean> courseListBeans;//学员信息实体
    /**
     * Read once from the intent in onCreate and never reloaded; the header and every request
     * depend on it.
     */
    private SubLogBean.EmbeddedBean.HashMapsBean courseInfo;//课程信息实体
    private StudentListAdapter studentListAdapter;
    private PopupWindow popupWindow;
    private View contentView;
    private OptionsPickerView pvCustomOptions;
    /**
     * -1 until the picker reports a choice; it keeps the last chosen index between picker
     * openings.
     */
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_student_list);
        // Must follow setContentView so the bound ids exist in the inflated hierarchy; the
        // @BindView fields are usable only after this call.
        ButterKnife.bind(this);
        // Read before the adapter is built because the adapter receives courseInfo in its
        // constructor.
        courseInfo = (SubLogBean.EmbeddedBean.HashMapsBean) getIntent().getSerializableExtra("courseInfo");
        studentListAdapter = new StudentListAdapter(this, 0, courseInfo);
        lvStudentlist.setAdapter(studentListAdapter);

        // initData draws the header and starts the student request; listeners are attached
        // afterwards, but rows only appear once that request returns.
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Both branches use position as an index into courseListBeans, so they rely on the adapter
     * holding exactly that list.
     */
    private void initListener() {
        studentListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_contact_student://联系学员
                        showPopupWindow(position);
                        break;
                    case R.id.tv_cancelsub_student://请假
                        getArrangeList(position);
                        break;
                }
            }
        });
    }

    //显示请假日期选择器
    private void showLeavePop() {
        // A new picker is built on every leave request; only the first level is used, so options1
        // is the chosen index into dateList.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.d("pvCustomOptions", dateList.get(options1).getDate());
                selectPosition = options1;
            }
        })
                .setLayoutRes(R.layout.dialog_leave, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancelLeave = (TextView) v.findViewById(R.id.tv_cancel_leave);
                        final TextView tvOkLeave = (TextView) v.findViewById(R.id.tv_ok_leave);
                        tvCancelLeave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        // returnData pushes the wheel's current index through onOptionsSelect into
                        // selectPosition, so it must run before showLeaveDialog reads that field.
                        tvOkLeave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                                pvCustomOptions.returnData();
                                showLeaveDialog(selectPosition);

                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .build();
        // Single-level data: the entries come straight from dateList, which getCardData has just
        // rebuilt.
        pvCustomOptions.setPicker(dateList);
        pvCustomOptions.show();
    }

    //提交请假
    private void signIn(int position) {
        // The URL ends with the record id at the picker index, and recordStatus 3 marks the record
        // as a leave; the stored token is sent as the Authorization header.
        OkGo.<String>get(Urls.GROUP_COURSE_SIGNIN + courseTableBeans.get(position).getStCourseRecordId())
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("recordStatus", 3)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String qrCodeResp = response.body();
                        // Only a non-empty body counts as success; otherwise no toast appears and
                        // nothing is reloaded.
                        if (StringUtil.isNotNull(qrCodeResp)) {
                            ToastUtil.showShort(SmallStudentListActivity.this, "请假成功！");
                            //重新请求数据更新UI
                            initData();
                        }
                    }
                });
    }

    /**
     * Called from onCreate and again after a successful leave; the header values come from the
     * intent object, so only the student list reflects server changes.
     */
    private void initData() {
        //课程信息
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(this, 5)))
                .override(DimenUtils.dp2px(this, 77), DimenUtils.dp2px(this, 77));
        // The image is drawn with 5dp rounded corners and forced to a 77dp square by the options
        // built just above.
        Glide.with(this)
                .load(courseInfo.getSignImg())
                .apply(options)
                .into(ivIconCourse);
        tvNameCourse.setText(courseInfo.getCourseName() + "\n");
        tvAddressCourse.setText(courseInfo.getSiteName());
        // The time line is set only when all three parts are present. substring(5) drops the first
        // five characters, turning a "YYYY-MM-DD" value into "MM-DD"; a string shorter than five
        // characters would throw StringIndexOutOfBoundsException.
        if (StringUtil.isNotNull(courseInfo.getTime()) && StringUtil.isNotNull(courseInfo.getStartTime()) && StringUtil.isNotNull(courseInfo.getEndTime())) {
            tvTimeCourse.setText(courseInfo.getTime().substring(5) + "  " + courseInfo.getStartTime() + "-" + courseInfo.getEndTime());
        }
        // Remaining lessons are arranged minus attended: arrangeNum 10 and exceptNum 3 give
        // "已上课3节/剩余7节".
        tvRemainStudent.setText("已上课" + courseInfo.getExceptNum() + "节/" + "剩余" + (courseInfo.getArrangeNum() - courseInfo.getExceptNum()) + "节");

        getStudentList();

    }

    //获取学员列表
    private void getStudentList() {
        // The request asks for the class's students with recordType 2. The body must be a JSON
        // array, because getAsJsonArray throws otherwise. Each element becomes a StudentListBean,
        // and the new list replaces the old one in both the field and the adapter; an empty array
        // empties the list.
        OkGo.<String>get(Urls.STUDENTLIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("classId", courseInfo.getStCourseId())
                .params("recordType", 2)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jrr = jsonParser.parse(response.body()).getAsJsonArray();
                        courseListBeans = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement jsonElement : jrr) {
                            StudentListBean courseListBean = gson.fromJson(jsonElement, StudentListBean.class);
                            courseListBeans.add(courseListBean);
                        }
                        studentListAdapter.setData(courseListBeans);

                    }
                });
    }

    //获取排课列表
    private void getArrangeList(final int position) {
        // The clicked student's member_id narrows the class schedule to that student; the
        // resulting array is parsed the same way as the student list.
        OkGo.<String>get(Urls.SMALLCOURSE_TABLE)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("classId", courseInfo.getStCourseId())
                .params("memberId", courseListBeans.get(position).getMember_id())
                .execute(new StringCallback<String>(this, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jrr = jsonParser.parse(response.body()).getAsJsonArray();
                        courseTableBeans = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement jsonElement : jrr) {
                            SmallCourseTableBean smallCourseTableBean = gson.fromJson(jsonElement, SmallCourseTableBean.class);
                            courseTableBeans.add(smallCourseTableBean);
                        }
                        // The picker opens only when at least one record exists; with an empty
                        // array the coach sees only the "no records" toast.
                        if (courseTableBeans.size() > 0) {
                            getCardData();
                            showLeavePop();
                        } else {
                            ToastUtil.showShort(SmallStudentListActivity.this, "暂无排课记录");
                        }
                    }
                });
    }

    /**
     * 显示请假确认弹框
     */
    private void showLeaveDialog(final int position) {
        // Here position is the picker index, not a student row; the confirm button dismisses the
        // dialog and then submits the leave for that record.
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sub, null);
        TextView tvTitleCanceldialog = contentView.findViewById(R.id.tv_title_canceldialog);
        tvTitleCanceldialog.setText("确定要请假吗?");
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                signIn(position);
            }
        });
        // Touches outside the dialog do not close it, so it is left through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    //组装选择器数据
    private void getCardData() {
        // Each label joins the record's time, start and end, so "X", "09:00" and "10:00" give "X
        // 09:00-10:00"; each entry also carries the record id.
        dateList = new ArrayList<>();
        for (int i = 0; i < courseTableBeans.size(); i++) {
            dateList.add(new SmallDateBean(courseTableBeans.get(i).getTime() + " " + courseTableBeans.get(i).getStartTime() + "-" + courseTableBeans.get(i).getEndTime(), courseTableBeans.get(i).getStCourseRecordId()));
        }

        for (int i = 0; i < courseTableBeans.size(); i++) {
            classList.add(new SmallClassBean(courseTableBeans.get(i).getCourseName()));

        }

        for (int i = 0; i < courseTableBeans.size(); i++) {
            cardItems.add(classList);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.FF197DFF).statusBarDarkFont(true, 0.6f).init();
    }

    /**
     * Dims the page through rlBlackBg and opens a bottom popup holding the student's name and
     * mobile taken from courseListBeans at the row position.
     */
    private void showPopupWindow(final int position) {
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView tvNameDialogcall = (TextView) contentView.findViewById(R.id.tv_name_dialogcall);
        final TextView tv_mobile_dialogcall = (TextView) contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tvCancelDialogcall = (TextView) contentView.findViewById(R.id.tv_cancel_dialogcall);
        tvNameDialogcall.setText("呼叫学员" + courseListBeans.get(position).getMemberName());
        tv_mobile_dialogcall.setText(courseListBeans.get(position).getMobile());
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        //设置位置
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        //设置popwindow隐藏监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way the popup closes (cancel, outside touch, dialing) passes through here,
                // so the dim layer is always hidden again.
                rlBlackBg.setVisibility(View.GONE);
            }
        });

        //取消按钮
        tvCancelDialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        //电话
        tv_mobile_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number dialed is read back from the TextView, which holds the mobile set
                // when the popup opened.
                popupWindow.dismiss();
                // ACTION_DIAL opens the dialer and needs no CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString()));
                startActivity(intent);
            }
        });
    }

    /**
     * Bound through ButterKnife to the back arrow and the two bottom links; both pages receive the
     * course id under the key "stCourseId".
     */
    @OnClick({R.id.iv_scan_back, R.id.tv_classlog_student, R.id.tv_coursetale_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back://返回
                finish();
                break;
            case R.id.tv_classlog_student:
                /**跳转到上课记录页面*/
                UIManager.turnToAct(this, AttendClassLogActivity.class, "stCourseId", courseInfo.getStCourseId());
                break;
            case R.id.tv_coursetale_student:
                /**跳转到排课表页面*/
                UIManager.turnToAct(this, SmallCourseTableActivity.class, "stCourseId", courseInfo.getStCourseId());
                break;
        }
    }
}
