/*
 * A booking form where a member, course, coach, date and time slot are chosen and then sent as one
 * booking request. The member and course come back from chooser activities through
 * onActivityResult, and a chosen course loads the coach list that the coach popup shows. The date
 * picker sets the date, and the time popup fetches slots for that date and coach. All choices live
 * in shared fields, and each one clears the choices that depend on it: a new course resets coach
 * and time, and a new coach or date resets the time. Label text watchers re-check after every
 * change whether submit may be enabled.
 */
package almevo.dong.com.coachapp.fragment.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.CoachListAdapter;
import almevo.dong.com.coachapp.adapter.home.CoachTimeAdapter;
import almevo.dong.com.coachapp.bean.home.ClassCoachListBean;
import almevo.dong.com.coachapp.bean.home.CoachBuyBean;
import almevo.dong.com.coachapp.bean.home.CoachCourseListBean;
import almevo.dong.com.coachapp.bean.home.CoachListBean;
import almevo.dong.com.coachapp.bean.home.CoachTimeBean;
import almevo.dong.com.coachapp.bean.home.MemberListBean;
import almevo.dong.com.coachapp.event.EventLoginNew;
import almevo.dong.com.coachapp.framework.base.LazyBaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.home.ChooseCourseActivity;
import almevo.dong.com.coachapp.ui.home.ChooseMemberActivity;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * 预约课程
 */
public class LearnSubFragment extends LazyBaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Member id, member name and member type as passed to newInstance; they stay null when the
     * fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private Unbinder unbinder;
    @BindView(R.id.rb_member_addmember)
    RadioButton rbMemberAddmember;
    @BindView(R.id.rb_visitor_addmember)
    RadioButton rbVisitorAddmember;
    @BindView(R.id.rg_membercard)
    RadioGroup rgMembercard;
    @BindView(R.id.tv_member_learn)
    TextView tvMemberLearn;
    @BindView(R.id.rl_member_coachsub)
    RelativeLayout rlMemberCoachsub;
    @BindView(R.id.tv_course_coach)
    TextView tvCourseCoach;
    @BindView(R.id.rl_course_coachsub)
    RelativeLayout rlCourseCoachsub;
    @BindView(R.id.tv_coach_learn)
    TextView tvCoachLearn;
    @BindView(R.id.rl_coach_coachsub)
    RelativeLayout rlCoachCoachsub;
    @BindView(R.id.tv_date_learn)
    TextView tvDateLearn;
    @BindView(R.id.rl_date_coachsub)
    RelativeLayout rlDateCoachsub;
    @BindView(R.id.tv_time_learn)
    TextView tvTimeLearn;
    @BindView(R.id.rl_time_coachsub)
    RelativeLayout rlTimeCoachsub;
    @BindView(R.id.tv_ok_learnsub)
    TextView tvOkLearnsub;
    @BindView(R.id.rl_courseinfo)
    RelativeLayout rlCourseinfo;
    @BindView(R.id.tv_duration_buycoach)
    TextView tvDurationBuycoach;
    @BindView(R.id.tv_price_buycoach)
    TextView tvPriceBuycoach;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.rl_type_course)
    RelativeLayout rlTypeCourse;
    @BindView(R.id.viewcourse)
    View viewcourse;
    @BindView(R.id.viewtype)
    View viewtype;

    /**
     * Zero means no member has been chosen; cardOrderEnable and the submit branch both treat zero
     * as missing.
     */
    private long memberId;

    private Context context;
    private FragmentActivity activity;
    private TimePickerView pvTime;//日期选择器
    /**
     * One field shared by the coach popup and the time popup; each open replaces it with a new
     * window.
     */
    private PopupWindow popupWindow;//底部弹窗
    private ListView lv_coachlist;
    /**
     * Inflated view of whichever popup was opened last, reused by both popup builders.
     */
    private View contentView;
    private GridView gvSubtime;
    private CoachTimeAdapter coachTimeAdapter;

    /**
     * Last results returned by the member, course and coach choosers and by the course detail
     * request.
     */
    private MemberListBean.EmbeddedBean.HashMapsBean memberBean;
    private CoachCourseListBean.EmbeddedBean.HashMapsBean courseBean;
    private CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean coachBean;
    private ArrayList<CoachTimeBean> arrayList;
    private ArrayList<CoachTimeBean> courseListBeans;
    private ClassCoachListBean classCoachListBean;

    /**
     * Index into courseListBeans of the checked time slot, or -1 when none is checked.
     */
    private int selectPosition = -1;
    /**
     * Empty means no course; set from the course chooser result and sent as stCourseId.
     */
    private String courseId = "";
    /**
     * Course length in minutes from the course chooser result, shown in the time popup title.
     */
    private String duration = "";
    /**
     * Zero means no coach; sent as coachId and used to fetch time slots.
     */
    private long coachId;
    /**
     * Chosen day as yyyy-MM-dd, or empty; it is parsed back by showDatePop and sent to the slot
     * and booking requests.
     */
    private String selectDate = "";
    /**
     * Index into coachList of the coach tapped in the coach popup, or -1.
     */
    private int selectCoach = -1;
    /**
     * Slot string taken as returned by the slot request, or empty when no slot is chosen.
     */
    private String startTime = "";
    /**
     * Replaced by getCourseDetail on every response and read by initCoachList when the coach popup
     * opens.
     */
    private ArrayList<CoachBuyBean.OrderListBean.CoachListBean> coachList;//教练列表

    /**
     * Sent to the member chooser as learnSub, so that it can list members (0) or students (1).
     */
    private int learnSub = 0;//0预约会员，1预约学员
    /**
     * Sent with the booking; taken from the member type argument or from the chosen member bean.
     */
    private int customType = 0;

    public LearnSubFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 会员id.
     * @param param2 会员名称
     * @param param3 会员类型
     * @return A new instance of fragment LearnSubFragment.
     */
    public static LearnSubFragment newInstance(String param1, String param2, String param3) {
        // param1 and param3 must be numeric strings when a member is given, since onCreateView
        // parses them as long and int.
        LearnSubFragment fragment = new LearnSubFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three params stay null and only the branch of onCreateView for "no
        // member given" can make sense.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
        // Cached here for the toasts, resources and network callbacks used later.
        context = getContext();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_learn_sub, container, false);
        // Binding must come before any use of the annotated views below; the returned unbinder is
        // kept in a field.
        unbinder = ButterKnife.bind(this, view);
        //如果id不为空，则会员字段不能修改
        if (StringUtil.isNotNull(mParam1)) {
            rlTypeCourse.setVisibility(View.GONE);
            viewtype.setVisibility(View.GONE);
            tvMemberLearn.setText(mParam2);
            customType = Integer.parseInt(mParam3);
            tvMemberLearn.setTextColor(getResources().getColor(R.color.FF2E2F33));
            tvMemberLearn.setCompoundDrawables(null, null, null, null);
            rlMemberCoachsub.setClickable(false);
            memberId = Long.parseLong(mParam1);
        } else {//展示预约类型选择
            rlTypeCourse.setVisibility(View.VISIBLE);
            viewtype.setVisibility(View.VISIBLE);
            tvMemberLearn.setText("请选择");
            tvMemberLearn.setTextColor(getResources().getColor(R.color.AAADB5));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.arrow_right);//选择会员的右箭头
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size first or the arrow would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMemberLearn.setCompoundDrawables(null, null, drawable, null);//在tv右边设置箭头
            rlMemberCoachsub.setClickable(true);
            memberId = 0;
        }
        // Listeners are attached after the initial label texts are set, so those texts do not
        // trigger the enable check.
        initListener();
        return view;
    }

    /**
     * Each of the five selection labels gets a watcher that re-runs cardOrderEnable after its text
     * changes. Selection code updates the backing field before the label, so the check sees the
     * new value.
     */
    private void initListener() {
        //文本变化监听
        tvMemberLearn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        tvCourseCoach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        tvCoachLearn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        tvDateLearn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        tvTimeLearn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        // Switches only the mode sent to the member chooser; an already chosen member is kept.
        rgMembercard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_member_addmember) {
                    learnSub = 0;
                } else if (checkedId == R.id.rb_visitor_addmember) {
                    learnSub = 1;
                }
            }
        });
    }

    /**
     * Submit is enabled only when member, course, coach, date and time are all set; the submit
     * branch repeats these same checks in the same order.
     */
    private void cardOrderEnable() {
        if (memberId != 0 && StringUtil.isNotNull(courseId) && coachId != 0 && StringUtil.isNotNull(selectDate) && StringUtil.isNotNull(startTime)) {
            tvOkLearnsub.setEnabled(true);
        } else {
            tvOkLearnsub.setEnabled(false);
        }
    }

    @OnClick({R.id.rl_member_coachsub, R.id.rl_course_coachsub, R.id.rl_coach_coachsub, R.id.rl_date_coachsub, R.id.rl_time_coachsub, R.id.tv_ok_learnsub})
    public void onViewClicked(View view) {
        // Both chooser activities are started with request code 3; onActivityResult tells their
        // results apart by result code.
        switch (view.getId()) {
            // Member chooser, answered with result code 301 and a memberBean extra.
            case R.id.rl_member_coachsub://选择会员
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 3);
                bundle1.putInt("learnSub", learnSub);
                UIManager.turnToActForresult(getActivity(), ChooseMemberActivity.class, 3, bundle1);
                break;
            // Course chooser, answered with result code 302 and a course extra.
            case R.id.rl_course_coachsub://选择课程
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 3);
                bundle2.putInt("learnsub", 0);
                UIManager.turnToActForresult(getActivity(), ChooseCourseActivity.class, 3, bundle2);
                break;
            case R.id.rl_coach_coachsub://选择教练
                // Coaches come from the course detail response, so without a course there is no
                // list to show.
                if (StringUtil.isNullOrEmpty(courseId)) {
                    ToastUtil.showShort(context, "请先选择课程");
                } else {
                    showCoachPop();
                }
                break;
            case R.id.rl_date_coachsub://选择日期
                showDatePop();
                break;
            case R.id.rl_time_coachsub://选择预约时间
                // Slots are fetched per date and coach, so both are required. When both are
                // missing, the date message is shown first.
                if(selectDate!="" && coachId!=0) {
                    showTimePop();
                }else if(selectDate==""){
                    ToastUtil.showShort(context,"请先选择日期");
                }else if(coachId==0){
                    ToastUtil.showShort(context,"请先选择教练");
                }
                break;
            // Validates in the same order as cardOrderEnable and stops at the first missing choice
            // with its own message.
            case R.id.tv_ok_learnsub://预约
                if (memberId == 0) {
                    ToastUtil.showShort(context, "请选择会员");
                    return;
                }
                if (courseId.equals("")) {
                    ToastUtil.showShort(context, "请选择课程");
                    return;
                }
                if (coachId == 0) {
                    ToastUtil.showShort(context, "请选择教练");
                    return;
                }
                if (StringUtil.isNullOrEmpty(selectDate)) {
                    ToastUtil.showShort(context, "请选择日期");
                    return;
                }
                if (StringUtil.isNullOrEmpty(startTime)) {
                    ToastUtil.showShort(context, "请选择预约时段");
                    return;
                }
                // Disabled before sending so repeated taps cannot post the booking twice; onError
                // re-enables it.
                tvOkLearnsub.setEnabled(false);
                confirmOrder();
                break;
        }
    }

    //确认预约
    private void confirmOrder() {
        // Builds the booking body from the shared selection fields; orderId is sent as 0 and the
        // date goes as time.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", selectDate);
            jsonObject.put("startTime", startTime);
            jsonObject.put("stCourseId", courseId);
            jsonObject.put("coachId", coachId);
            jsonObject.put("memberId", memberId);
            jsonObject.put("orderId", 0);
            jsonObject.put("customType", customType);

            // POST with the stored token as Authorization. The tag ties the request to this
            // fragment so OkGo can cancel it by tag.
            OkGo.<String>post(Urls.LEARN_SUB).tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(activity, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only a non-empty body counts as success. The form is then reset, the
                            // host activity closed, and EventLoginNew posted for subscribers
                            // elsewhere.
                            if (StringUtil.isNotNull(response.body())) {
                                ToastUtil.showShort(context, "预约成功！");
                                clearInfo();
                                activity.finish();
                                EventBus.getDefault().post(new EventLoginNew());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Only the error path turns the submit button back on.
                            super.onError(response);
                            tvOkLearnsub.setEnabled(true);
                        }
                    });
        } catch (JSONException e) {
            // Reached only if building the JSON fails; nothing is sent then.
            e.printStackTrace();
        }
    }

    /**
     * Resets course, coach, date and time, both in the fields and in the labels, and hides the
     * course info row. The member, duration and coachList are left as they are. Fields are reset
     * before the labels so the watchers disable submit.
     */
    private void clearInfo() {
        courseId = "";
        coachId = 0;
        selectDate = "";
        startTime = "";
        selectPosition = -1;
        selectCoach = -1;
        tvCourseCoach.setText("请选择");
        tvCourseCoach.setTextColor(getResources().getColor(R.color.AAADB5));
        tvCoachLearn.setText("请选择");
        tvCoachLearn.setTextColor(getResources().getColor(R.color.AAADB5));
        tvDateLearn.setText("请选择");
        tvDateLearn.setTextColor(getResources().getColor(R.color.AAADB5));
        tvTimeLearn.setText("请选择");
        tvTimeLearn.setTextColor(getResources().getColor(R.color.AAADB5));
        rlCourseinfo.setVisibility(View.GONE);
    }

    //选择日期弹框
    private void showDatePop() {
        // With no date chosen yet the picker opens on today; otherwise it opens on the stored
        // date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            if(selectDate!=""){
                // selectDate is written as the first ten characters of a yyyy-MM-dd HH:mm:ss
                // string, so it parses with this pattern.
                date = sf.parse(selectDate);
                selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
            }
            // Picking a date clears the chosen slot, since slots are fetched for one specific day.
            pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // getTime gives yyyy-MM-dd HH:mm:ss, and the first ten characters are the
                    // yyyy-MM-dd part.
                    selectDate = getTime(date).substring(0, 10);
                    startTime = "";
                    tvTimeLearn.setText("请选择");
                    tvTimeLearn.setTextColor(getResources().getColor(R.color.AAADB5));
                    tvDateLearn.setText(getTime(date).substring(0, 10));
                    tvDateLearn.setTextColor(getResources().getColor(R.color.FF2E2F33));
                }
            }).setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {

                @Override
                public void customLayout(View v) {
                    // Custom layout buttons replace the picker's own. Cancel only dismisses, while
                    // OK calls returnData first so onTimeSelect receives the wheel's current date.
                    final TextView cancelTv = (TextView) v.findViewById(R.id.tv_cancel_card);
                    final TextView okTv = (TextView) v.findViewById(R.id.tv_ok_card);
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消事件
                            pvTime.dismiss();
                        }
                    });
                    okTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确定事件
                            pvTime.returnData();
                            pvTime.dismiss();
                        }
                    });
                }
            }).setLineSpacingMultiplier(2)//设置内容的间距
                    .setDate(selectedDate)//设置选中的时间
                    .build();
            // pvTime is assigned before show, so the button listeners that read it find the built
            // picker.
            pvTime.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    //自定义弹框- 底部选择预约时间
    private void showTimePop(){
        // Shows the dim backdrop, which the dismiss listener hides again however the popup closes.
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_subscribe_time, null);
        gvSubtime = contentView.findViewById(R.id.gv_subtime);
        TextView cancel = contentView.findViewById(R.id.tv_cancel_subtime);
        TextView ok = contentView.findViewById(R.id.tv_ok_subtime);
        TextView durationTv = contentView.findViewById(R.id.tv_duration_timedialog);
        //创建弹窗
        popupWindow = new PopupWindow(contentView, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background is set so that outside touches can dismiss the window on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);

        // 显示PopupWindow
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        // Loading slots starts after the popup is shown; the grid fills when the response arrives.
        initTime();
        // Title shows the course length, for example "选择时间(60分钟)" when duration is "60".
        durationTv.setText("选择时间"+"("+duration+"分钟)");
        cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Cancel drops the pending checked index, so startTime keeps whatever it held
                // before the popup opened.
                selectPosition = -1;
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                // OK without a checked slot keeps the popup open and only shows a hint.
                if(selectPosition == -1){
                    ToastUtil.showShort(context,"请选择预约时间段");
                }else {
                    popupWindow.dismiss();
                    // The checked slot's string becomes startTime before the label is set, so the
                    // label watcher sees it.
                    startTime = courseListBeans.get(selectPosition).getTime();
                    tvTimeLearn.setText(startTime);
                    tvTimeLearn.setTextColor(getResources().getColor(R.color.FF2E2F33));
                }
            }
        });
    }

    //预约教练的时段列表
    private void initTime() {
        // A fresh adapter and index for each popup, so no checked state carries over from the
        // previous open.
        coachTimeAdapter = new CoachTimeAdapter(getContext());
        gvSubtime.setAdapter(coachTimeAdapter);
        selectPosition = -1;

        getArrangeTime();

        // Single selection: the previously checked slot is unchecked and the tapped one checked.
        // For example, tapping 2 and then 5 leaves only 5 checked and selectPosition at 5. Tapping
        // the checked slot again keeps it checked.
        coachTimeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (selectPosition != position) {
                    if (selectPosition != -1) {
                        courseListBeans.get(selectPosition).setCheck(false);
                    }
                    courseListBeans.get(position).setCheck(true);
                    selectPosition = position;
                }
                coachTimeAdapter.notifyDataSetChanged();
            }
        });
    }

    //预约教练的时段列表
    private void getArrangeTime() {
        // GET for one coach's free slots on selectDate at the stored shop, with the token as
        // Authorization.
        OkGo.<String>get(Urls.COACH_ARRANGE_TIME).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("date", selectDate)
                .params("coachId", coachId)
                .params("shopId", SharedPreferencesHelper.getInstance().getShopId())
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body must be a JSON array of strings; getAsJsonArray and getAsString
                        // throw otherwise.
                        JsonArray jsonObject = new JsonParser().parse(response.body()).getAsJsonArray();
                        // A new list on each response, so slots from an earlier date or coach do
                        // not remain.
                        courseListBeans = new ArrayList<>();
                        for (JsonElement jsonElement : jsonObject) {
                            Log.d("JsonElement", jsonElement.getAsString());
                            CoachTimeBean coachTimeBean = new CoachTimeBean();
                            coachTimeBean.setTime(jsonElement.getAsString());
                            coachTimeBean.setCheck(false);
                            courseListBeans.add(coachTimeBean);
                        }
                        // An empty array leaves the grid empty and shows a "no schedule" hint.
                        if (courseListBeans.size() > 0) {
                            coachTimeAdapter.setData(courseListBeans);
                        } else {
                            ToastUtil.showShort(context, "教练暂无排期");
                        }

                    }
                });

    }

    //自定义弹框-选择教练
    private void showCoachPop() {
        // Same bottom-popup setup as showTimePop, but filled with the coach list of the chosen
        // course.
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coach_list, null);
        lv_coachlist = contentView.findViewById(R.id.lv_coachlist);
        TextView cancel = contentView.findViewById(R.id.tv_cancel_card);
        TextView ok = contentView.findViewById(R.id.tv_ok_card);
        //创建弹窗
        popupWindow = new PopupWindow(contentView, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);

        // 显示PopupWindow
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        initCoachList();
        cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Both buttons only dismiss, because a coach is applied as soon as its row is tapped in
        // initCoachList.
        ok.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    //课程的教练列表
    private void initCoachList() {
        // With coachList null or empty, the list gets no adapter and stays blank.
        CoachListAdapter chooseCoachAdapter = new CoachListAdapter(context);
        selectCoach = -1;
        if (coachList != null && coachList.size() > 0) {
            chooseCoachAdapter.setData(coachList);
            lv_coachlist.setAdapter(chooseCoachAdapter);
        } else {
            lv_coachlist.setAdapter(null);
        }

        chooseCoachAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Marks only the tapped coach as chosen and clears the flag on the previous index.
                if (selectCoach != position) {
                    if (selectCoach != -1) {
                        coachList.get(selectCoach).setChoose(false);
                    }
                    coachList.get(position).setChoose(true);
                    selectCoach = position;
                }
                // Switching to a different coach clears the time, because slots belong to one
                // coach. For example, with coachId 7 a tap on coach 9 resets the time, while
                // another tap on coach 7 keeps it.
                if (coachList.get(selectCoach).getId() != coachId) {
                    startTime = "";
                    tvTimeLearn.setText("请选择");
                    tvTimeLearn.setTextColor(getResources().getColor(R.color.AAADB5));
                }
                // coachId is set before the label, so the label watcher sees the new coach.
                coachId = coachList.get(selectCoach).getId();
                tvCoachLearn.setText(coachList.get(selectCoach).getName());
                tvCoachLearn.setTextColor(getResources().getColor(R.color.FF2E2F33));
                chooseCoachAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 转换时间格式
     *
     * @param date 时间
     */
    public static String getTime(Date date) {
        // Formats in the device's default time zone; callers keep only the date part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three choosers share request code 3, and only the result codes 301, 302 and 303 tell
        // them apart.
        if (requestCode == 3) {//资源选择界面的返回
            if (resultCode == 301) {//会员列表
                memberBean = (MemberListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("memberBean");
                // memberId is set before the label changes, so the enable check sees it.
                memberId = memberBean.getId();
                tvMemberLearn.setText(memberBean.getFull_name());
                tvMemberLearn.setTextColor(getResources().getColor(R.color.FF2E2F33));
                customType = memberBean.getType();
            }else if(resultCode == 302) {//课程列表
                // A new course invalidates the coach and slot, since both depend on it; the chosen
                // date is kept.
                courseBean = (CoachCourseListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("course");
                courseId = courseBean.getId();
                tvCourseCoach.setText(courseBean.getGroupName());
                tvCourseCoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                duration = courseBean.getDuration();
                rlCourseinfo.setVisibility(View.VISIBLE);
                viewcourse.setVisibility(View.GONE);
                // The detail request runs asynchronously. coachList keeps the previous course's
                // coaches until its response arrives, while the resets below run at once.
                getCourseDetail();//获取课程详情
                coachId = 0;
                tvCoachLearn.setText("请选择");
                tvCoachLearn.setTextColor(getResources().getColor(R.color.AAADB5));
                startTime = "";
                tvTimeLearn.setText("请选择");
                tvTimeLearn.setTextColor(getResources().getColor(R.color.AAADB5));
            }else if(resultCode == 303) {//教练列表
                // A coach chosen this way replaces coachId without clearing the time slot, unlike
                // a tap in the coach popup.
                coachBean = (CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean) data.getSerializableExtra("coach");
                coachId = coachBean.getId();
                tvCoachLearn.setText(coachBean.getName());
                tvCoachLearn.setTextColor(getResources().getColor(R.color.FF2E2F33));
            }
        }
    }

    //获取课程详情
    private void getCourseDetail() {
        // GET for the chosen course's detail, with courseId appended to the URL; the response
        // supplies the coach list and the length label.
        OkGo.<String>get(Urls.COACH_COURSE_DETAIL + courseId).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            classCoachListBean = gson.fromJson(response.body(), ClassCoachListBean.class);
                            // An empty coach list from the server also replaces coachList, so
                            // no coaches of a previously chosen course stay in place.
                            coachList = classCoachListBean.getCoachList();//教练列表

                            // Length label from the detail response, for example duration 45 gives
                            // "45分钟".
                            tvDurationBuycoach.setText(classCoachListBean.getStCoachClass().getDuration() + "分钟");

                        }
                    }
                });
    }
}
