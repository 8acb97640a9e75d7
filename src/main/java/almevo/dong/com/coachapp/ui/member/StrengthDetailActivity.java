/*
 * Shows one stored body-test record (measurements, fitness results, body composition, photos and a
 * memo) in read-only form. onCreate inflates the layout and binds the annotated views with
 * ButterKnife, and each onResume calls initData, which fetches the record by the "id" intent extra
 * with an authorized OkGo GET request. The success callback parses the JSON body with Gson into
 * strengthDetailBean, writes each non-empty value into its TextView with a unit suffix, and loads
 * the four image URLs with Glide using rounded corners. The back icon closes the screen.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.StrengthDetailBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;

/**
 * 体测数据详情页
 */
public class StrengthDetailActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until then, so nothing
     * may touch them before that call.
     */
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tv_weight_addmember)
    TextView tvWeightAddmember;
    @BindView(R.id.tv_height_addmember)
    TextView tvHeightAddmember;
    @BindView(R.id.tv_bmi_addmember)
    TextView tvBmiAddmember;
    @BindView(R.id.tv_waist_addmember)
    TextView tvWaistAddmember;
    @BindView(R.id.tv_hipline_addmember)
    TextView tvHiplineAddmember;
    @BindView(R.id.tv_bust_addmember)
    TextView tvBustAddmember;
    @BindView(R.id.tv_armleft_addmember)
    TextView tvArmleftAddmember;
    @BindView(R.id.tv_armright_addmember)
    TextView tvArmrightAddmember;
    @BindView(R.id.tv_thighl_addmember)
    TextView tvThighlAddmember;
    @BindView(R.id.tv_thighr_addmember)
    TextView tvThighrAddmember;
    @BindView(R.id.tv_sthighl_addmember)
    TextView tvSthighlAddmember;
    @BindView(R.id.tv_sthighr_addmember)
    TextView tvSthighrAddmember;
    @BindView(R.id.tv_whr_addmember)
    TextView tvWhrAddmember;
    @BindView(R.id.tv_situp_addmember)
    TextView tvSitupAddmember;
    @BindView(R.id.tv_sitforward_addmember)
    TextView tvSitforwardAddmember;
    @BindView(R.id.tv_stand_addmember)
    TextView tvStandAddmember;
    @BindView(R.id.tv_pushup_addmember)
    TextView tvPushupAddmember;
    @BindView(R.id.tv_squatwall_addmember)
    TextView tvSquatwallAddmember;
    @BindView(R.id.tv_step_addmember)
    TextView tvStepAddmember;
    @BindView(R.id.tv_squat_addmember)
    TextView tvSquatAddmember;
    @BindView(R.id.tv_vitalcapacity_addmember)
    TextView tvVitalcapacityAddmember;
    @BindView(R.id.tv_gripl_addmember)
    TextView tvGriplAddmember;
    @BindView(R.id.tv_gripr_addmember)
    TextView tvGriprAddmember;
    @BindView(R.id.tv_muscle_addmember)
    TextView tvMuscleAddmember;
    @BindView(R.id.tv_bodyfat_addmember)
    TextView tvBodyfatAddmember;
    @BindView(R.id.tv_fatfreeweight_addmember)
    TextView tvFatfreeweightAddmember;
    @BindView(R.id.tv_water_addmember)
    TextView tvWaterAddmember;
    @BindView(R.id.tv_pbf_addmember)
    TextView tvPbfAddmember;
    @BindView(R.id.tv_bmr_addmember)
    TextView tvBmrAddmember;
    /**
     * The four image views are written only through Glide, in the success callback, with the same
     * rounded-corner options.
     */
    @BindView(R.id.iv_selectpic_add)
    ImageView ivSelectpicAdd;
    @BindView(R.id.iv_positive_add)
    ImageView ivPositiveAdd;
    @BindView(R.id.iv_side_add)
    ImageView ivSideAdd;
    @BindView(R.id.iv_back_add)
    ImageView ivBackAdd;
    @BindView(R.id.tv_memo_stregth)
    TextView tvMemoStregth;
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    /**
     * Holds the record parsed from the latest successful response. It stays null until the first
     * response arrives and is replaced on each later one.
     */
    private StrengthDetailBean strengthDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks the ids up in
        // the current content view.
        setContentView(R.layout.activity_strength_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate sends a fresh request every time the screen returns
        // to the foreground. The shown values are therefore refreshed after another screen is
        // closed, at the cost of one request per resume.
        initData();
    }

    private void initData() {
        // The URL is Urls.STRENGTH_DETAIL with the record id appended directly. The request is
        // tagged with this activity so OkGo can find it by tag, and it carries the saved token as
        // the Authorization header.
        OkGo.<String>get(Urls.STRENGTH_DETAIL + getIntent().getStringExtra("id"))
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the body fails StringUtil.isNotNull, nothing is parsed and every
                        // view keeps the text it already had.
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            // Gson fills the bean's fields from the JSON keys that match them.
                            // Keys absent from the body leave those fields at their defaults.
                            strengthDetailBean = gson.fromJson(response.body(), StrengthDetailBean.class);
                            // Each optional value follows the same pattern: write it with its unit
                            // only when it passes StringUtil.isNotNull. When it fails, the view is
                            // not cleared and keeps its layout text or a value from an earlier
                            // resume. For example, a weight of "65" is shown as "65KG".
                            if (StringUtil.isNotNull(strengthDetailBean.getWeight())) {
                                tvWeightAddmember.setText(strengthDetailBean.getWeight() + "KG");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getHeight())) {
                                tvHeightAddmember.setText(strengthDetailBean.getHeight() + "CM");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getBmi())) {
                                // The unit is appended as literal text. A BMI of "22.5" is shown
                                // as "22.5KG/㎡".
                                tvBmiAddmember.setText(strengthDetailBean.getBmi() + "KG/㎡");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getWaist())) {
                                tvWaistAddmember.setText(strengthDetailBean.getWaist() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getHipline())) {
                                tvHiplineAddmember.setText(strengthDetailBean.getHipline() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getBust())) {
                                tvBustAddmember.setText(strengthDetailBean.getBust() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getMuacLeft())) {
                                tvArmleftAddmember.setText(strengthDetailBean.getMuacLeft() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getMuacRight())) {
                                tvArmrightAddmember.setText(strengthDetailBean.getMuacRight() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getThighsLeft())) {
                                tvThighlAddmember.setText(strengthDetailBean.getThighsLeft() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getThighsRight())) {
                                tvThighrAddmember.setText(strengthDetailBean.getThighsRight() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getCalfGirthLeft())) {
                                tvSthighlAddmember.setText(strengthDetailBean.getCalfGirthLeft() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getCalfGirthRight())) {
                                tvSthighrAddmember.setText(strengthDetailBean.getCalfGirthRight() + "cm");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getWhr())) {
                                // The waist-to-hip ratio gets no unit suffix and is shown exactly
                                // as received.
                                tvWhrAddmember.setText(strengthDetailBean.getWhr());
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getSitUp())) {
                                tvSitupAddmember.setText(strengthDetailBean.getSitUp() + "次/分钟");
                            }
                            // The sit-and-reach result arrives as a numeric code, not as text. 1
                            // shows 合格(摸脚尖), 2 shows 优秀(超出) and 3 shows 满分(超一掌). Any other code,
                            // such as 0 from an absent key, shows an empty string. Unlike the
                            // other fields, this view is always written, so an earlier value is
                            // cleared when the code is unknown.
                            tvSitforwardAddmember.setText(strengthDetailBean.getSitForward() == 1 ? "合格(摸脚尖)" : (strengthDetailBean.getSitForward() == 2 ? "优秀(超出)" : (strengthDetailBean.getSitForward() == 3 ? "满分(超一掌)" : "")));
                            if (StringUtil.isNotNull(strengthDetailBean.getHfae())) {
                                tvStandAddmember.setText(strengthDetailBean.getHfae() + "次/分钟");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getPushUp())) {
                                tvPushupAddmember.setText(strengthDetailBean.getPushUp() + "次/分钟");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getSquatWall())) {
                                tvSquatwallAddmember.setText(strengthDetailBean.getSquatWall() + "秒");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getStepIndex())) {
                                tvStepAddmember.setText(strengthDetailBean.getStepIndex() + "次/分钟");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getSquat())) {
                                tvSquatAddmember.setText(strengthDetailBean.getSquat() + "次/分钟");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getVitalCapacity())) {
                                tvVitalcapacityAddmember.setText(strengthDetailBean.getVitalCapacity() + "毫升");
                            }if (StringUtil.isNotNull(strengthDetailBean.getGripLeft())) {
                                tvGriplAddmember.setText(strengthDetailBean.getGripLeft() + "千克");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getGripRight())) {
                                tvGriprAddmember.setText(strengthDetailBean.getGripRight() + "千克");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getSkeletalMuscle())) {
                                // Skeletal muscle is shown as a percentage, so "30" becomes "30%".
                                // Body fat, water and PBF below use the same % suffix.
                                tvMuscleAddmember.setText(strengthDetailBean.getSkeletalMuscle() + "%");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getBodyFat())) {
                                tvBodyfatAddmember.setText(strengthDetailBean.getBodyFat() + "%");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getFatFreeWeight())) {
                                tvFatfreeweightAddmember.setText(strengthDetailBean.getFatFreeWeight() + "千克");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getHumidity())) {
                                tvWaterAddmember.setText(strengthDetailBean.getHumidity() + "%");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getPbf())) {
                                tvPbfAddmember.setText(strengthDetailBean.getPbf() + "%");
                            }
                            if (StringUtil.isNotNull(strengthDetailBean.getBmr())) {
                                // The basal metabolic rate is suffixed with kilocalories, so
                                // "1500" becomes "1500千卡".
                                tvBmrAddmember.setText(strengthDetailBean.getBmr() + "千卡");
                            }
                            // A 5dp corner radius is converted to pixels once for the current
                            // screen density, and the resulting options are shared by all four
                            // image loads.
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(StrengthDetailActivity.this, 5.0)));
                            // Each image field is passed to Glide as given, and the image is
                            // loaded into its view only when the value passes the same non-empty
                            // check. An absent image leaves the view's current drawable in place.
                            if (StringUtil.isNotNull(strengthDetailBean.getBodyAnalysisReport())) {
                                Glide.with(StrengthDetailActivity.this)
                                        .load(strengthDetailBean.getBodyAnalysisReport())
                                        .apply(options)
                                        .into(ivSelectpicAdd);
                            }
                            // The stamina-test image field is shown in the view bound as the
                            // positive (front) photo.
                            if (StringUtil.isNotNull(strengthDetailBean.getStaminaTestImgs())) {
                                Glide.with(StrengthDetailActivity.this)
                                        .load(strengthDetailBean.getStaminaTestImgs())
                                        .apply(options)
                                        .into(ivPositiveAdd);
                            }
                            // The side photo uses the same rounded options. Glide ties the load to
                            // this activity, so it follows the activity's lifecycle.
                            if (StringUtil.isNotNull(strengthDetailBean.getSideImgs())) {
                                Glide.with(StrengthDetailActivity.this)
                                        .load(strengthDetailBean.getSideImgs())
                                        .apply(options)
                                        .into(ivSideAdd);
                            }
                            // The back photo is the last of the four Glide loads, all of which
                            // share the options built above.
                            if (StringUtil.isNotNull(strengthDetailBean.getBackImgs())) {
                                Glide.with(StrengthDetailActivity.this)
                                        .load(strengthDetailBean.getBackImgs())
                                        .apply(options)
                                        .into(ivBackAdd);
                            }
                            // The memo is written last and without a suffix, and like the other
                            // fields it is skipped when empty.
                            if (StringUtil.isNotNull(strengthDetailBean.getMemo())) {
                                tvMemoStregth.setText(strengthDetailBean.getMemo());
                            }
                        }
                    }
                });
    }

    /**
     * ButterKnife attaches this handler to the back icon during bind in onCreate.
     */
    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        // Closing the activity returns to the previous screen. This activity keeps no state of its
        // own to save.
        finish();
    }
}
