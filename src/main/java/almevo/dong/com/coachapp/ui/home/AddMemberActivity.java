/*
 * Screen for entering a prospective member's details and posting them to the server. Text watchers
 * on name and mobile, the coach chosen through ChooseCoachActivity, and the customer-source picker
 * all call cardOrderEnable. That method enables the submit view only when name, mobile, a coach id
 * and a source are all set. The birthday and source pickers store their choices in the birthday
 * and comefrom fields. addMember reads those fields together with the form text to build a JSON
 * body, which it sends with the stored token. Submitting disables the button; an error re-enables
 * it, while a non-empty success response shows a toast and closes the screen.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.contrarywind.view.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.CoachListBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

public class AddMemberActivity extends BaseActivity {


    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.et_name_addmember)
    EditText etNameAddmember;
    @BindView(R.id.et_mobile_addmember)
    EditText etMobileAddmember;
    @BindView(R.id.rb_man_addmember)
    RadioButton rbManAddmember;
    @BindView(R.id.rb_women_addmember)
    RadioButton rbWomenAddmember;
    @BindView(R.id.tv_follow_addmember)
    TextView tvFollowAddmember;
    @BindView(R.id.et_idcard_addmember)
    EditText etIdcardAddmember;
    @BindView(R.id.tv_birthday_addmember)
    TextView tvBirthdayAddmember;
    @BindView(R.id.tv_method_addmember)
    TextView tvMethodAddmember;
    @BindView(R.id.et_weight_addmember)
    EditText etWeightAddmember;
    @BindView(R.id.et_height_addmember)
    EditText etHeightAddmember;
    @BindView(R.id.et_memo_addmember)
    EditText etMemoAddmember;
    @BindView(R.id.rl_name_addmember)
    RelativeLayout rlNameAddmember;
    @BindView(R.id.rl_mobile_addmember)
    RelativeLayout rlMobileAddmember;
    @BindView(R.id.tv_ok_coach)
    TextView tvOkCoach;
    @BindView(R.id.rg_coachsub)
    RadioGroup rgCoachsub;
    private View contentView;
    private PopupWindow popupWindow;
    private WheelView wv_customerfrom;

    /**
     * List order is significant: the picker's index is turned into the comefrom code in
     * showFromPop, so inserting or reordering entries changes the codes sent to the server.
     */
    private ArrayList<String> fromData = new ArrayList<String>() {
        {
            add("自己入店");
            add("会员转介绍");
            add("门店广告");
            add("网站广告");
            add("微信公众号");
            add("街头广告派发");
            add("客户转介绍");
            add("京东商城推荐");
            add("大众点评推荐");
            add("口碑推荐");
            add("其他");
        }
    };

    private TimePickerView pvTime;
    private OptionsPickerView pvCustomOptions;

    private Activity activity = this;
    private CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean coachBean;

    /**
     * Zero means no coach has been chosen yet; both the enable check and the submit check rely on
     * that.
     */
    private long stCoachId;
    /**
     * Minus one means no source has been picked; zero is a valid code, produced by the last list
     * entry.
     */
    private int comefrom = -1;
    /**
     * Empty until a date is picked, then holds the yyyy-MM-dd part only; it is sent as is, empty
     * or not.
     */
    private String birthday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // Must bind before initListener, which attaches watchers to the bound fields.
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        etNameAddmember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Re-checks on both text callbacks, so the button state follows each keystroke,
            // including deleting the last character.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardOrderEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        etMobileAddmember.addTextChangedListener(new TextWatcher() {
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
        // The coach view is filled by setText from onActivityResult, and that change also passes
        // through this watcher.
        tvFollowAddmember.addTextChangedListener(new TextWatcher() {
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
     * Example: name "A" and mobile "138" entered, coach id 5 chosen, but comefrom still -1 gives
     * disabled; input of only spaces trims to empty and also counts as missing.
     */
    private void cardOrderEnable() {
        if (StringUtil.isNotNull(etNameAddmember.getText().toString().trim()) &&
            StringUtil.isNotNull(etMobileAddmember.getText().toString().trim()) &&
            stCoachId != 0 && comefrom != -1) {
            tvOkCoach.setEnabled(true);
        } else {
            tvOkCoach.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_scan_back, R.id.tv_follow_addmember, R.id.tv_birthday_addmember, R.id.tv_method_addmember, R.id.tv_ok_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.tv_follow_addmember:
                Bundle bundle = new Bundle();
                // The type value and request code 1 go to the chooser; the result is read in
                // onActivityResult under the same request code.
                bundle.putInt("type", 6);
                UIManager.turnToActForresult(this, ChooseCoachActivity.class, 1, bundle);
                break;
            case R.id.tv_birthday_addmember:
                showTimePop();
                break;
            case R.id.tv_method_addmember:
                showFromPop();
                break;
            case R.id.tv_ok_coach:

                // Repeats the enable conditions with a toast for the first one that fails, checked
                // in the order name, mobile, coach, source.
                if (StringUtil.isNullOrEmpty(etNameAddmember.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etMobileAddmember.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写手机号");
                    return;
                }
                if (stCoachId == 0) {
                    ToastUtil.showShort(this, "请选择跟进人员");
                    return;
                }
                if (comefrom == -1) {
                    ToastUtil.showShort(this, "请选择客户来源");
                    return;
                }
                // Disabled before the request starts so a second tap cannot post the same member
                // twice; only onError turns it back on.
                tvOkCoach.setEnabled(false);
                addMember();
                break;
        }

    }

    private void addMember() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", etNameAddmember.getText().toString().trim());
            // Man checked gives 1, woman checked gives 2, and neither checked gives 0.
            object.put("gender", rbManAddmember.isChecked() ? 1 : (rbWomenAddmember.isChecked()) ? 2 : 0);
            object.put("mobile", etMobileAddmember.getText().toString().trim());
            object.put("stCoachId", stCoachId);
            object.put("comefrom", comefrom);
            object.put("identityCard", etIdcardAddmember.getText().toString().trim());
            object.put("birthday", birthday);
            // Weight and height go out as trimmed strings, empty when left blank, not as numbers.
            object.put("bodyWeight", etWeightAddmember.getText().toString().trim());
            object.put("bodyHeight", etHeightAddmember.getText().toString().trim());
            object.put("memo", etMemoAddmember.getText().toString().trim());

            String url = Urls.ADD_WILLMEMBER;
            // Tagged with this activity so pending requests can be found by tag; the Authorization
            // header carries the token from shared preferences.
            OkGo.<String>post(url)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(object.toString())
                    .execute(new StringCallback<String>(this, true) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only a non-empty body counts as success here; the toast uses the
                            // saved activity reference because this code runs inside the callback
                            // object.
                            if (StringUtil.isNotNull(response.body())) {
                                ToastUtil.showShort(activity, "添加成功！");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Re-enables submit after a failure so the user can retry with the
                            // same form.
                            tvOkCoach.setEnabled(true);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showFromPop() {

        // A new picker is built on every tap, so earlier selections are not shown again.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = fromData.get(options1);
                Log.d("pvCustomOptions", tx);
                tvMethodAddmember.setText(tx);
                // Example: picking index 2 sets comefrom to 3, so the first ten entries map to
                // codes 1 through 10, and the last entry maps to 0.
                if (tx.equals("其他")) {
                    comefrom = 0;
                } else
                    comefrom = options1 + 1;
            }
        })
                .setLayoutRes(R.layout.dialog_customer_from, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tv_cancel_customerfrom = v.findViewById(R.id.tv_cancel_customerfrom);
                        TextView tv_ok_customerfrom = v.findViewById(R.id.tv_ok_customerfrom);

                        tv_cancel_customerfrom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        tv_ok_customerfrom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect, which sets comefrom, so
                                // cardOrderEnable must come after it to see the new value.
                                pvCustomOptions.dismiss();
                                pvCustomOptions.returnData();
                                cardOrderEnable();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2)
                .build();
        pvCustomOptions.setPicker(fromData);
        pvCustomOptions.show();
    }

    private void showTimePop() {
        // An already-picked birthday is parsed so the picker opens on that date; otherwise it
        // opens on the current date.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = null;
        try {
            Date dt;
            if (birthday != "") {
                dt = dft.parse(birthday);
                c = Calendar.getInstance();
                c.setTime(dt);
            } else {
                c = Calendar.getInstance();
            }

            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // getTime yields date and time; the first ten characters keep only the
                    // yyyy-MM-dd part shown and stored.
                    tvBirthdayAddmember.setText(getTime(date).substring(0, 10));
                    birthday = getTime(date).substring(0, 10);
                }
            }).setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tv_cancel_date = v.findViewById(R.id.tv_cancel_card);
                    TextView tv_ok_date = v.findViewById(R.id.tv_ok_card);
                    tv_cancel_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvTime.dismiss();
                        }
                    });
                    tv_ok_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData fires onTimeSelect, which writes the field and label
                            // before the dialog closes.
                            pvTime.returnData();
                            pvTime.dismiss();
                        }
                    });
                }
            }).setLineSpacingMultiplier(2).setDate(c).build();
            pvTime.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always formats the full date and time; callers trim it to what they need.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result 603 is handled; any other result, such as the user
        // backing out, keeps the previous coach.
        if (requestCode == 1) {
            if (resultCode == 603) {
                coachBean = (CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean) data.getSerializableExtra("coach");
                tvFollowAddmember.setText(coachBean.getName());
                // The chosen coach's id becomes stCoachId, which is then re-checked at once; a
                // coach whose id is 0 would still count as none chosen.
                stCoachId = coachBean.getId();
                cardOrderEnable();
            }
        }
    }
}
