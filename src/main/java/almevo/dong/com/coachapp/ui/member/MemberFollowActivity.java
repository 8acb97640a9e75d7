/*
 * Collects a follow-up record for one member and posts it to the server as JSON. Four option
 * pickers, a yes/no radio group and a date-time picker each write an int code or the formatted
 * next time into activity fields. A code of 0 means "not chosen yet". The submit button checks
 * those fields in a fixed order and stops at the first one missing, with a toast. Only when every
 * field is set does addFollow() send the request. memberId and type come from the launching intent
 * in onResume.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * Keeps the form state in plain fields that the picker callbacks fill in and that addFollow()
 * reads at submit time.
 */
public class MemberFollowActivity extends BaseActivity {
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.rl_next_follow)
    RelativeLayout rlNextFollow;
    @BindView(R.id.tv_ok_follow)
    TextView tvOkFollow;
    @BindView(R.id.et_content_addfollow)
    EditText etContentAddfollow;
    @BindView(R.id.rg_addfollow)
    RadioGroup rgAddfollow;
    @BindView(R.id.rl_member_coachsub)
    RelativeLayout rlMemberCoachsub;
    @BindView(R.id.rb_yes_addfollow)
    RadioButton rbYesAddfollow;
    @BindView(R.id.rb_no_addfollow)
    RadioButton rbNoAddfollow;
    @BindView(R.id.tv_name_addfollow)
    TextView tvNameAddfollow;
    @BindView(R.id.tv_next_follow)
    TextView tvNextFollow;
    @BindView(R.id.rl_method_follow)
    RelativeLayout rlMethodFollow;
    @BindView(R.id.rl_status_follow)
    RelativeLayout rlStatusFollow;
    @BindView(R.id.rl_attitude_follow)
    RelativeLayout rlAttitudeFollow;
    @BindView(R.id.tv_method_follow)
    TextView tvMethodFollow;
    @BindView(R.id.tv_status_follow)
    TextView tvStatusFollow;
    @BindView(R.id.tv_attitude_follow)
    TextView tvAttitudeFollow;
    @BindView(R.id.rl_goal_follow)
    RelativeLayout rlGoalFollow;
    @BindView(R.id.tv_goal_follow)
    TextView tvGoalFollow;
    /**
     * The option lists map picker positions to server codes as position + 1, so reordering or
     * inserting entries changes the codes that are sent. For example, the third goal entry is sent
     * as followObjective 3.
     */
    private ArrayList<String> goalData = new ArrayList<String>() {{
        add("邀约来店");
        add("邀请体验团课");
        add("邀请体验私教课");
        add("其他");
    }};
    private ArrayList<String> methodData = new ArrayList<String>() {{
        add("电话");
        add("微信");
        add("客户到访");
    }};
    private ArrayList<String> statusData = new ArrayList<String>() {{
        add("已电话");
        add("已邀约");
        add("邀约成功");
        add("实际到访");
        add("已签约");
        add("已购卡");
    }};
    private ArrayList<String> attentionData = new ArrayList<String>() {{
        add("意向强烈");
        add("有意向");
        add("意向偏低");
        add("已无意向");
    }};
    /**
     * Read from the intent extra "memberId", defaulting to 0 when the extra is missing. It is sent
     * unchanged as memberId.
     */
    private long memberId;
    /**
     * Read from the intent extra "type", defaulting to 0, and sent as memberType.
     */
    private int type;
    //跟进目的
    private int followObjective;
    //跟进方式
    private int followType;
    //跟进状态
    private int followStatus;
    //会员状态
    private int memberStatus;
    //是否再次联系
    private int isContinue;
    /**
     * Stays null until a date is picked, which the submit check rejects. After a pick it holds the
     * same "yyyy-MM-dd HH:mm:ss" text shown in tvNextFollow.
     */
    private String nextTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_follow);
        ButterKnife.bind(this);
        // Yes stores 1 and no stores 2. Until either is checked, isContinue keeps its initial 0,
        // which blocks submission.
        rgAddfollow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yes_addfollow) {
                    isContinue = 1;
                } else if (checkedId == R.id.rb_no_addfollow) {
                    isContinue = 2;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the values always reflect getIntent(), the intent the
        // activity was started with unless setIntent replaces it.
        memberId = getIntent().getLongExtra("memberId", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Kept in a field because the custom cancel and OK buttons must reach the picker built in
     * showTimePop(); it is assigned before show() and so before any button can be tapped.
     */
    private TimePickerView pvTime;

    @OnClick({R.id.iv_scan_back, R.id.rl_goal_follow, R.id.rl_method_follow, R.id.rl_attitude_follow, R.id.rl_status_follow, R.id.rl_next_follow, R.id.tv_ok_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.rl_goal_follow:
                // The last argument chooses which field the picked position sets: 1
                // followObjective, 2 followType, 3 followStatus, 4 memberStatus.
                showPopupWindow(goalData, tvGoalFollow, "跟进目的", 1);
                break;
            case R.id.rl_method_follow:
                showPopupWindow(methodData, tvMethodFollow, "跟进方式", 2);

                break;
            case R.id.rl_status_follow:
                showPopupWindow(statusData, tvStatusFollow, "跟进状态", 3);
                break;
            case R.id.rl_attitude_follow:
                showPopupWindow(attentionData, tvAttitudeFollow, "会员状态", 4);
                break;
            case R.id.rl_next_follow:
                showTimePop();
                break;
            case R.id.tv_ok_follow:
                // The checks run in form order and return at the first failure, so the user sees
                // one toast naming the first missing item.
                if (followObjective == 0) {
                    ToastUtil.showShort(this,"请选择跟进目的");
                    return;
                }
                if (followType == 0) {
                    ToastUtil.showShort(this,"请选择跟进方式");
                    return;
                }
                if (followStatus == 0) {
                    ToastUtil.showShort(this,"请选择跟进状态");
                    return;
                }
                if (memberStatus == 0) {
                    ToastUtil.showShort(this,"请选择会员状态");
                    return;
                }
                if (isContinue == 0) {
                    ToastUtil.showShort(this,"请选择是否再次联系");
                    return;
                }
                if (StringUtil.isNullOrEmpty(nextTime)){
                    ToastUtil.showShort(this,"请选择下次跟进日期");
                    return;
                }
                // The content is trimmed before the check, so text made only of spaces counts as
                // empty.
                if (StringUtil.isNullOrEmpty(etContentAddfollow.getText().toString().trim())){
                    ToastUtil.showShort(this,"请填写跟进内容");
                    return;
                }
                addFollow();
                break;


        }
    }

    /**
     * Builds the request body from the validated fields. memberFeedback is always sent as an empty
     * string, and content is the same trimmed text that passed the check.
     */
    private void addFollow() {
        JSONObject object = new JSONObject();
        try {
            object.put("memberId", memberId);
            object.put("followObjective", followObjective);
            object.put("followType", followType);
            object.put("followStatus", followStatus);
            object.put("memberStatus", memberStatus);
            object.put("content", etContentAddfollow.getText().toString().trim());
            object.put("memberFeedback", "");
            object.put("isContinue", isContinue);
            object.put("nextTime", nextTime);
            object.put("memberType", type);

            // The Authorization header takes the token from SharedPreferencesHelper at send time.
            // tag(this) marks the request so it can be cancelled through OkGo by this activity's
            // tag.
            OkGo.<String>post(Urls.MEMBER_FOLLOW_ADD)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(object.toString()).execute(new StringCallback<String>(MemberFollowActivity.this,false) {

                @Override
                public void onSuccess(Response<String> response) {
                    // Shows the success toast only when StringUtil.isNotNull accepts the response
                    // body; the activity stays open and the form keeps its values.
                    if (StringUtil.isNotNull(response.body())) {
                        ToastUtil.showShort(MemberFollowActivity.this,"添加成功！");
                    }
                }
            });
        } catch (JSONException e) {
            // A JSONException here stops before the request is built, so nothing is sent and the
            // user gets no toast.
            e.printStackTrace();
        }
    }

    private void showTimePop() {
        // The selected date is formatted by getTime and used both as the label text and as
        // nextTime, so the two always match.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                 tvNextFollow.setText(getTime(date));
                 nextTime=getTime(date);
            }
        }).setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel_card);
                TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok_card);
                TextView tv_duration_timedialog = v.findViewById(R.id.tv_duration_timedialog);
                tv_duration_timedialog.setText("下次跟进日期");
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() delivers the wheel's current date to onTimeSelect, which
                        // fills nextTime; dismiss() then closes the dialog.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
            }
        })
                .setLineSpacingMultiplier(2f)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvTime.show();
    }

    private OptionsPickerView pvCustomOptions;

    /**
     * The final parameter i selects the field to set. For example, with methodData and i = 2,
     * picking "微信" at position 1 sets followType to 2 and shows "微信" in tvMethodFollow.
     */
    private void showPopupWindow(final ArrayList<String> dataSource, final TextView tvAdd, String title, int i) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dataSource.get(options1);
                Log.d("pvCustomOptions", tx);
                // The chosen text is shown in the row's TextView; the numeric code is stored
                // separately by the switch below.
                tvAdd.setText(tx);
                // options1 is the position in dataSource because setPicker receives a single list,
                // so there is only one picker level.
                switch (i) {
                    case 1:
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
                        isContinue=options1+1;
                        break;

                }
            }
        })

                .setLayoutRes(R.layout.dialog_customer_from, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel_customerfrom);
                        final TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok_customerfrom);
                        TextView tv_title_from = (TextView) v.findViewById(R.id.tv_title_from);
                        tv_title_from.setText(title);

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() is what calls onOptionsSelect with the current
                                // position; tapping cancel only dismisses, so the fields keep
                                // their previous codes.
                                pvCustomOptions.dismiss();
                                pvCustomOptions.returnData();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2f)
                .build();

        // The list is set after build() and before show(), so the picker opens at its first entry
        // for each new dialog.
        pvCustomOptions.setPicker(dataSource);
        pvCustomOptions.show();


    }


    /**
     * Uses the device's default time zone and a fresh SimpleDateFormat on each call, so no
     * formatter is shared between callers. The pattern "yyyy-MM-dd HH:mm:ss" uses a 24-hour clock.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
