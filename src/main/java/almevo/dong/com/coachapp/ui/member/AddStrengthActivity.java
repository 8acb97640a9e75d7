/*
 * Collects a member's body and fitness measurements plus up to four images, and posts them to the
 * server as one JSON record. Tapping an image slot records the slot in clickAddPic and opens the
 * picture selector, asking for storage read permission first if it is not granted.
 * onActivityResult decodes the chosen file, shows it in that slot's image view, and uploads it as
 * base64. The callback then stores the returned server path in the slot's string field. Tapping
 * confirm checks that weight and height are filled in. addStrength then sends every input together
 * with the four stored paths, and on a non-empty reply it opens StrengthLogActivity for the same
 * member. An image is included only if its upload finished before confirm was tapped.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.UpLoadImage;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.FileUtil;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * 描述：添加体测数据
 */
public class AddStrengthActivity extends BaseActivity {

    @BindView(R.id.tv_name_addfollow)
    TextView tvNameAddfollow;
    @BindView(R.id.rl_member_coachsub)
    RelativeLayout rlMemberCoachsub;
    /**
     * Weight and height are the only inputs checked before sending. All other fields may go out as
     * empty strings.
     */
    @BindView(R.id.et_weight_addmember)
    EditText etWeightAddmember;
    @BindView(R.id.et_height_addmember)
    EditText etHeightAddmember;
    @BindView(R.id.et_bmi_addmember)
    EditText etBmiAddmember;
    @BindView(R.id.et_waist_addmember)
    EditText etWaistAddmember;
    @BindView(R.id.et_hipline_addmember)
    EditText etHiplineAddmember;
    @BindView(R.id.et_bust_addmember)
    EditText etBustAddmember;
    @BindView(R.id.et_armleft_addmember)
    EditText etArmleftAddmember;
    @BindView(R.id.et_armright_addmember)
    EditText etArmrightAddmember;
    @BindView(R.id.et_pushup_addmember)
    EditText etPushupAddmember;
    @BindView(R.id.et_thighl_addmember)
    EditText etThighlAddmember;
    @BindView(R.id.et_thighr_addmember)
    EditText etThighrAddmember;
    @BindView(R.id.et_sthighl_addmember)
    EditText etSthighlAddmember;
    @BindView(R.id.et_sthighr_addmember)
    EditText etSthighrAddmember;
    @BindView(R.id.et_whr_addmember)
    EditText etWhrAddmember;
    @BindView(R.id.et_situp_addmember)
    EditText etSitupAddmember;
    @BindView(R.id.et_squat_addmember)
    EditText etSquatAddmember;
    @BindView(R.id.et_stand_addmember)
    EditText etStandAddmember;
    @BindView(R.id.et_sitforward_addmember)
    EditText etSitforwardAddmember;
    @BindView(R.id.et_squatwall_addmember)
    EditText etSquatwallAddmember;
    @BindView(R.id.et_step_addmember)
    EditText etStepAddmember;
    @BindView(R.id.et_vitalcapacity_addmember)
    EditText etVitalcapacityAddmember;
    @BindView(R.id.et_gripl_addmember)
    EditText etGriplAddmember;
    @BindView(R.id.et_gripr_addmember)
    EditText etGriprAddmember;
    @BindView(R.id.et_muscle_addmember)
    EditText etMuscleAddmember;
    @BindView(R.id.et_bodyfat_addmember)
    EditText etBodyfatAddmember;
    @BindView(R.id.et_fatfreeweight_addmember)
    EditText etFatfreeweightAddmember;
    @BindView(R.id.et_water_addmember)
    EditText etWaterAddmember;
    @BindView(R.id.et_pbf_addmember)
    EditText etPbfAddmember;
    @BindView(R.id.et_bmr_addmember)
    EditText etBmrAddmember;
    @BindView(R.id.rl_member_model)
    RelativeLayout rlMemberModel;
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    /**
     * These three buttons become the sitForward code in addStrength: 1, 2 or 3, or 0 when none is
     * checked.
     */
    @BindView(R.id.rb_qualified_addmember)
    RadioButton rbQualifiedAddmember;
    @BindView(R.id.rb_good_addmember)
    RadioButton rbGoodAddmember;
    @BindView(R.id.rb_fullmark_addmember)
    RadioButton rbFullmarkAddmember;
    @BindView(R.id.rg_membercard)
    RadioGroup rgMembercard;
    @BindView(R.id.et_memo_stregth)
    EditText etMemoStregth;
    @BindView(R.id.tv_ok_follow)
    TextView tvOkFollow;
    @BindView(R.id.tv_name_model)
    TextView tvNameModel;
    @BindView(R.id.iv_selectpic_add)
    ImageView ivSelectpicAdd;
    /**
     * Base64 text of the most recently decoded picture. Each new pick overwrites it, whichever
     * slot it was for.
     */
    private String bitmapToBase64;
    /**
     * The image slot the next picker result belongs to. 0 is the ivSelectpicAdd slot
     * (bodyAnalysisReport), 1 is ivPositiveAdd (positiveImg), 2 is ivSideAdd (sideImg) and 3 is
     * ivBackAdd (backImg). It stays -1 until a slot is tapped.
     */
    private int clickAddPic = -1;
    /**
     * Server paths for the four image slots. An empty string means no uploaded image, and it is
     * sent as-is in addStrength.
     */
    private String bodyAnalysisReport = "";
    private String positiveImg = "";
    private String sideImg = "";
    private String backImg = "";
    @BindView(R.id.iv_positive_add)
    ImageView ivPositiveAdd;
    @BindView(R.id.iv_side_add)
    ImageView ivSideAdd;
    @BindView(R.id.iv_back_add)
    ImageView ivBackAdd;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_strength);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // set there.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the name from the launching intent on every resume. A missing extra makes setText
        // receive null, which a TextView shows as empty text.
        tvNameAddfollow.setText(getIntent().getStringExtra("memberName"));
    }

    /**
     * Request code for the storage permission dialog only. The picker itself uses request code 21.
     */
    public static final int RC_CHOOSE_PHOTO = 2;

    @OnClick({R.id.iv_back_add, R.id.tv_ok_follow, R.id.iv_positive_add, R.id.iv_side_add, R.id.iv_selectpic_add, R.id.iv_scan_back, 2131296886})
    public void onViewClicked(View view) {
        // Views are told apart only by id, so every view listed in @OnClick needs a case here or
        // falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.iv_selectpic_add:
                // The slot is recorded before the permission check. When permission is not yet
                // granted, this click only requests it and does not open the picker.
                clickAddPic = 0;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                } else {
                    // The request code 21 given here must match the one onActivityResult checks,
                    // or the chosen picture is ignored.
                    PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1);
                }
                break;
            case R.id.iv_positive_add:
                clickAddPic = 1;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                } else {
                    PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1);
                }
                break;
            case R.id.iv_side_add:
                clickAddPic = 2;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                } else {
                    PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1);
                }
                break;
            case R.id.iv_back_add:
                clickAddPic = 3;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                } else {
                    PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1);
                }
                break;
            case R.id.tv_ok_follow:
                // Trimming means a field holding only spaces counts as empty, so it shows the
                // toast and stops the submit.
                if (StringUtil.isNullOrEmpty(etWeightAddmember.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写体重");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etHeightAddmember.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写身高");
                    return;
                }
                addStrength();
                break;
            default:
        }
    }

    /**
     * Builds the record from the current screen state and posts it. Every measurement is sent as
     * its trimmed text, not as a number, so an empty field is sent as "".
     */
    private void addStrength() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the intent has no memberId extra, putting a null value into an org.json
            // JSONObject removes the key, so the body then has no memberId at all.
            jsonObject.put("memberId", getIntent().getStringExtra("memberId"));
            jsonObject.put("weight", etWeightAddmember.getText().toString().trim());
            jsonObject.put("height", etHeightAddmember.getText().toString().trim());
            jsonObject.put("bmi", etBmiAddmember.getText().toString().trim());
            jsonObject.put("waist", etWaistAddmember.getText().toString().trim());
            jsonObject.put("hipline", etHiplineAddmember.getText().toString().trim());
            jsonObject.put("bust", etBustAddmember.getText().toString().trim());
            jsonObject.put("muacLeft", etArmleftAddmember.getText().toString().trim());
            jsonObject.put("muacRight", etArmrightAddmember.getText().toString().trim());
            jsonObject.put("thighsLeft", etThighlAddmember.getText().toString().trim());
            jsonObject.put("thighsRight", etThighrAddmember.getText().toString().trim());
            jsonObject.put("calfGirthLeft", etSthighlAddmember.getText().toString().trim());
            jsonObject.put("calfGirthRight", etSthighrAddmember.getText().toString().trim());
            jsonObject.put("whr", etWhrAddmember.getText().toString().trim());
            jsonObject.put("sitUp", etSitupAddmember.getText().toString().trim());
            jsonObject.put("hfae", etStandAddmember.getText().toString().trim());
            jsonObject.put("pushUp", etPushupAddmember.getText().toString().trim());
            jsonObject.put("squatWall", etSquatwallAddmember.getText().toString().trim());
            jsonObject.put("stepIndex", etStepAddmember.getText().toString().trim());
            jsonObject.put("squat", etSquatAddmember.getText().toString().trim());
            jsonObject.put("vitalCapacity", etVitalcapacityAddmember.getText().toString().trim());
            jsonObject.put("gripLeft", etGriplAddmember.getText().toString().trim());
            jsonObject.put("gripRight", etGriprAddmember.getText().toString().trim());
            jsonObject.put("skeletalMuscle", etMuscleAddmember.getText().toString().trim());
            jsonObject.put("bodyFat", etBodyfatAddmember.getText().toString().trim());
            jsonObject.put("fatFreeWeight", etFatfreeweightAddmember.getText().toString().trim());
            jsonObject.put("humidity", etWaterAddmember.getText().toString().trim());
            jsonObject.put("pbf", etPbfAddmember.getText().toString().trim());
            jsonObject.put("bmr", etBmrAddmember.getText().toString().trim());
            // These paths hold only uploads that have already succeeded. A slot that was never
            // picked, is still uploading, or failed is sent as "".
            jsonObject.put("bodyAnalysisReport", bodyAnalysisReport);
            jsonObject.put("staminaTestImgs", positiveImg);
            jsonObject.put("sideImgs", sideImg);
            jsonObject.put("backImgs", backImg);
            // For example, with only the second button checked the value is 2. The order of the
            // checks means the first checked button in the chain decides the value.
            jsonObject.put("sitForward", rbQualifiedAddmember.isChecked() ? 1 : rbGoodAddmember.isChecked() ? 2 : rbFullmarkAddmember.isChecked() ? 3 : 0);
            jsonObject.put("memo", etMemoStregth.getText().toString().trim());

            // Tagging the request with this activity lets OkGo cancel it by that tag, and the
            // stored token goes in the Authorization header.
            OkGo.<String>post(Urls.ADD_STRENGTH).tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString()).execute(new StringCallback<String>(this, false) {
                @Override
                public void onSuccess(Response<String> response) {
                    // Any non-empty body counts as success. Its content is not inspected here.
                    if (StringUtil.isNotNull(response.body())) {
                        ToastUtil.showShort(AddStrengthActivity.this, "添加成功！");
                        // Passes memberId on so the log screen opens for the same member.
                        UIManager.turnToAct(AddStrengthActivity.this, StrengthLogActivity.class, "memberId", getIntent().getStringExtra("memberId"));
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The slot comes in as a parameter and the callback captures it. The result therefore lands in
     * the slot chosen when the upload started, even if another slot is tapped before the reply
     * arrives.
     */
    private void upLoadImage(String baseImg, int clickAddPic) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The server receives the image as a data URI string: the prefix followed by the
            // base64 text.
            jsonObject.put("baseData", "data:image/png;base64," + baseImg);
            OkGo.<String>post(Urls.UPLOADIMG).tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject).execute(new StringCallback<String>(this, false) {
                @Override
                public void onSuccess(Response<String> response) {
                    // The reply is parsed into UpLoadImage, whose success flag decides whether the
                    // returned file path is kept or the slot is cleared.
                    UpLoadImage upLoadImage = new Gson().fromJson(response.body(), UpLoadImage.class);
                    if (upLoadImage.isSuccess()) {
                        if (clickAddPic == 0) {
                            bodyAnalysisReport = upLoadImage.getFile_path();
                        } else if (clickAddPic == 1) {
                            positiveImg = upLoadImage.getFile_path();
                        } else if (clickAddPic == 2) {
                            sideImg = upLoadImage.getFile_path();
                        } else if (clickAddPic == 3) {
                            backImg = upLoadImage.getFile_path();
                        }
                    } else {
                        // A failed upload clears only the path of its own slot; images uploaded
                        // earlier are kept.
                        if (clickAddPic == 0) {
                            bodyAnalysisReport = "";
                        } else if (clickAddPic == 1) {
                            positiveImg = "";
                        } else if (clickAddPic == 2) {
                            sideImg = "";
                        } else if (clickAddPic == 3) {
                            backImg = "";
                        }
                        ToastUtil.showShort(AddStrengthActivity.this, "图片上传失败！");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从相册返回的数据
        if (requestCode == 21) {
            if (data != null) {
                // The picker returns its result as a PictureBean under the "picture_result" extra.
                PictureBean pictureBean = (PictureBean) data.getParcelableExtra("picture_result");
                String pictureUri = null;
                // A cropped result gives a file path, otherwise the URI's text. This string is
                // used only for the preview below.
                if (pictureBean.isCut()) {
                    pictureUri = pictureBean.getPath();
                } else {
                    Uri uri = pictureBean.getUri();
                    pictureUri = String.valueOf(uri);
                }

                // The file to decode and upload is resolved from the picker's URI. If no path can
                // be found, the method returns before anything is previewed or uploaded.
                String imgScPath = FileUtil.getFilePathByUri(this, pictureBean.getUri());
                if (TextUtils.isEmpty(imgScPath))
                    return;
                BufferedInputStream bis = null;
                try {
                    bis = new BufferedInputStream(
                            new FileInputStream(imgScPath));
                    // decodeStream returns null for unreadable data, in which case nothing is
                    // shown or uploaded.
                    Bitmap bitmap = BitmapFactory.decodeStream(bis);
                    // The stream is closed once decoding finishes. If opening or closing fails,
                    // the catch blocks below only print the stack trace and the slot stays
                    // unchanged.
                    if (bis != null)
                        bis.close();
                    if (bitmap == null)
                        return;
                    // The image is encoded before the preview starts, so the upload below always
                    // uses the bitmap decoded from this pick.
                    bitmapToBase64 = bitmapToBase64(bitmap);
                    if (!TextUtils.isEmpty(imgScPath)) {
                        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        // The preview goes into the image view of whichever slot clickAddPic
                        // currently names.
                        if (clickAddPic == 0) {
                            Glide.with(this).load(pictureUri).into(ivSelectpicAdd);
                        } else if (clickAddPic == 1) {
                            Glide.with(this).load(pictureUri).into(ivPositiveAdd);
                        } else if (clickAddPic == 2) {
                            Glide.with(this).load(pictureUri).into(ivSideAdd);
                        } else if (clickAddPic == 3) {
                            Glide.with(this).load(pictureUri).into(ivBackAdd);
                        }
                        // The slot number is passed along as a value, so later changes to
                        // clickAddPic do not affect where this upload's path is stored.
                        upLoadImage(bitmapToBase64, clickAddPic);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * bitmap to base64.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Compresses the bitmap at JPEG quality 100, then base64-encodes the bytes with NO_WRAP so
        // the text has no line breaks inside the JSON string. The output length is 4 × ceil(n / 3)
        // characters for n bytes. For example, a 100,000-byte JPEG becomes 4 × 33,334 = 133,336
        // characters.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return new String(Base64.encode(bytes, Base64.NO_WRAP));
    }

}
