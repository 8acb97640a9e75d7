/*
 * Shows and edits a coach's basic profile: name, gender, birthday, vocation and skills, next to
 * read-only account, phone and shop fields. The profile can come from the fragment arguments, and
 * it can also arrive as an EventCoachDetail on EventBus. Only the event path runs initData, which
 * copies the profile into the views and into the birthday and skillIds fields. Tapping the date
 * opens a picker that writes birthday. Tapping the skills field opens a bottom popup, loaded from
 * the server, whose confirm button writes skillIds. The save button checks the inputs, then
 * addCoach posts the edited values merged with the stored profile and broadcasts EventMyInfo.
 */
package almevo.dong.com.coachapp.fragment.my;

import almevo.dong.com.coachapp.constants.Urls;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.my.SkillListMutiAdapter;
import almevo.dong.com.coachapp.bean.my.CoachDetailBean;
import almevo.dong.com.coachapp.bean.my.SkillListBean;
import almevo.dong.com.coachapp.event.EventCoachDetail;
import almevo.dong.com.coachapp.event.EventMyInfo;
import almevo.dong.com.coachapp.framework.base.BaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

public class BaseInfoFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_ok_follow)
    TextView tvOkFollow;
    @BindView(R.id.tv_date_learn)
    TextView tvDateLearn;
    @BindView(R.id.rb_man_addmember)
    RadioButton rbManAddmember;
    @BindView(R.id.rb_women_addmember)
    RadioButton rbWomenAddmember;
    @BindView(R.id.rg_coachsub)
    RadioGroup rgCoachsub;
    @BindView(R.id.rl_course_coachsub)
    RelativeLayout rlCourseCoachsub;
    @BindView(R.id.tv_work_myinfo)
    TextView tvWorkMyinfo;
    @BindView(R.id.et_name_myinfo)
    EditText etNameMyinfo;
    @BindView(R.id.tv_account_myinfo)
    TextView tvAccountMyinfo;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.tv_shop_myinfo)
    TextView tvShopMyinfo;
    @BindView(R.id.tv_phone_myinfo)
    TextView tvPhoneMyinfo;
    @BindView(R.id.et_work_myinfo)
    EditText etWorkMyinfo;

    /**
     * Rebuilt on each successful skill-list response. Its positions are the keys that the confirm
     * button reads from SkillListMutiAdapter.isSelected.
     */
    private ArrayList<SkillListBean> skillList;
    private SkillListMutiAdapter skillListMutiAdapter;
    /**
     * Belongs to the popup's content view and is replaced each time showSkillPop runs. The
     * skill-list callback sets its adapter, so it must be assigned before getSkillList is called.
     */
    private ListView lv_coachlist;
    private PopupWindow popupWindow;
    private TimePickerView pvTime;
    private View contentView;
    /**
     * Supplies every field that addCoach does not take from the form, so it must be set before
     * addCoach or initData runs.
     */
    private CoachDetailBean coachDetailBean;
    private String mParam2;
    private String skillNames = "";
    /**
     * Comma-separated skill ids sent as "skill". The popup builds it with a trailing comma, so ids
     * 3 and 7 give "3,7,". initData copies it as-is from the profile.
     */
    private String skillIds = "";
    /**
     * Birthday sent to the server as "yyyy-MM-dd HH:mm:ss" text; empty means none chosen.
     * showTimePop reads only its leading date part.
     */
    private String birthday = "";

    private OptionsPickerView pvCustomOptions;

    /**
     * Stores the profile as a Serializable and a second string in the arguments bundle; onCreate
     * reads them back.
     */
    public static BaseInfoFragment newInstance(CoachDetailBean coachDetailBean, String param2) {
        BaseInfoFragment fragment = new BaseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, coachDetailBean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coachDetailBean = (CoachDetailBean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baseinfo, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment while its registration is still active,
        // and EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The account comes from local preferences, not from the coach profile.
        tvAccountMyinfo.setText(SharedPreferencesHelper.getInstance().getUserName());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    //获取技能列表
    private void getSkillList() {
        // Requests skills of type 5 with the stored token. The body is parsed as a JSON array of
        // SkillListBean objects.
        OkGo.<String>get(Urls.COACH_SKILL_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("type", 5)
                .execute(new StringCallback<String>(mActivity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body leaves the previous list and adapter untouched.
                        if (StringUtil.isNotNull(response.body())) {
                            JsonArray asJsonArray = new JsonParser().parse(response.body()).getAsJsonArray();
                            skillList = new ArrayList<>();
                            Gson gson = new Gson();
                            for (JsonElement jsonElement : asJsonArray) {
                                SkillListBean skillListBean = gson.fromJson(jsonElement, SkillListBean.class);
                                skillList.add(skillListBean);
                            }
                            // An empty array clears the adapter, so the popup shows no rows
                            // instead of stale ones.
                            if (skillList.size() > 0) {
                                skillListMutiAdapter = new SkillListMutiAdapter(mActivity, skillList);
                                lv_coachlist.setAdapter(skillListMutiAdapter);
                            } else {
                                lv_coachlist.setAdapter(null);
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new popup on every call and dims the page with rlBlackBg until it is dismissed,
     * then starts loading its rows.
     */
    private void showSkillPop() {

        rlBlackBg.setVisibility(View.VISIBLE);

        contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_coach_list, null);
        lv_coachlist = (ListView) contentView.findViewById(R.id.lv_coachlist);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel_card);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok_card);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_duration_timedialog);

        tv_title.setText("选择技能");
        lv_coachlist.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is set so that, on older Android versions, touches outside the
        // popup and the back key can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置popwindow进出动画
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // Dismissal by cancel, confirm, outside touch or back all pass through here, so the dim
        // layer is always removed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });

        // Called after lv_coachlist is assigned, because the response callback sets the adapter on
        // it.
        getSkillList();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            private String isSelected = "";
            private String name = "";

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // A null skillList means the list has not loaded yet. In that case, as with no
                // selection, the field shows the placeholder.
                if (skillList != null && SkillListMutiAdapter.isSelected.size() > 0) {

                    // Keys are row positions; any position past the current list is skipped. Each
                    // kept position appends its id and name, each followed by a comma.
                    for (Integer integer : SkillListMutiAdapter.isSelected.keySet()) {
                        if (integer < skillList.size()) {
                            isSelected += (skillList.get(integer).getId() + ",");
                            name += (skillList.get(integer).getFormName() + ",");
                        }
                    }
                    skillIds = isSelected;
                    tvWorkMyinfo.setText(name);
                } else {
                    // Only the label changes; skillIds keeps its earlier value, so the previous
                    // skills are still sent on save.
                    tvWorkMyinfo.setText("请选择");
                }

            }
        });

    }

    /**
     * Reached through the click listeners that BaseInfoFragment_ViewBinding attaches to these
     * three views.
     */
    @OnClick({R.id.tv_ok_follow, R.id.tv_date_learn, R.id.tv_work_myinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok_follow:
                if (StringUtil.isNullOrEmpty(etNameMyinfo.getText().toString().trim())) {
                    ToastUtil.showShort(mActivity, "请输入姓名");
                    return;
                }

                // Gender is required: one of the two radio buttons must be checked.
                if (!rbManAddmember.isChecked() && !rbWomenAddmember.isChecked()) {
                    ToastUtil.showShort(mActivity, "请选择性别");
                    return;
                }

                // "选择日期", which initData puts in this field when there is no birthday, counts as
                // empty.
                if (StringUtil.isNullOrEmpty(tvDateLearn.getText().toString().trim()) || tvDateLearn.getText().toString().trim().equals("选择日期")) {
                    ToastUtil.showShort(mActivity, "请选择生日");
                    return;
                }

                // The vocation typed in etWorkMyinfo is required; the skills picked from the popup
                // (tvWorkMyinfo) are not.
                if (StringUtil.isNullOrEmpty(etWorkMyinfo.getText().toString().trim())) {
                    ToastUtil.showShort(mActivity, "请填写职业");
                    return;
                }

                // Runs only after all four checks pass; the skills field is not checked.
                addCoach();
                break;
            case R.id.tv_date_learn:
                showTimePop();
                break;
            case R.id.tv_work_myinfo:
                showSkillPop();
                break;
        }
    }

    //添加教练
    private void addCoach() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", coachDetailBean.getId());
            json.put("name", etNameMyinfo.getText().toString().trim());
            // Man maps to 0 and woman to 1; the final 0 is only reached if neither is checked,
            // which the save checks rule out.
            json.put("gender", rbManAddmember.isChecked() ? 0 : rbWomenAddmember.isChecked() ? 1 : 0);
            json.put("age", coachDetailBean.getAge());
            json.put("mobile", coachDetailBean.getMobile());
            json.put("signImg", coachDetailBean.getSignImg());
            json.put("images", coachDetailBean.getImages());
            json.put("content", coachDetailBean.getContent());
            json.put("level", coachDetailBean.getLevel());
            json.put("papersType", coachDetailBean.getPapersType());
            json.put("papersNumber", coachDetailBean.getPapersNumber());
            json.put("height", coachDetailBean.getHeight());
            json.put("weight", coachDetailBean.getWeight());
            json.put("birthday", birthday);
            json.put("provinceId", coachDetailBean.getProvinceId());
            json.put("cityId", coachDetailBean.getCityId());
            json.put("districtId", coachDetailBean.getDistrictId());
            json.put("address", coachDetailBean.getAddress());
            json.put("graduateSchool", coachDetailBean.getGraduateSchool());
            json.put("graduateTime", coachDetailBean.getGraduateTime());
            json.put("education", coachDetailBean.getEducation());
            json.put("vocation", etWorkMyinfo.getText().toString().trim());
            json.put("maritalStatus", coachDetailBean.getMaritalStatus());
            json.put("childStatus", coachDetailBean.getChildStatus());
            json.put("workTime", coachDetailBean.getWorkTime());
            // The entry time's "T" between date and time becomes a space, matching the format used
            // for birthday.
            json.put("entrytime", StringUtil.isNotNull(coachDetailBean.getEntryTime()) ? coachDetailBean.getEntryTime().replace("T", " ") : "");
            json.put("wechatAccount", coachDetailBean.getWechatAccount());
            json.put("email", coachDetailBean.getEmail());
            json.put("professionalCertification", coachDetailBean.getProfessionalCertification());
            json.put("skill", skillIds);
            json.put("certificateImg", coachDetailBean.getCertificateImg());

            OkGo.<String>post(Urls.ADD_COACH)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(json.toString())
                    .execute(new StringCallback<String>(mActivity, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any non-empty response body is treated as success.
                            if(StringUtil.isNotNull(response.body())){
                                ToastUtil.showShort(mActivity,"保存成功！");
                                // Lets other screens that listen for EventMyInfo reload the saved
                                // profile.
                                EventBus.getDefault().post(new EventMyInfo());
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker on the stored birthday, or on the current date if none is set. Confirm
     * writes the chosen date to the field and to birthday; cancel leaves both unchanged.
     */
    private void showTimePop() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar selectedDate;

            if (StringUtil.isNotNull(birthday)) {
                // DateFormat.parse(String) stops after "yyyy-MM-dd", so a full "yyyy-MM-dd
                // HH:mm:ss" birthday is accepted.
                Date date = dateFormat.parse(birthday);
                selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
            } else {
                selectedDate = Calendar.getInstance();
            }
            pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Shows only the first 10 characters, the date part, while birthday keeps the
                    // full timestamp.
                    tvDateLearn.setText(getTime(date).substring(0, 10));
                    tvDateLearn.setTextColor(mActivity.getResources().getColor(R.color.FF2E2F33));
                    birthday = getTime(date);
                }
            })
                    .setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel_card);
                            final TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok_card);
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvTime.dismiss();
                                }
                            });
                            tv_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData fires onTimeSelect with the picker's current
                                    // value; without it, confirm would close the picker without
                                    // saving.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2)
                    .setDate(selectedDate)
                    .build();

            pvTime.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Formats in the device's default time zone. A new formatter is made on each call because
     * SimpleDateFormat is not thread-safe.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.FAFBFC)//状态栏颜色
                .statusBarDarkFont(true, 0.6f)
                .flymeOSStatusBarFontColor(R.color.white);
        mImmersionBar.init();
    }

    /**
     * Delivered on the main thread because initData writes to views. Each event replaces the whole
     * profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventCoachDetail eventCoachDetail) {
        coachDetailBean = eventCoachDetail.getCoachDetail();
        Logger.e("coachDetail:" + coachDetailBean);
        initData();
    }

    /**
     * Gender 0 checks man and 1 checks woman; any other value unchecks both, so saving asks for a
     * gender again.
     */
    private void initData() {
        etNameMyinfo.setText(coachDetailBean.getName());
        if (coachDetailBean.getGender() == 0) {
            rbManAddmember.setChecked(true);
        } else if (coachDetailBean.getGender() == 1) {
            rbWomenAddmember.setChecked(true);
        } else {
            rbManAddmember.setChecked(false);
            rbWomenAddmember.setChecked(false);
        }

        // The server birthday has a "T" separator, and only the part before it is shown. Without a
        // birthday the field shows the "选择日期" placeholder in grey, which the save check treats as
        // empty.
        tvDateLearn.setText(StringUtil.isNotNull(coachDetailBean.getBirthday()) ? coachDetailBean.getBirthday().split("T")[0] : "选择日期");
        tvDateLearn.setTextColor(StringUtil.isNotNull(coachDetailBean.getBirthday()) ? mActivity.getResources().getColor(R.color.FF2E2F33) : mActivity.getResources().getColor(R.color.AAADB5));
        // Stored with a space in place of "T", so showTimePop can parse it and addCoach sends it
        // in the same form as the picker's output.
        birthday = StringUtil.isNotNull(coachDetailBean.getBirthday()) ? coachDetailBean.getBirthday().replace("T", " ") : "";

        etWorkMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getVocation()) ? coachDetailBean.getVocation() : "");
        tvPhoneMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getMobile()) ? coachDetailBean.getMobile() : "");
        tvWorkMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getSkillName()) ? coachDetailBean.getSkillName() : "");
        skillIds = coachDetailBean.getSkill();
        tvShopMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getShopName()) ? coachDetailBean.getShopName() : "");
    }
}
