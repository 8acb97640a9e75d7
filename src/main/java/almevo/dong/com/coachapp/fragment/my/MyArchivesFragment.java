/*
 * Lets a coach edit archive details (contact, entry date, body measurements, education, work
 * years, region, skills, marital and child status, self-description) and post them to the server.
 * The starting record comes from the argument bundle or, later, from an EventCoachDetail on the
 * EventBus; initData then fills the views and copies values into the fields that addCoach reads.
 * Each picker writes display text plus a stored value: entryTime, education, workTime, skillIds or
 * the area ids. The region's names become ids through a chain of GETAREA requests, each started
 * from the previous callback. Saving sends one JSON body built from the bean, the views and those
 * stored values, then posts EventMyInfo.
 */
package almevo.dong.com.coachapp.fragment.my;

import almevo.dong.com.coachapp.constants.Urls;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.my.SkillListMutiAdapter;
import almevo.dong.com.coachapp.bean.my.CoachDetailBean;
import almevo.dong.com.coachapp.bean.my.JsonBean;
import almevo.dong.com.coachapp.bean.my.ProvinceBean;
import almevo.dong.com.coachapp.bean.my.SkillListBean;
import almevo.dong.com.coachapp.event.EventCoachDetail;
import almevo.dong.com.coachapp.event.EventMyInfo;
import almevo.dong.com.coachapp.framework.base.BaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.FormatType;
import almevo.dong.com.coachapp.utils.GetJsonDataUtil;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * Use the {@link MyArchivesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyArchivesFragment extends BaseFragment {
    /**
     * Bundle keys for the two newInstance arguments; onCreate reads them back with the same keys,
     * so both places must agree.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Record whose fields addCoach copies unchanged into the request. It is set from the arguments
     * in onCreate and replaced by every EventCoachDetail. addCoach reads it directly, so it must
     * be non-null before the save text is pressed.
     */
    private CoachDetailBean coachDetailBean;
    /**
     * The views below are bound by ButterKnife.bind in onCreateView, so they are null before that
     * call and must not be touched earlier.
     */
    @BindView(R.id.et_email_myinfo)
    EditText etEmailMyinfo;
    @BindView(R.id.et_wx_myinfo)
    EditText etWxMyinfo;
    @BindView(R.id.tv_date_learn)
    TextView tvDateLearn;
    @BindView(R.id.et_height_myinfo)
    EditText etHeightMyinfo;
    @BindView(R.id.et_weight_myinfo)
    EditText etWeightMyinfo;

    @BindView(R.id.et_school_myinfo)
    EditText etSchoolMyinfo;

    /**
     * These two buttons carry maritalStatus: rbYesmarrAddmember is sent as 1 and rbNomarrAddmember
     * as 2, and initData reads the same codes back.
     */
    @BindView(R.id.rb_yesmarr_addmember)
    RadioButton rbYesmarrAddmember;
    @BindView(R.id.rb_nomarr_addmember)
    RadioButton rbNomarrAddmember;
    /**
     * These two buttons carry childStatus: rbWomenAddmember is sent as 1 and rbManAddmember as 2,
     * and initData maps the same codes back.
     */
    @BindView(R.id.rb_women_addmember)
    RadioButton rbWomenAddmember;
    @BindView(R.id.rb_man_addmember)
    RadioButton rbManAddmember;
    @BindView(R.id.rg_children)
    RadioGroup rgChildren;
    @BindView(R.id.rg_coachsub)
    RadioGroup rgCoachsub;
    @BindView(R.id.et_address_myinfo)
    EditText etAddressMyinfo;
    @BindView(R.id.et_memo_stregth)
    EditText etMemoStregth;
    @BindView(R.id.tv_ok_follow)
    TextView tvOkFollow;
    /**
     * Dimming layer made visible while the skill popup is open; the popup's dismiss listener hides
     * it again however the popup closes.
     */
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.tv_project_myinfo)
    TextView tvProjectMyinfo;
    @BindView(R.id.tv_area_learn)
    TextView tvAreaLearn;
    @BindView(R.id.tv_education_learn)
    TextView tvEducationLearn;
    @BindView(R.id.tv_workyear_learn)
    TextView tvWorkyearLearn;


    private String mParam2;
    /**
     * Skill popup state. showSkillPop builds a new popup, content view and list view on each
     * opening, and getSkillList fills lv_coachlist and skillList asynchronously, so skillList
     * holds the most recently loaded skills.
     */
    private PopupWindow popupWindow;
    private ListView lv_coachlist;
    private SkillListMutiAdapter skillListMutiAdapter;
    private ArrayList<SkillListBean> skillList;
    private View contentView;


    /**
     * Education labels for showEduPop. The stored education code is the picked index plus one, so
     * the first entry becomes "1" and the eighth becomes "8". Reordering this list would change
     * the codes the server receives.
     */
    private ArrayList<String> educationList = new ArrayList<String>() {
        {
            add("小学");
            add("初中");
            add("高中");
            add("中专");
            add("大专");
            add("本科");
            add("硕士");
            add("博士");
        }
    };
    /**
     * Work-year labels for the work-year picker. workTime becomes the index plus one, so the first
     * entry gives 1 and the eleventh gives 11. The order fixes the codes that are sent.
     */
    private ArrayList<String> workList = new ArrayList<String>() {
        {
            add("1年");
            add("2年");
            add("3年");
            add("4年");
            add("5年");
            add("6年");
            add("7年");
            add("8年");
            add("9年");
            add("10年");
            add("10年以上");
        }
    };


    //选项选择器
    private OptionsPickerView pvCustomOptions;
    /**
     * Rebuilt by each showTimePop call; the cancel and submit handlers inside the custom layout
     * reach the current picker through this field.
     */
    private TimePickerView pvTime;//时间选择器

    //  省市区三级联动
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Picker levels parallel to options1Items: options2Items.get(p) lists the city names of
     * province p, and options3Items.get(p).get(c) lists the area names of city c in that province.
     * initJsonData appends one entry per province to each list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Comma-terminated skill ids. Picking two skills gives two ids, each followed by a comma. An
     * empty value makes onViewClicked refuse to save.
     */
    private String skillIds="";
    /**
     * Entry date in "yyyy-MM-dd HH:mm:ss" form once the date picker or initData sets it. Empty
     * means no date has been chosen.
     */
    private String  entryTime ="" ;
    /**
     * Education code as a decimal string: the one-based position of the chosen label in
     * educationList.
     */
    private String  education ="" ;

    /**
     * Area ids, filled asynchronously by getAreaId, getCityId and getDistrictId, or copied from
     * the record in initData. Saving before the lookups finish sends whatever values they held
     * before.
     */
    private String  provinceId ="" ;
    private String  cityId ="";
    private String  districtId ="";
    /**
     * Work-year code: the one-based position in workList. It is zero until a value is set.
     */
    private int  workTime ;


    public MyArchivesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MyArchivesFragment.
     */
    public static MyArchivesFragment newInstance(CoachDetailBean coachDetailBean, String param2) {
        // Stores the record as a Serializable so that onCreate can read it back, including when
        // the fragment is recreated from its saved arguments.
        MyArchivesFragment fragment = new MyArchivesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, coachDetailBean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the public constructor. The
        // fields then keep their defaults until an EventCoachDetail arrives.
        if (getArguments() != null) {
            coachDetailBean = (CoachDetailBean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_archives, container, false);
        // Binding must come before registering for events, because the event handler writes
        // straight to the bound views.
        ButterKnife.bind(this, view);
        // The check avoids registering twice when the view is created again for the same fragment
        // instance; EventBus throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Builds the three region picker levels from the bundled asset before any click can open
        // the region picker.
        initJsonData();
        return view;
    }

    @OnClick({R.id.tv_date_learn, R.id.tv_ok_follow, R.id.tv_project_myinfo, R.id.tv_area_learn, R.id.tv_education_learn,
            R.id.tv_workyear_learn})
    public void onViewClicked(View view) {
        // Each bound text opens its own picker. The save text instead checks that at least one
        // skill id is present before sending.
        switch (view.getId()) {
            case R.id.tv_date_learn:
                showTimePop();
                break;
            case R.id.tv_ok_follow:
                // skillIds becomes non-empty once initData has copied a saved skill list or the
                // skill popup has been submitted with a selection.
                if (StringUtil.isNullOrEmpty(skillIds)){
                    ToastUtil.showShort(mActivity,"请选择擅长项目");
                }else {
                    addCoach();
                }
                break;
            case R.id.tv_project_myinfo:
                showSkillPop();
                break;
            case R.id.tv_area_learn:
                showPickerView() ;
                break;
            case R.id.tv_education_learn://学历选择
                showEduPop();
                break;
            case R.id.tv_workyear_learn://工作年限
                // Built afresh on every click and stored in the same pvCustomOptions field as the
                // education and region pickers, so the field refers to whichever picker was shown
                // last.
                pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = workList.get(options1);
                        Log.d("pvCustomOptions", tx);
                        tvWorkyearLearn.setText(tx);
                        // Index 0 gives workTime 1 and index 10 gives 11, matching the one-based
                        // codes initData reads back.
                        workTime = options1 + 1;
                    }
                })
                        .setLayoutRes(R.layout.dialog_customer_from, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                // The custom layout replaces the picker's own buttons. These
                                // handlers therefore have to close the picker themselves and call
                                // returnData, which fires onOptionsSelect with the current wheel
                                // position.
                                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel_customerfrom);
                                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok_customerfrom);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                    }
                                });

                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                        pvCustomOptions.returnData();
                                    }
                                });

                            }
                        })
                        .setLineSpacingMultiplier(2.0f)

                        .build();


                // A single list gives one wheel, so only options1 carries a meaningful index in
                // the callback.
                pvCustomOptions.setPicker(workList);
                pvCustomOptions.show();

                break;
        }
    }

    //添加教练
    private void addCoach() {
        // The body combines three sources: fields copied unchanged from coachDetailBean, text read
        // from the form views, and values stored by the pickers or by initData.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",coachDetailBean.getId());
            jsonObject.put("name",coachDetailBean.getName());
            jsonObject.put("gender",coachDetailBean.getGender());
            jsonObject.put("age",coachDetailBean.getAge());
            jsonObject.put("mobile",coachDetailBean.getMobile());
            jsonObject.put("signImg",coachDetailBean.getSignImg());
            jsonObject.put("images",coachDetailBean.getImages());
            jsonObject.put("content",etMemoStregth.getText().toString().trim());   //个人自述
            jsonObject.put("level",coachDetailBean.getLevel());
            jsonObject.put("papersType",coachDetailBean.getPapersType());
            jsonObject.put("papersNumber",coachDetailBean.getPapersNumber());
            jsonObject.put("height",etHeightMyinfo.getText().toString().trim());
            jsonObject.put("weight",etWeightMyinfo.getText().toString().trim());
            // A birthday of the form date, then T, then time is sent with the T replaced by a
            // space. A null or empty value is sent as an empty string.
            jsonObject.put("birthday",StringUtil.isNotNull(coachDetailBean.getBirthday())?coachDetailBean.getBirthday().replace("T"," "):"");
            jsonObject.put("provinceId",provinceId);
            jsonObject.put("cityId",cityId);
            jsonObject.put("districtId",districtId);
            jsonObject.put("address",etAddressMyinfo.getText().toString().trim());
            jsonObject.put("graduateSchool",etSchoolMyinfo.getText().toString().trim());
            jsonObject.put("graduateTime",coachDetailBean.getGraduateTime());
            jsonObject.put("education",education);
            jsonObject.put("vocation",coachDetailBean.getVocation());//从事职业
            // The chained ternary tests the married button first, then the not-married one, giving
            // 1, 2 or 0 when neither is checked.
            jsonObject.put("maritalStatus",rbYesmarrAddmember.isChecked()?1:rbNomarrAddmember.isChecked()?2:0);
            // childStatus uses the same scheme: rbWomenAddmember gives 1, rbManAddmember gives 2,
            // and none checked gives 0.
            jsonObject.put("childStatus",rbWomenAddmember.isChecked()?1:rbManAddmember.isChecked()?2:0);
            // workTime goes out as an int, while education goes out as the string built in
            // showEduPop.
            jsonObject.put("workTime",workTime);
            jsonObject.put("entrytime",entryTime);
            jsonObject.put("wechatAccount",etWxMyinfo.getText().toString().trim());  //微信号
            jsonObject.put("email",etEmailMyinfo.getText().toString().trim());
            jsonObject.put("professionalCertification",coachDetailBean.getProfessionalCertification());
            jsonObject.put("skill",skillIds);
            jsonObject.put("certificateImg",coachDetailBean.getCertificateImg());
            // The stored token is sent as the Authorization header, and the request is tagged with
            // this fragment so OkGo can cancel it by tag.
            OkGo.<String>post(Urls.ADD_COACH).tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(mActivity, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any non-empty response body counts as success. The toast is shown
                            // and EventMyInfo is posted for other subscribers.
                            if (StringUtil.isNotNull(response.body())) {
                                ToastUtil.showShort(mActivity,"保存成功！");
                                EventBus.getDefault().post(new EventMyInfo());
                            }
                        }
                    });
        } catch (JSONException e) {
            // If any put throws, no request is sent. JSONObject.put throws on a null key or a
            // non-finite number.
            e.printStackTrace();
        }
    }

    //学历选择器
    private void showEduPop() {
        // Builds a new single-wheel picker on each call. A selection stores the label for display
        // and the one-based index as the code, so picking the sixth entry sets education to "6".
        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = educationList.get(options1);
                Log.d("pvCustomOptions", tx);
                tvEducationLearn.setText(tx);
                education = (options1 + 1) + "";
            }
        })
                .setLayoutRes(R.layout.dialog_customer_from, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Same cancel and submit wiring as the work-year picker: submit closes the
                        // picker, then returnData delivers the selection.
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel_customerfrom);
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok_customerfrom);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                                pvCustomOptions.returnData();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2.0f)

                .build();


        pvCustomOptions.setPicker(educationList);
        pvCustomOptions.show();

    }

    private void showTimePop() {

        // A stored entry date is parsed back so the wheel opens on it. parse reads only the
        // leading yyyy-MM-dd and ignores the time part that entryTime carries.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        Calendar startDate;
        try {
            if (entryTime != ""){
                date = formatter.parse(entryTime);
                startDate = Calendar.getInstance();
                startDate.setTime(date);
            }else {
                // With no stored date the wheel starts at the current time.
                startDate = Calendar.getInstance();
            }

            pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    // getTime produces "yyyy-MM-dd HH:mm:ss", so the first ten characters are the
                    // date alone for display. entryTime keeps the full timestamp for the request.
                    tvDateLearn.setText(getTime(date).substring(0, 10));
                    entryTime =getTime(date);
                }
            })
                    .setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel_card);
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok_card);

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvTime.dismiss();
                                }
                            });
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData fires onTimeSelect with the wheel's date; the
                                    // picker is then closed.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2.0f)
                    .setDate(startDate)
                    .build();
            pvTime.show();

        } catch (ParseException e) {
            // A stored entryTime that does not begin with a yyyy-MM-dd date ends here, and the
            // picker is not shown.
            e.printStackTrace();
        }


    }

    /**
     * Formats any Date with the timestamp pattern this class sends. SimpleDateFormat is not
     * thread-safe, and creating one per call keeps calls independent.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    //地区选择器
    private void showPickerView() {
        // Three linked wheels over the lists from initJsonData. Each level falls back to empty
        // text when it has no entries. The shown text joins the names with hyphens, so a city with
        // no areas gives the province, a hyphen, the city and a trailing hyphen.
        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceText = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                String cityText = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";
                String areaText = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";
                String tx = provinceText + "-" + cityText + "-" + areaText;

                Toast.makeText(getContext(), tx, Toast.LENGTH_SHORT).show();
                tvAreaLearn.setText(tx);
                // Only names are known here, so the ids are looked up from the server. They arrive
                // after the displayed text has already changed.
                getAreaId(provinceText, cityText, areaText);
            }
        })
                .setLayoutRes(R.layout.dialog_customer_from, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel_customerfrom);
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_ok_customerfrom);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title_from);
                        tvTitle.setText("地区选择");

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                                pvCustomOptions.returnData();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2.0f)

                .build();
        // The three lists must stay index-aligned for the linked wheels to show the cities and
        // areas of the picked province.
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvCustomOptions.show();

    }

    /**
     * This request carries no parentId. Its array is scanned for the first entry whose tree name
     * equals the picked province name exactly.
     */
    private void getAreaId(String provice, String city, String area) {
        OkGo.<String>get(Urls.GETAREA).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(mActivity, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            JsonArray arry = new JsonParser().parse(response.body()).getAsJsonArray();
                            Gson gson = new Gson();
                            for (JsonElement obj : arry) {
                                //解析JSON使用
                                ProvinceBean bean = gson.fromJson(obj, ProvinceBean.class);
                                // A match sets provinceId and starts the city lookup. If nothing
                                // matches, provinceId keeps its earlier value and no further
                                // request is made.
                                if (provice.equals(bean.getTreeName())) {
                                    // 直辖市：以省名作为城市名在顶级查询
                                    if (bean.getTreeId().equals("110000") || bean.getTreeId().equals("120000") || bean.getTreeId().equals("310000") || bean.getTreeId().equals("500000")) {
                                        Log.d("areaID===", bean.getTreeId());
                                      provinceId =  bean.getTreeId();
                                        getCityId(bean.getTreeName(), area, "");
                                        break;
                                    } else {
                                        Log.d("areaID===", bean.getTreeId());
                                        provinceId =  bean.getTreeId();
                                        // Other provinces search their own children, with the
                                        // province's tree id as the parentId.
                                        getCityId(city, area, bean.getTreeId());
                                        break;
                                    }


                                }
                            }
                        }
                    }
                });
    }

    /**
     * s is the parentId sent with the request. The first returned entry whose reduced name
     * contains the reduced city name sets cityId and starts the district lookup. With no match,
     * cityId keeps its previous value.
     */
    private void getCityId(String city, String area, String s) {
        OkGo.<String>get(Urls.GETAREA).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("parentId", s)
                .execute(new StringCallback<String>(mActivity, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            JsonArray arry = new JsonParser().parse(response.body()).getAsJsonArray();
                            Gson gson = new Gson();
                            for (JsonElement obj : arry) {
                                //解析JSON使用
                                ProvinceBean bean = gson.fromJson(obj, ProvinceBean.class);
                                // The same six substrings are deleted from both names in sequence.
                                // The two-character ones go before the single characters that
                                // would otherwise split them. contains lets a shorter picker name
                                // match a longer server name: server "X市" and picker "X" both
                                // reduce to "X". An empty reduced picker name is contained in
                                // every name, so the first entry matches.
                                if (bean.getTreeName().replace("市", "").replace("自治州", "")
                                        .replace("地区", "").replace("区", "").replace("自治县", "").replace("县", "")
                                        .contains(city.replace("市", "").replace("自治州", "")
                                                .replace("地区", "").replace("区", "").replace("自治县", "").replace("县", ""))) {
                                    Log.d("areaID===", bean.getTreeId());
                                    cityId = bean.getTreeId();
                                    // The matched city's tree id becomes the parentId for the
                                    // district lookup.
                                    getDistrictId(area, bean.getTreeId());
                                    break;
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Same name reduction and contains match as getCityId, one level down. districtId is the last
     * id in the chain. If no name matches, it keeps its previous value.
     */
    private void getDistrictId(String area, String s) {
        OkGo.<String>get(Urls.GETAREA).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("parentId", s)
                .execute(new StringCallback<String>(mActivity, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            JsonArray arry = new JsonParser().parse(response.body()).getAsJsonArray();
                            Gson gson = new Gson();
                            for (JsonElement obj : arry) {
                                //解析JSON使用
                                ProvinceBean bean = gson.fromJson(obj, ProvinceBean.class);
                                if (bean.getTreeName().replace("市", "").replace("自治州", "")
                                        .replace("地区", "").replace("区", "").replace("自治县", "").replace("县", "")
                                        .contains(area.replace("市", "").replace("自治州", "")
                                                .replace("地区", "").replace("区", "").replace("自治县", "").replace("县", ""))) {
                                    Log.d("areaID===", bean.getTreeId());
                                    districtId =   bean.getTreeId();
                                    break;
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Reads the bundled province.json asset and flattens it into the three parallel picker lists.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(getContext(), "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, a city-name list and a list of area lists are built in step, so index
        // c refers to the same city in both.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The area names are copied into a new list owned by the picker data instead of
                // reusing the bean's list object.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }


    /**
     * Parses a JSON array text into JsonBean entries one element at a time. On any failure the
     * exception is printed and the entries read so far are returned, so an unreadable asset gives
     * an empty list and an empty region picker.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Delivered on the main thread because initData writes to views. Each event replaces the
     * record and refills the whole form, overwriting any unsaved edits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventCoachDetail event) {
        coachDetailBean = event.getCoachDetail();
        Logger.e("coachDetail:" + coachDetailBean);
        initData();

    }

    /**
     * Opens the multi-choice skill list as a bottom popup over the dimmed background and then
     * requests the list. Rows appear only when getSkillList's response arrives.
     */
    private void showSkillPop() {
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_coach_list, null);
        lv_coachlist = (ListView) contentView.findViewById(R.id.lv_coachlist);
        final TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel_card);
        final TextView tvSubmit = (TextView) contentView.findViewById(R.id.tv_ok_card);
        final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_duration_timedialog);
        tvTitle.setText("选择技能");
        lv_coachlist.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A non-null background, together with focusable and outside-touchable, lets touches
        // outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Every way of closing, including an outside touch, hides the dim layer through this
        // listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        getSkillList();


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            // Ids and names are gathered into these two listener fields as comma-terminated
            // strings.
            private String isSelected = "";
            private String name = "";

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Selections come from the adapter's static isSelected map, keyed by row position;
                // every key counts as a selected row. Keys beyond the loaded list are skipped, so
                // a stale map from a longer list adds nothing for those rows.
                if (skillList != null && SkillListMutiAdapter.isSelected.size() >0){
                    for (Integer key : SkillListMutiAdapter.isSelected.keySet()) {
                        if (key < skillList.size()) {
                            isSelected = isSelected + skillList.get(key).getId() + ",";
                            name =name + skillList.get(key).getFormName()+",";
                        }
                    }
                    skillIds = isSelected;
                    tvProjectMyinfo.setText(name);
                }else {
                    // With no list loaded or nothing selected, only the label is reset; skillIds
                    // keeps its previous value.
                    tvProjectMyinfo.setText("请选择");
                }


            }
        });
    }

    private void getSkillList() {
        OkGo.<String>get(Urls.COACH_SKILL_LIST).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("type", 5)
                .execute(new StringCallback<String>(mActivity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            JsonArray arry = new JsonParser().parse(response.body()).getAsJsonArray();
                            // Each response replaces skillList with a new list. An empty array
                            // leaves the list view without an adapter.
                            skillList = new ArrayList<>();
                            Gson gson = new Gson();
                            for (JsonElement obj : arry) {
                                //解析JSON使用
                                SkillListBean bean = gson.fromJson(obj, SkillListBean.class);
                                skillList.add(bean);
                            }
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
     * Copies the record into the form and into the stored values addCoach sends. Null or empty
     * strings become empty text or the selection prompt.
     */
    private void initData() {

        etEmailMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getEmail()) ? coachDetailBean.getEmail() : "");
        etWxMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getWechatAccount()) ? coachDetailBean.getWechatAccount() : "");
        // Server dates have a T between date and time. The part before it is shown, and entryTime
        // is rebuilt as that date followed by " 00:00:00", the same layout getTime produces.
        tvDateLearn.setText(StringUtil.isNotNull(coachDetailBean.getEntryTime()) ? coachDetailBean.getEntryTime().split("T")[0] : "请选择");
        entryTime = StringUtil.isNotNull(coachDetailBean.getEntryTime()) ? coachDetailBean.getEntryTime().split("T")[0]+" 00:00:00" : "";
        etHeightMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getHeight()) ? coachDetailBean.getHeight() : "");
        etWeightMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getWeight()) ? coachDetailBean.getWeight():"");
        tvProjectMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getSkillName()) ? coachDetailBean.getSkillName():"");
        // skillIds, education, the area ids and workTime are copied from the server record so that
        // saving without opening the pickers sends the existing values back.
        skillIds =coachDetailBean.getSkill();
        education =coachDetailBean.getEducation() ;
        provinceId = coachDetailBean.getProvinceId();
        cityId = coachDetailBean.getCityId();
        districtId = coachDetailBean.getDistrictId();
        // Integer.parseInt throws NumberFormatException if the stored work time is not a plain
        // integer.
        workTime = StringUtil.isNotNull(coachDetailBean.getWorkTime()) ? Integer.parseInt(coachDetailBean.getWorkTime()) : 0;
     // The label comes from FormatType.formatEducation, which is called with an empty string when
     // no code is stored.
     if (StringUtil.isNotNull(coachDetailBean.getEducation())){
         tvEducationLearn.setText(FormatType.formatEducation(coachDetailBean.getEducation()));
     }else {
         tvEducationLearn.setText(FormatType.formatEducation(""));
     }

        etSchoolMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getGraduateSchool())?coachDetailBean.getGraduateSchool():"");
        // Shows the raw stored work-time value, not a workList label.
        tvWorkyearLearn.setText(StringUtil.isNotNull(coachDetailBean.getWorkTime())?coachDetailBean.getWorkTime():"请选择");
       // Marital status changes only when a value is present. Codes other than 1 or 2 clear both
       // buttons, and a missing value leaves them as they were.
       if (StringUtil.isNotNull(coachDetailBean.getMaritalStatus())){
           if (coachDetailBean.getMaritalStatus().equals("1")){
               rbYesmarrAddmember.setChecked(true);
           }else if (coachDetailBean.getMaritalStatus().equals("2")){
               rbNomarrAddmember.setChecked(true);
           }else {
               rbYesmarrAddmember.setChecked(false);
               rbNomarrAddmember.setChecked(false);
           }
       }

        // Child status always sets the buttons: 2 checks rbManAddmember, 1 checks
        // rbWomenAddmember, and anything else clears both. equals is called on the literal, so a
        // null value reaches the last branch.
        if ("2".equals(coachDetailBean.getChildStatus())){
            rbManAddmember.setChecked(true);
        }else if ("1".equals(coachDetailBean.getChildStatus())){
            rbWomenAddmember.setChecked(true);
        }else {
            rbManAddmember.setChecked(false);
            rbWomenAddmember.setChecked(false);
        }
        etAddressMyinfo.setText(StringUtil.isNotNull(coachDetailBean.getAddress()) ? coachDetailBean.getAddress():"");
        etMemoStregth.setText(StringUtil.isNotNull(coachDetailBean.getContent()) ? coachDetailBean.getContent() :"");

    }



    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then this fragment builds its own ImmersionBar settings into
        // mImmersionBar, which take effect at init.
        super.initImmersionBar();
        //必须调用该方法，防止不使用状态栏沉浸的页面状态栏异常
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.FAFBFC)
                .statusBarDarkFont(true, 0.6f)
                .flymeOSStatusBarFontColor(R.color.white);
        mImmersionBar.init();
    }
}
