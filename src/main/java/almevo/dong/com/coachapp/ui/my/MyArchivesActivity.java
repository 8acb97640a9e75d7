/*
 * Shows the signed-in coach's profile header above three tabbed pages, and lets the coach replace
 * the avatar. initData fetches the coach detail using the stored coach id and token, fills the
 * header, and posts an EventCoachDetail carrying the result; an EventMyInfo event runs the same
 * reload. The avatar change is a chain: picker result, then Base64 encoding, then image upload,
 * then a full profile save. Each step starts only from the success path of the one before it, and
 * a successful save reloads the detail. coachDetailBean is the shared state: it is null until the
 * first load returns, and the save copies every field from it.
 */
package almevo.dong.com.coachapp.ui.my;

import almevo.dong.com.coachapp.constants.Urls;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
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
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.UpLoadImage;
import almevo.dong.com.coachapp.bean.my.CoachDetailBean;
import almevo.dong.com.coachapp.event.EventCoachDetail;
import almevo.dong.com.coachapp.event.EventMyInfo;
import almevo.dong.com.coachapp.fragment.my.BaseInfoFragment;
import almevo.dong.com.coachapp.fragment.my.MyAlbumFragment;
import almevo.dong.com.coachapp.fragment.my.MyArchivesFragment;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.FileUtil;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.TabIndicatorUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * 个人中心教练详情
 */

public class MyArchivesActivity extends BaseActivity {
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.iv_icon_myarchives)
    ImageView ivIconMyarchives;
    @BindView(R.id.tv_name_myarchives)
    TextView tvNameMyarchives;
    @BindView(R.id.iv_camera_myarchives)
    ImageView ivCameraMyarchives;
    @BindView(R.id.tab_myarchieves)
    TabLayout tabMyarchieves;
    @BindView(R.id.vp_myarchives)
    ViewPager vpMyarchives;

    /**
     * Tab titles; their count and order must match mFragmentList, which here is three titles for
     * three fragments.
     */
    private String[] mTitles = new String[]{"基础资料", "我的档案", "我的相册"};
    /**
     * Null until the first detail response is parsed; each later reload replaces it.
     */
    private CoachDetailBean coachDetailBean;
    /**
     * The avatar path that uploadIcon sends; the upload callback sets it just before uploadIcon
     * runs.
     */
    private String signImg = "";

    private ArrayList<Fragment> mFragmentList;
    /**
     * Used only as the request code when asking for storage permission; the picker itself uses
     * request code 21.
     */
    public static final int RC_CHOOSE_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_archives);
        ButterKnife.bind(this);
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            // Calling register twice on the same subscriber makes EventBus throw, so registration
            // happens only when it is not already done.
            EventBus.getDefault().register(this);
        }
        TabIndicatorUtil.initView(this, mTitles, tabMyarchieves);
        mFragmentList = new ArrayList<>();
        // coachDetailBean is still null here, so each fragment is created with null; the loaded
        // detail is sent later, through the EventCoachDetail post in initData.
        mFragmentList.add(BaseInfoFragment.newInstance(coachDetailBean, ""));
        mFragmentList.add(MyArchivesFragment.newInstance(coachDetailBean, ""));
        mFragmentList.add(MyAlbumFragment.newInstance(coachDetailBean, ""));
        // The adapter returns the prebuilt fragment instances by index and never creates new ones.
        vpMyarchives.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // The two listeners keep the tabs and the pager in step in both directions.
        vpMyarchives.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMyarchieves));
        tabMyarchieves.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpMyarchives));
        // A limit of 2 with three pages keeps every page alive once it has been created, so
        // switching tabs does not rebuild them.
        vpMyarchives.setOffscreenPageLimit(2);
        initData();
    }

    private void initData() {
        // The URL is COACH_DETAIL with the stored coach id appended, and the token goes in the
        // Authorization header; tag(this) groups the request under this activity.
        OkGo.<String>get(Urls.COACH_DETAIL + SharedPreferencesHelper.getInstance().getCoachId())
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body skips the header update, but the event below is still
                        // posted with whatever coachDetailBean currently holds.
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            coachDetailBean = gson.fromJson(response.body(), CoachDetailBean.class);
                            if (StringUtil.isNotNull(coachDetailBean.getSignImg())) {
                                // Glide throws when given a destroyed activity; isDestroyed exists
                                // only from API 17, so older versions rely on the isFinishing
                                // check alone.
                                if (!isFinishing() && (Build.VERSION.SDK_INT < 17 || !isDestroyed())) {
                                    Glide.with(MyArchivesActivity.this).load(coachDetailBean.getSignImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivIconMyarchives);
                                }
                            } else {
                                // With no avatar URL, the default member avatar is shown.
                                ivIconMyarchives.setImageDrawable(getResources().getDrawable(R.mipmap.member_avatar));
                            }
                            // The header shows the name, a space, then the level name.
                            tvNameMyarchives.setText(coachDetailBean.getName() + " " + coachDetailBean.getLevelName());
                        }
                        //传coachDetailBean
                        EventBus.getDefault().post(new EventCoachDetail(coachDetailBean));
                    }
                });
    }


    @OnClick({R.id.iv_scan_back, R.id.iv_camera_myarchives})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.iv_camera_myarchives:
                // Without read permission, this tap only asks for permission; the picker opens on
                // a later tap, once permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                } else {
                    // Request code 21 ties the picker's result to the check in onActivityResult.
                    PictureSelector.create(MyArchivesActivity.this, 21)
                            .selectPicture(true, 200, 200, 1, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 结果回调
         */
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String picPath;

            // A cropped picture is shown from its file path, and an uncropped one from its URI
            // string; picPath is used only for display.
            if (pictureBean.isCut()) {
                picPath = pictureBean.getPath();
            } else {
                picPath = String.valueOf(pictureBean.getUri());
            }
            Log.d("picPath", picPath + "\n" + pictureBean.getUri());
            // The file that is read and uploaded is the path resolved from the picture's URI,
            // whether or not it was cropped.
            String picUri = FileUtil.getFilePathByUri(this, pictureBean.getUri());
            try {
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(picUri));
                // The decoded bitmap is re-encoded by bitmapToBase64 into the string that gets
                // uploaded.
                Bitmap bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
                String base64Bitmap = bitmapToBase64(bitmap);
                if (!TextUtils.isEmpty(picUri)) {
                    //跳过内存缓存
                    RequestOptions requestOptions1 = new RequestOptions()
                            .skipMemoryCache(true)      //禁用掉Glide的内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用掉Glide的硬盘缓存
                    // The picked picture is shown at once, as a circle, before the upload result
                    // is known.
                    Glide.with(this)
                            .load(picPath)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivIconMyarchives);
                    // Uploading starts the chain that ends with the profile save in uploadIcon.
                    upLoadImage(base64Bitmap);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void upLoadImage(String base64Bitmap) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // The encoded image is sent as a data URI string under the key baseData.
            jsonObject.put("baseData", "data:image/png;base64," + base64Bitmap);
            OkGo.<String>post(Urls.UPLOADIMG)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject)
                    .execute(new StringCallback<String>(this, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The response is parsed into UpLoadImage, whose success flag and file
                            // path decide the next step.
                            UpLoadImage upLoadImage = new Gson().fromJson(response.body(), UpLoadImage.class);
                            // Without a loaded detail the profile cannot be saved.
                            if (coachDetailBean == null) {
                                ToastUtil.showShort(MyArchivesActivity.this, "头像修改失败！");
                                return;
                            }
                            // On an upload failure the existing avatar is kept and the profile
                            // is not saved.
                            if (upLoadImage.isSuccess()) {
                                // The server's path for the uploaded file becomes the avatar value
                                // sent in the profile save.
                                signImg = upLoadImage.getFile_path();
                            } else {
                                // On a failed upload, signImg is reset to the current avatar, so a
                                // later save would keep the old one.
                                signImg = coachDetailBean.getSignImg();
                                ToastUtil.showShort(MyArchivesActivity.this, "头像修改失败！");
                                return;
                            }
                            // The profile save runs only after a successful upload.
                            uploadIcon();
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the whole profile, not only the avatar: every field is copied from coachDetailBean and
     * only signImg is replaced, so it needs a loaded detail.
     */
    private void uploadIcon() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", coachDetailBean.getId());
            jsonObject.put("name", coachDetailBean.getName());
            jsonObject.put("gender", coachDetailBean.getGender());
            jsonObject.put("age", coachDetailBean.getAge());
            jsonObject.put("mobile", coachDetailBean.getMobile());
            jsonObject.put("signImg", signImg);
            jsonObject.put("images", coachDetailBean.getImages());
            jsonObject.put("content", coachDetailBean.getContent());
            jsonObject.put("level", coachDetailBean.getLevel());
            jsonObject.put("papersType", coachDetailBean.getPapersType());
            jsonObject.put("papersNumber", coachDetailBean.getPapersNumber());
            jsonObject.put("height", coachDetailBean.getHeight());
            jsonObject.put("weight", coachDetailBean.getWeight());
            // The T between the date and time parts becomes a space, and a null or empty birthday
            // is sent as an empty string.
            jsonObject.put("birthday", StringUtil.isNotNull(coachDetailBean.getBirthday()) ? coachDetailBean.getBirthday().replace("T", " ") : "");
            jsonObject.put("provinceId", coachDetailBean.getProvinceId());
            jsonObject.put("cityId", coachDetailBean.getCityId());
            jsonObject.put("districtId", coachDetailBean.getDistrictId());
            jsonObject.put("address", coachDetailBean.getAddress());
            jsonObject.put("graduateSchool", coachDetailBean.getGraduateSchool());
            jsonObject.put("graduateTime", coachDetailBean.getGraduateTime());
            jsonObject.put("education", coachDetailBean.getEducation());
            jsonObject.put("vocation", coachDetailBean.getVocation());
            jsonObject.put("maritalStatus", coachDetailBean.getMaritalStatus());
            jsonObject.put("childStatus", coachDetailBean.getChildStatus());
            jsonObject.put("workTime", coachDetailBean.getWorkTime());
            // The entry time gets the same conversion as the birthday; the key is written
            // entrytime in lower case.
            jsonObject.put("entrytime", StringUtil.isNotNull(coachDetailBean.getEntryTime()) ? coachDetailBean.getEntryTime().replace("T", " ") : "");
            jsonObject.put("wechatAccount", coachDetailBean.getWechatAccount());
            jsonObject.put("email", coachDetailBean.getEmail());
            jsonObject.put("professionalCertification", coachDetailBean.getProfessionalCertification());
            jsonObject.put("skill", coachDetailBean.getSkill());
            jsonObject.put("certificateImg", coachDetailBean.getCertificateImg());
            OkGo
                    .<String>post(Urls.ADD_COACH)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(this, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only a non-empty response shows the success toast and reloads, which
                            // refreshes the header and posts the new detail again.
                            if (StringUtil.isNotNull(response.body())) {
                                ToastUtil.showShort(MyArchivesActivity.this, "头像修改成功！");
                                initData();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.showShort(MyArchivesActivity.this, "头像修改失败！");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 100, then Base64-encodes it with NO_WRAP, which
     * gives one line with no line breaks for the JSON string. The bitmap must not be null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return new String(Base64.encode(bitmapBytes, Base64.NO_WRAP));
    }

    /**
     * 收到个人信息变更事件后重新加载教练详情
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMyInfo event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the reload can update views
        // from its callback.
        initData();
    }
}
