/*
 * Records a follow-up contact with a gym member and posts it to the server. Tapping a row opens a
 * single-column options picker whose chosen position plus one becomes a numeric code, and tapping
 * the date row opens a date-time picker. Every displayed field has a text watcher that calls
 * cardOrderEnable, which enables the submit button once all codes are non-zero and both text boxes
 * are filled. The member comes either from intent extras in onResume or from ChooseMemberActivity
 * via onActivityResult. Submitting re-validates the form, sends JSON with an Authorization token,
 * and closes the screen when the reply body is non-empty.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.MemberListBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * Every numeric form field uses 0 to mean "not chosen yet", because the pickers only ever store an
 * index plus one, so the smallest stored value is 1.
 */
public class AddFollowActivity extends BaseActivity {


    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.tv_contact_follow)
    TextView tvContactFollow;
    @BindView(R.id.rl_goal_follow)
    RelativeLayout rlGoalFollow;
    @BindView(R.id.tv_goal_follow)
    TextView tvGoalFollow;
    @BindView(R.id.rl_method_follow)
    RelativeLayout rlMethodFollow;
    @BindView(R.id.tv_method_follow)
    TextView tvMethodFollow;
    @BindView(R.id.rl_status_follow)
    RelativeLayout rlStatusFollow;
    @BindView(R.id.tv_status_follow)
    TextView tvStatusFollow;
    @BindView(R.id.rl_attitude_follow)
    RelativeLayout rlAttitudeFollow;
    @BindView(R.id.tv_attitude_follow)
    TextView tvAttitudeFollow;
    @BindView(R.id.tv_ok_follow)
    TextView tvOkFollow;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.et_content_follow)
    EditText etContentFollow;
    @BindView(R.id.et_memberFeedback_follow)
    EditText etMemberFeedbackFollow;
    @BindView(R.id.rl_contact_follow)
    RelativeLayout rlContactFollow;
    @BindView(R.id.rl_next_follow)
    RelativeLayout rlNextFollow;
    @BindView(R.id.tv_next_follow)
    TextView tvNextFollow;
    @BindView(R.id.tv_name_follow)
    TextView tvNameFollow;
    @BindView(R.id.rl_member_coachsub)
    RelativeLayout rlMemberCoachsub;


    /**
     * Rebuilt on each showPopupWindow call; it is kept in a field so the custom layout's buttons,
     * created inside the builder, can reach the picker that is being built.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Rebuilt on each showTimePop call, for the same reason as the options picker: the custom
     * buttons dismiss it and return its data through this field.
     */
    private TimePickerView pvTime;
    //请求参数
    private long memberId;
    /**
     * Each of these four codes is the picker position plus one, so the list order below fixes the
     * numbers sent to the server.
     */
    private int followObjective;
    private int followType;
    private int followStatus;
    private int memberStatus;
    /**
     * 1 means the first contactData entry was picked, which makes the next follow-up date
     * mandatory; 2 and 3 need no date.
     */
    private int isContinue;
    /**
     * Sent unchanged in the request; it stays 0 unless the intent extra or the chosen member sets
     * it.
     */
    private int memberType;
    /**
     * Holds the last member returned by ChooseMemberActivity; only its id, type and full name are
     * read.
     */
    private MemberListBean.EmbeddedBean.HashMapsBean memberBean;

    /**
     * Position plus one becomes followObjective, so the fourth entry is sent as 4; inserting or
     * reordering entries changes the codes the server receives.
     */
    private ArrayList<String> goalData = new ArrayList<String>() {{
        add("邀约来店");
        add("邀请体验团课");
        add("邀请体验私教课");
        add("其他");
    }};
    /**
     * Picker 2: position plus one becomes followType.
     */
    private ArrayList<String> methodData = new ArrayList<String>() {{
        add("电话");
        add("微信");
        add("客户到访");
    }};
    /**
     * Picker 3: position plus one becomes followStatus, from 1 up to 6.
     */
    private ArrayList<String> statusData = new ArrayList<String>() {{
        add("已电话");
        add("已邀约");
        add("邀约成功");
        add("实际到访");
        add("已签约");
        add("已购卡");
    }};
    /**
     * Picker 4: position plus one becomes memberStatus, the value the submit check calls member
     * status.
     */
    private ArrayList<String> attentionData = new ArrayList<String>() {{
        add("非常好");
        add("较好");
        add("一般");
        add("较差");
        add("非常差");
    }};
    /**
     * Picker 5: position plus one becomes isContinue; only the first entry shows the date row and
     * makes the date required.
     */
    private ArrayList<String> contactData = new ArrayList<String>() {{
        add("是");
        add("否");
        add("不确定");
    }};

    /**
     * Empty means no date chosen; when set it holds getTime output. It is cleared whenever
     * isContinue becomes anything other than 1, so a hidden date is never sent.
     */
    private String nextTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when the caller passes a "type" extra is the member fixed from the intent;
        // otherwise the user picks one through the member row.
        if (getIntent().hasExtra("type")){
            tvNameFollow.setText(getIntent().getStringExtra("memberName"));
            // Clears the name label's compound drawables when the member is supplied by the
            // caller.
            tvNameFollow.setCompoundDrawables(null, null, null, null);
            // A missing extra defaults to 0, which leaves the form incomplete.
            memberId = getIntent().getLongExtra("memberId",0);
            memberType = getIntent().getIntExtra("type",0);
        }
        // Runs on every resume, after any intent-supplied name is set.
        initListener();
    }

    /**
     * Attaches one watcher per field; each edit re-runs cardOrderEnable, which reads the state
     * fields rather than the text, so the button follows whichever code fields are set at that
     * moment.
     */
    private void initListener() {
        tvNameFollow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In onActivityResult memberId is assigned before the name is set, so this check
                // already sees the new member.
                cardOrderEnable();
            }
        });
        tvGoalFollow.addTextChangedListener(new TextWatcher() {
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
        tvMethodFollow.addTextChangedListener(new TextWatcher() {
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
        tvStatusFollow.addTextChangedListener(new TextWatcher() {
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
        tvAttitudeFollow.addTextChangedListener(new TextWatcher() {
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
        etContentFollow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The two text boxes re-check in both onTextChanged and afterTextChanged; the
                // result depends only on current state, so the second call gives the same answer.
                cardOrderEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        etMemberFeedbackFollow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardOrderEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        tvContactFollow.addTextChangedListener(new TextWatcher() {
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
        tvNextFollow.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * 输入框判断
     */
    private void cardOrderEnable() {
        //是否再次联系选"是"时，下次跟进时间必填
        if (memberId != 0 && followObjective != 0 && followType != 0 && followStatus != 0 && memberStatus != 0 && StringUtil.isNotNull(etContentFollow.getText().toString().trim()) && StringUtil.isNotNull(etMemberFeedbackFollow.getText().toString().trim())) {
            // Without an answer to the contact-again question the button stays disabled even when
            // everything else is filled.
            if (isContinue == 0) {
                tvOkFollow.setEnabled(false);
                return;
            } else {
                // For isContinue 1 the button is enabled only once nextTime holds a value.
                if (isContinue == 1) {
                    if (StringUtil.isNotNull(nextTime)) {
                        tvOkFollow.setEnabled(true);
                    }
                } else {
                    // Values 2 and 3 need no date, so a complete form is enough.
                    tvOkFollow.setEnabled(true);
                }
            }
        } else {
            tvOkFollow.setEnabled(false);
            return;
        }
    }

    @OnClick({R.id.iv_scan_back, R.id.rl_goal_follow, R.id.rl_method_follow, R.id.rl_status_follow, R.id.rl_attitude_follow, R.id.tv_ok_follow, R.id.rl_contact_follow, R.id.rl_next_follow, R.id.rl_member_coachsub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.rl_goal_follow:
                // The last argument tells the picker callback which code field to set: 1 goal, 2
                // method, 3 status, 4 attitude, 5 contact again.
                showPopupWindow(goalData, tvGoalFollow, "跟进目的", 1);
                break;
            case R.id.rl_method_follow:
                showPopupWindow(methodData, tvMethodFollow, "跟进方式", 2);
                break;
            case R.id.rl_status_follow:
                showPopupWindow(statusData, tvStatusFollow, "跟进状态", 3);
                break;
            case R.id.rl_attitude_follow:
                showPopupWindow(attentionData, tvAttitudeFollow, "会员态度", 4);
                break;
            case R.id.rl_contact_follow:
                showPopupWindow(contactData, tvContactFollow, "是否再次跟进", 5);
                break;
            case R.id.rl_next_follow:
                // The date row is visible only after the first contact-again option is chosen, so
                // this picker is reachable only while isContinue is 1.
                showTimePop();
                break;
            case R.id.tv_ok_follow:
                // Checks run in the same order as cardOrderEnable, and only the first missing
                // field is reported by a toast before returning.
                if (memberId == 0) {
                    ToastUtil.showShort(this, "请选择会员");
                    return;
                }
                if (followObjective == 0) {
                    ToastUtil.showShort(this, "请选择跟进目的");
                    return;
                }
                if (followType == 0) {
                    ToastUtil.showShort(this, "请选择跟进类型");
                    return;
                }
                if (followStatus == 0) {
                    ToastUtil.showShort(this, "请选择跟进状态");
                    return;
                }
                if (memberStatus == 0) {
                    ToastUtil.showShort(this, "请选择会员状态");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etContentFollow.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写跟进内容");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etMemberFeedbackFollow.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写会员反馈内容");
                    return;
                }
                if (isContinue == 0) {
                    ToastUtil.showShort(this, "请选择是否再次联系");
                    return;
                }
                // The date is required only for isContinue 1; with 2 or 3 an empty nextTime is
                // sent.
                if (isContinue == 1) {
                    if (StringUtil.isNullOrEmpty(nextTime)) {
                        ToastUtil.showShort(this, "请选择下次跟进日期");
                        return;
                    }
                }
                addFollow();
                break;
            case R.id.rl_member_coachsub:
                // The values "type" 6 and "addFollow" 0 are passed to ChooseMemberActivity;
                // request code 1 is matched in onActivityResult together with result code 601.
                Bundle bundle = new Bundle();
                bundle.putInt("type",6);
                bundle.putInt("addFollow",0);
                UIManager.turnToActForresult(this, ChooseMemberActivity.class, 1, bundle);
                break;

        }
    }

    /**
     * Opens the picker at the previously chosen time, or at the current time when nothing is
     * chosen yet.
     */
    private void showTimePop() {
        //时间选择器
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendarTime = null;
        try {
            if (nextTime != "") {
                Date startDate = null;
                // nextTime carries seconds, but parse stops once the "yyyy-MM-dd HH:mm" pattern is
                // consumed and ignores the trailing seconds; a ParseException skips straight to
                // the catch and no picker is shown.
                startDate = formatter.parse(nextTime);
                calendarTime = Calendar.getInstance();
                calendarTime.setTime(startDate);
            } else {
                calendarTime = Calendar.getInstance();
            }
            // The selection callback stores the formatted date in nextTime and on the label, and
            // the label's watcher then re-checks the button; the type flags show year, month, day,
            // hour and minute but hide seconds.
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    nextTime = getTime(date);
                    tvNextFollow.setText(getTime(date));
                }
            }).setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {

                @Override
                public void customLayout(View v) {
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel_card);
                    final TextView tvOK = (TextView) v.findViewById(R.id.tv_ok_card);
                    final TextView tvTitle = v.findViewById(R.id.tv_duration_timedialog);
                    tvTitle.setText("下次跟进日期");
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvTime.dismiss();
                        }
                    });
                    tvOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData runs before dismiss, so onTimeSelect fires with the
                            // wheel's current date; cancel only dismisses, leaving nextTime
                            // unchanged.
                            pvTime.returnData();
                            pvTime.dismiss();
                        }
                    });
                }
            }).setLineSpacingMultiplier(2.0f)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setDate(calendarTime)
                    .build();
            pvTime.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only after every submit check passes, so all codes are non-zero here; memberType may
     * still be 0 if no source set it.
     */
    private void addFollow() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", memberId);
            jsonObject.put("followObjective", followObjective);
            jsonObject.put("followType", followType);
            jsonObject.put("followStatus", followStatus);
            jsonObject.put("memberStatus", memberStatus);
            jsonObject.put("content", etContentFollow.getText().toString().trim());
            jsonObject.put("memberFeedback", etMemberFeedbackFollow.getText().toString().trim());
            jsonObject.put("isContinue", isContinue);
            // Sent even when empty, which happens whenever isContinue is 2 or 3.
            jsonObject.put("nextTime", nextTime);
            jsonObject.put("memberType", memberType);
            // The request is tagged with this activity and carries the stored token in the
            // Authorization header.
            OkGo.<String>post(Urls.MEMBER_FOLLOW_ADD).tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(this, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The screen closes only for a non-empty body; otherwise it stays open
                            // with the form intact.
                            if (StringUtil.isNotNull(response.body())) {
                                ToastUtil.showShort(AddFollowActivity.this, "添加成功！");
                                finish();
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSONException can only come from put, before the request is built, so no request
            // is sent in that case.
            e.printStackTrace();
        }
    }


    //时间格式化
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // Output includes seconds, e.g. a chosen time of 21:05 ends in "21:05:" followed by two
        // seconds digits; showTimePop can still read it back because its parse ignores the
        // trailing part.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * @param data       数据
     * @param textView   显示选中项的控件
     * @param title      弹窗标题
     * @param objectName 1：跟进目的 2：跟进方式 3：跟进状态 4：会员状态 5：是否再次跟进
     */
    private void showPopupWindow(final ArrayList<String> data, final TextView textView, String title, final int objectName) {
        // options1 is the tapped position in data; only the first column is used because setPicker
        // receives a single list.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = data.get(options1);
                Log.d("pvCustomOptions", content);
                textView.setText(content);
                switch (objectName) {
                    case 1:
                        // Position 0 is stored as 1, so the third goal entry becomes
                        // followObjective 3.
                        followObjective = options1 + 1;
                        break;
                    case 2:
                        followType = options1 + 1;
                        break;
                    case 3:
                        followStatus = options1 + 1;
                        break;
                    case 4:
                        memberStatus = options1 + 1;
                        break;
                    case 5:
                        // Position 0 gives 1, which shows the date row; positions 1 and 2 give 2
                        // and 3, which hide the row and drop any chosen date.
                        isContinue = options1 + 1;
                        if (isContinue == 1) {
                            rlNextFollow.setVisibility(View.VISIBLE);
                        } else {
                            rlNextFollow.setVisibility(View.GONE);
                            // Clearing nextTime here keeps a date picked earlier from being sent
                            // after the answer changes away from the first option.
                            nextTime = "";
                        }
                        break;
                }
            }
        }).setLayoutRes(R.layout.dialog_customer_from, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel_customerfrom);
                final TextView tvOK = (TextView) v.findViewById(R.id.tv_ok_customerfrom);
                final TextView tvTitle = v.findViewById(R.id.tv_title_from);
                // title must be a captured local, since this listener runs later, when the picker
                // inflates its layout.
                tvTitle.setText(title);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
                tvOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect, which sets the label before the code
                        // field, so the label's watcher checks stale state. The explicit
                        // cardOrderEnable afterwards re-checks with the updated code.
                        pvCustomOptions.dismiss();
                        pvCustomOptions.returnData();
                        cardOrderEnable();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.0f).build();
        // The list is attached after build, and show displays the picker with it.
        pvCustomOptions.setPicker(data);
        pvCustomOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断回传数据
        if (requestCode == 1 && resultCode == 601) {
            memberBean = (MemberListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("memberBean");
            // Id and type are assigned before the name label changes, so the name watcher's check
            // sees the new member.
            memberId = memberBean.getId();
            memberType = memberBean.getType();
            tvNameFollow.setText(memberBean.getFull_name());
        }
    }
}
