/*
 * Lets a coach create a training plan for a member: plan name, class hours, start and end dates,
 * up to three images, content and a memo. Images are chosen from the gallery or camera through a
 * bottom sheet. Once the picker returns, the whole chosen list is uploaded as multipart, and the
 * server paths come back joined by commas into imgs. The submit button checks every field in a
 * fixed order, then posts JSON with the memberId taken from the launching intent and opens
 * PlanLogActivity. startDate, endDate, imgs and selectList are the state shared between the click
 * handlers, the date picker, the upload callbacks and addPlan.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.UpLoadImage;
import almevo.dong.com.coachapp.bean.member.UpLoadImages;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.pictureselect.FullyGridLayoutManager;
import almevo.dong.com.coachapp.pictureselect.GridImageAdapter;
import almevo.dong.com.coachapp.utils.GlideEngine;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

public class AddPlanActivity extends BaseActivity {
    private static final String TAG = AddPlanActivity.class.getSimpleName();
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tv_name_addfollow)
    TextView tvNameAddfollow;
    @BindView(R.id.tv_startDate_addmember)
    TextView tvStartDateAddmember;
    @BindView(R.id.tv_endDate_addmember)
    TextView tvEndDateAddmember;
    @BindView(R.id.recyclertop)
    RecyclerView recyclertop;
    @BindView(R.id.tv_ok_follow)
    TextView tvOkFollow;

    @BindView(R.id.et_planname_addmember)
    EditText etPlannameAddmember;
    @BindView(R.id.et_hour_addmember)
    EditText etHourAddmember;

    @BindView(R.id.et_content_stregth)
    EditText etContentStregth;
    @BindView(R.id.et_memo_stregth)
    EditText etMemoStregth;
    @BindView(R.id.rl_member_coachsub)
    RelativeLayout rlMemberCoachsub;

    @BindView(R.id.iv_selectpic_add)
    ImageView ivSelectpicAdd;

    /**
     * Request code passed to requestPermissions when storage read access is missing at the moment
     * the add-image icon is tapped.
     */
    public final static int RC_CHOOSE_PHOTO = 2;

    /**
     * Both dates hold "yyyy-MM-dd" text cut from getTime, and empty means not chosen yet. The
     * submit check and showTimePop both treat the empty value as unset.
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间

    /**
     * Server paths from the last successful upload, comma-joined, so returned paths "a.jpg" and
     * "b.jpg" become "a.jpg,b.jpg". It stays empty until an upload response arrives, which blocks
     * submission.
     */
    private String imgs = "";//图片

    /**
     * Rebuilt on every showTimePop call; the custom layout's buttons reach the current picker
     * through this field.
     */
    private TimePickerView pvTime;

    /**
     * One handler for the back icon, add-image icon, submit button and both date fields,
     * dispatched on the clicked view id.
     */
    @OnClick({R.id.iv_scan_back, R.id.iv_selectpic_add, R.id.tv_ok_follow, R.id.tv_startDate_addmember, R.id.tv_endDate_addmember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.tv_ok_follow:
                // Checks run in order, and the first empty one shows a toast naming what is
                // missing and stops. Text is trimmed, so whitespace-only input counts as empty.
                // addPlan runs only when all seven checks pass.
                if (StringUtil.isNullOrEmpty(etPlannameAddmember.getText().toString().trim())){
                    ToastUtil.showShort(AddPlanActivity.this, "请填写计划名称");
                }else if (StringUtil.isNullOrEmpty(etHourAddmember.getText().toString().trim())){
                    ToastUtil.showShort(AddPlanActivity.this, "请填写计划课时");
                }else  if (StringUtil.isNullOrEmpty(startDate)) {
                    ToastUtil.showShort(AddPlanActivity.this, "请选择计划训练开始日期");
                } else if (StringUtil.isNullOrEmpty(endDate)) {
                    ToastUtil.showShort(AddPlanActivity.this, "请选择计划训练结束日期");
                } else if (StringUtil.isNullOrEmpty(imgs)) {
                    ToastUtil.showShort(AddPlanActivity.this, "请选择图片");
                } else if (StringUtil.isNullOrEmpty(etContentStregth.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写计划内容");
                } else if (StringUtil.isNullOrEmpty(etMemoStregth.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请填写备注");
                } else {
                    addPlan();
                }
                break;

            case R.id.iv_selectpic_add:

                // When storage read permission is missing, this branch only asks for it and does
                // not open the sheet; the sheet opens on a click made after access is granted.
                if (ContextCompat.checkSelfPermission(AddPlanActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(AddPlanActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            RC_CHOOSE_PHOTO);
                } else {
                    showPop();
                }
                break;

            // flag 0 edits the start date and flag 1 the end date; showTimePop uses it both to
            // preset the wheel and to pick which field receives the result.
            case R.id.tv_startDate_addmember:
                showTimePop(0);
                break;
            case R.id.tv_endDate_addmember:
                showTimePop(1);
                break;
        }
    }

    /**
     * Grid adapter for the chosen images; it is also the source that onSaveInstanceState stores
     * and the preview reads.
     */
    private GridImageAdapter adapter;
    /**
     * The bottom sheet currently shown; closePopupWindow sets it back to null, so each showPop
     * builds a new one.
     */
    private PopupWindow pop;
    /**
     * Limit shared by the gallery picker's maxSelectNum and the adapter's setSelectMax.
     */
    private int maxSelectNum = 3;
    /**
     * Images picked so far. onActivityResult appends to it, an item click replaces it with the
     * adapter's data, and upLoadImage sends every entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 添加图片点击回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };

    /**
     * Picker theme filled in by getWhiteStyle and used for the gallery and for video and image
     * previews.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    /**
     * bind must come before initRecyclertop because that method uses recyclertop. The picker style
     * is built afterwards, which works because it is read only on later clicks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plan);
        ButterKnife.bind(this);
        initRecyclertop(savedInstanceState);
        getWhiteStyle(); // 主题样式设置

    }

    /**
     * Sets up a three-column grid with 8 dp gaps, converted to pixels, and no edge spacing. It
     * also restores images saved under "selectorList" into the adapter. selectList is not filled
     * here; it takes the adapter's data on the next item click.
     */
    private void initRecyclertop(Bundle savedInstanceState) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclertop.setLayoutManager(manager);

        int spanCount = 3; // 3 columns
        int spacing = 8; // dp
        boolean includeEdge = false;
        recyclertop.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(this, spacing), includeEdge));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The key must match the one written in onSaveInstanceState; when nothing was saved the
        // adapter starts empty.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            adapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        adapter.setSelectMax(maxSelectNum);
        recyclertop.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // The adapter's list is taken as the current selection, so the preview index
                // matches the tile that was tapped.
                selectList = adapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();

                    // The preview is chosen by the item's mime type. Video plays the Android Q
                    // copy path when one exists, else the original path. Audio uses the Q copy
                    // when the original path is a content URI. Anything else opens the image
                    // gallery preview.
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(AddPlanActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(mPictureParameterStyle)
                                    .externalPictureVideo(
                                            TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(AddPlanActivity.this).externalPictureAudio(
                                    PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(AddPlanActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(mPictureParameterStyle)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }


    /**
     * Builds and shows the album/camera/cancel sheet at the bottom of the window. -1 and -2 are
     * MATCH_PARENT width and WRAP_CONTENT height. The transparent ColorDrawable, together with
     * setOutsideTouchable, lets a touch outside the sheet dismiss it.
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, -1, -2);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // The activity window is dimmed to half opacity while the sheet shows; the dismiss
        // listener puts alpha back to 1.0 whichever way the sheet closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // One listener serves all three rows. Album opens a multi-select image gallery with 4
        // columns that needs between 1 and maxSelectNum picks. Camera opens a single image
        // capture. Both report through onActivityResult with CHOOSE_REQUEST. Cancel matches no
        // case and only closes the sheet.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        PictureSelector.create(AddPlanActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        PictureSelector.create(AddPlanActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
                // Runs after every row, so the sheet closes whether a picker was launched or not.
                closePopupWindow();
            }
        };

        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * 关闭弹窗
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) adapter.getData());
            }
        }
    }
    /**
     * 上传图片——批量
     */
    private void upLoadImage() {
        // Sends every entry of selectList in one multipart POST, with the stored token as the
        // Authorization header. Images uploaded earlier are sent again together with newly chosen
        // ones. Each file goes under the same "upload_files" field name.
        PostRequest request = OkGo.<String>post(Urls.UPLOAD_IMG)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .isMultipart(true);//表示用表单上传文件;
        //遍历集合，向Request表单添加要上传的多个文件
        for (int i = 0; i < selectList.size(); i++) {
            // The Android Q copy path is uploaded when present, else the original path from
            // getPath; never any cropped or compressed path.
            String qPath = selectList.get(i).getAndroidQToPath();
            request.params("upload_files", new File(TextUtils.isEmpty(qPath) ? selectList.get(i).getPath() : qPath));
        }

        request.execute(new StringCallback<String>(this,false) {
            @Override
            public void onSuccess(Response<String> response) {
                // The response is parsed into UpLoadImages and its path list is comma-joined into
                // imgs, so paths "x", "y", "z" give "x,y,z". A single path is stored as is. An
                // empty list, or a failed upload, leaves imgs with its previous value, and a
                // failure also shows a toast.
                UpLoadImages upLoadImages = new Gson().fromJson(response.body(),UpLoadImages.class);
                if (upLoadImages.isSuccess()){
                    if (upLoadImages.getFile_path().size() > 1){
                        imgs = upLoadImages.getFile_path().get(0);
                        for (int i = 1; i <upLoadImages.getFile_path().size() ; i++) {
                            imgs = imgs  + "," + upLoadImages.getFile_path().get(i) ;

                        }
                    }else {
                        if (upLoadImages.getFile_path().size() >0){
                            imgs = upLoadImages.getFile_path().get(0);
                        }
                    }
                    Log.d("selectList==", imgs);
                }else {
                    ToastUtil.showShort(AddPlanActivity.this,"图片上传失败，请重新上传");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 结果回调
                    for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                        selectList.add(media);
                    }

                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                    }
                    // The grid is refreshed before uploading, so the thumbnails appear at once.
                    // imgs changes only when the upload response arrives.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    upLoadImage();
                    break;
            }
        }
    }

    /**
     * 白色主题
     */
    // style 1
    private void getWhiteStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 设置相册Title依赖背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.picture_color_fa);
        // 设置選擇数量样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 设置相册列表标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.black);
        // 相册列表已完成色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.picture_color_fa632d);
        // 相册列表未完成色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.picture_color_9b);
        // 取消按钮色值
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.black);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.picture_color_white);
        // 设置已预览
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.picture_color_fa632d);
        // 设置未预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.picture_color_9b);
        // 相册右侧按钮样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.ic_back_arrow;
        // 标题Drawable向上
        mPictureParameterStyle.pictureTitleUpResId = R.mipmap.ic_orange_arrow_up;
        // 标题Drawable向下
        mPictureParameterStyle.pictureTitleDownResId = R.mipmap.ic_orange_arrow_down;
        // 选择相册文件夹列表选中后样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 原图后样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(
                AddPlanActivity.this, R.color.app_color_53575e);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 设置外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 自定义裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.black),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvNameAddfollow.setText(getIntent().getStringExtra("memberName"));
    }

    /**
     * Builds the JSON body from the trimmed inputs, the chosen dates, imgs and the memberId extra,
     * and posts it with the token header. planClassNum is sent as the typed text, not as a number.
     * Any non-empty response body counts as success: it shows a toast and opens PlanLogActivity
     * with the same memberId. A JSONException only prints its stack trace, and no request is sent.
     */
    private void addPlan() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", getIntent().getStringExtra("memberId"));
            jsonObject.put("planName", etPlannameAddmember.getText().toString().trim());
            jsonObject.put("planClassNum", etHourAddmember.getText().toString().trim());
            jsonObject.put("startDate", startDate);
            jsonObject.put("endDate", endDate);
            jsonObject.put("imgs", imgs);
            jsonObject.put("content", etContentStregth.getText().toString().trim());
            jsonObject.put("memo", etMemoStregth.getText().toString().trim());

            PostRequest request = OkGo.<String>post(Urls.ADD_PLAN)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString());

            request.execute(new StringCallback<String>(this, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    if (StringUtil.isNotNull(response.body())) {
                        ToastUtil.showShort(AddPlanActivity.this, "添加成功！");
                        UIManager.turnToAct(AddPlanActivity.this, PlanLogActivity.class, "memberId", getIntent().getStringExtra("memberId"));
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a date wheel for the start (flag 0) or end (flag 1) field. A stored date is
     * parsed back with the same yyyy-MM-dd pattern so the wheel opens on it; otherwise the wheel
     * opens on the current date. A ParseException prints its trace and no picker is shown.
     */
    private void showTimePop(final int flag) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateStart = null;
        Date dateEnd = null;

        try {
            Calendar startDate2 = null;
            if (startDate != "") {
                dateStart = sdf.parse(startDate);
                startDate2 = Calendar.getInstance();
                startDate2.setTime(dateStart);
            } else {
                startDate2 = Calendar.getInstance();
            }

            Calendar endDate2 = null;
            if (endDate != "") {
                dateEnd = sdf.parse(endDate);
                endDate2 = Calendar.getInstance();
                endDate2.setTime(dateEnd);
            } else {
                endDate2 = Calendar.getInstance();
            }
            //时间选择器
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // getTime gives "yyyy-MM-dd HH:mm:ss", and substring(0, 10) keeps only the
                    // "yyyy-MM-dd" part. That same text is shown in the field and stored for
                    // submission and for presetting the wheel next time.
                    if (flag == 0) {
                        tvStartDateAddmember.setText(getTime(date).substring(0, 10));
                        startDate = getTime(date).substring(0, 10);
                    } else {
                        tvEndDateAddmember.setText(getTime(date).substring(0, 10));
                        endDate = getTime(date).substring(0, 10);
                    }
                }
            })
                    .setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView ivCancel = v.findViewById(R.id.tv_cancel_card);
                            TextView ivCanfirm = v.findViewById(R.id.tv_ok_card);
                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvTime.dismiss();
                                }
                            });
                            ivCanfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2f)
                    .build();

            if (flag == 0) {
                pvTime.setDate(startDate2);
            } else {
                pvTime.setDate(endDate2);
            }
            pvTime.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param date YMD-HMS
     *             Date转String
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * 上传单张图片（Base64）
     */
    private void upLoadImage(String baseData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("baseData", "data:image/png;base64," + baseData);


            PostRequest request = (PostRequest) OkGo.<String>post(Urls.UPLOADIMG)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject);
            request.execute(new StringCallback<String>(this, false) {
                @Override
                public void onSuccess(Response<String> response) {
                    UpLoadImage upLoadImage = new Gson().fromJson(response.body(), UpLoadImage.class);
                    if (upLoadImage.isSuccess()) {
                        imgs = upLoadImage.getFile_path();
                    } else {
                        imgs = "";
                        ToastUtil.showShort(AddPlanActivity.this, "图片上传失败！");

                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * bitmap转为base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return new String(Base64.encode(bitmapBytes, Base64.NO_WRAP));
    }
}
