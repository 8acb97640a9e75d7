/*
 * Shows two editable photo grids for a coach profile and saves them as comma-separated path
 * strings inside the full coach record. The certificate grid is capped at five and the personal
 * album grid at ten. Coach data comes from the fragment arguments or, later, from an
 * EventCoachDetail event, whose handler turns the stored paths into LocalMedia entries; an entry
 * whose path starts with "http" counts as already on the server. Tapping an add tile opens a
 * bottom popup that launches the picture selector, and each grid's picks come back through its own
 * request code into selectList or selectListMy. Saving uploads each grid's local files, rebuilds
 * certificateImg or personalImages from the remote paths plus the returned ones, and then posts
 * the whole record; when nothing is local it posts straight away.
 */
package almevo.dong.com.coachapp.fragment.my;

import almevo.dong.com.coachapp.constants.Urls;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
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
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.UpLoadImages;
import almevo.dong.com.coachapp.bean.my.CoachDetailBean;
import almevo.dong.com.coachapp.event.EventCoachDetail;
import almevo.dong.com.coachapp.event.EventMyInfo;
import almevo.dong.com.coachapp.framework.base.BaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.pictureselect.FullyGridLayoutManager;
import almevo.dong.com.coachapp.pictureselect.GridImageAdapter;
import almevo.dong.com.coachapp.pictureselect.GridImageMyAdapter;
import almevo.dong.com.coachapp.utils.GlideEngine;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * Both grids follow one pattern: a LocalMedia list, an adapter, a request code and a comma-joined
 * string field. The certificate grid uses selectList, adapter, PictureConfig.CHOOSE_REQUEST and
 * certificateImg. The album grid uses selectListMy, adapterMy, CHOOSE_REQUEST and personalImages.
 */
public class MyAlbumFragment extends BaseFragment {
    private static final String TAG = MyAlbumFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Coach record whose fields are copied into every save request. It is set from the arguments
     * in onCreate and replaced on each EventCoachDetail. upLoadAlbum dereferences it without a
     * null check, so it must be set before any save.
     */
    private CoachDetailBean coachDetailBean;
    private String mParam2;
    private GridImageAdapter adapter;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Cap for the certificate grid, given both to its adapter and to the gallery selector opened
     * with flag 0.
     */
    private int maxSelectNum = 5;
    /**
     * Cap for the album grid, given both to adapterMy and to the gallery selector opened with flag
     * 1.
     */
    private int maxSelectNumMy = 10;
    /**
     * Bottom popup currently on screen. showPop builds a new one on each call, and
     * closePopupWindow dismisses it and clears the reference.
     */
    private PopupWindow pop;
    private String certificateImg = "";//证件照

    @BindView(R.id.recyclertop)
    RecyclerView recyclertop;
    /**
     * Request code for album picks; certificate picks use PictureConfig.CHOOSE_REQUEST.
     * onActivityResult tells the two grids apart only by these codes, so the two values must
     * differ.
     */
    private static final int CHOOSE_REQUEST = 0x111;
    /**
     * Certificate entries in display order. The field is reassigned from saved state, by initData,
     * and from adapter.getData() before each preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListMy = new ArrayList<>();
    private GridImageMyAdapter adapterMy;
    @BindView(R.id.recyclertop_my)
    RecyclerView recyclertopMy;

    private String personalImages = "";//我的相册
    @BindView(R.id.tv_ok_follow)
    TextView tvOkFollow;
    public MyAlbumFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyAlbumFragment.
     */
    public static MyAlbumFragment newInstance(CoachDetailBean param1, String param2) {
        // The coach record travels as a Serializable argument so it survives fragment recreation;
        // onCreate reads it back under ARG_PARAM1.
        MyAlbumFragment fragment = new MyAlbumFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor;
        // coachDetailBean then stays null until an EventCoachDetail arrives.
        if (getArguments() != null) {
            coachDetailBean= (CoachDetailBean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Builds the selector theme once per instance, because every selector launch and preview
        // below reads mPictureParameterStyle. getContext() is usable here because the fragment is
        // already attached by the time onCreate runs.
        getWhiteStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_album, container, false);
        // Binding must happen here, before onViewCreated configures the bound RecyclerViews.
        ButterKnife.bind(this, view);
        // 1. 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps a recreated view from registering the same instance
            // twice, which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both grids receive the saved state so that picks made before recreation reappear.
        initRecyclertop(savedInstanceState);
        initRecyclertopMy(savedInstanceState);
    }

    /**
     * 初始化证件照相册
     */
    private void initRecyclertop(Bundle savedInstanceState) {
        //上部分相册列表展示-证件照
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        // Five columns with 8dp gaps converted to pixels; the false flag leaves no spacing on the
        // outer edges.
        recyclertop.setLayoutManager(manager);
        recyclertop.addItemDecoration(new GridSpacingItemDecoration(5,
                ScreenUtils.dip2px(getContext(), 8), false));
        // onAddPicClickListener is a field initialised when the instance is constructed, so it is
        // already non-null at this point.
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Restores the list kept by onSaveInstanceState under "selectorList". Without saved state
        // the list stays empty until initData fills it from the coach record.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            selectList = savedInstanceState.getParcelableArrayList("selectorList");
            adapter.setList(selectList);
        }
        adapter.setSelectMax(maxSelectNum);
        recyclertop.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Re-reads the list from the adapter so the clicked position indexes the same list
                // the grid draws.
                selectList = adapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    // Maps the MIME string to a video, audio or image category; that category
                    // picks the preview below.
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        // Videos play from the Android Q copy path when one exists, and otherwise
                        // from the original path.
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(MyAlbumFragment.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(mPictureParameterStyle)
                                    .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                            break;
                        // Audio uses the Android Q path only when the original path is a content
                        // URI; otherwise it plays the original path.
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            PictureSelector.create(MyAlbumFragment.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            break;
                        // Images open in the external preview at the tapped position with the
                        // whole list, so the other entries can be reached from there.
                        default:
                            // 预览图片
                            PictureSelector.create(MyAlbumFragment.this)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                    .setRequestedOrientation(-1)//相册启动方向
                                    .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .isMaxSelectEnabledMask(true)//选择数到了最大阀值列表是否启用蒙层效果
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 初始化我的相册
     */
    private void initRecyclertopMy(Bundle savedInstanceState) {
        //下部分相册列表-我的相册
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        recyclertopMy.setLayoutManager(manager);
        recyclertopMy.addItemDecoration(new GridSpacingItemDecoration(5,
                ScreenUtils.dip2px(getContext(), 8), false));
        adapterMy = new GridImageMyAdapter(getContext(), onAddPicClickListenerMy);
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorListMy") != null) {
            selectListMy = savedInstanceState.getParcelableArrayList("selectorListMy");
            adapterMy.setList(selectListMy);
        }
        adapterMy.setSelectMax(maxSelectNumMy);
        recyclertopMy.setAdapter(adapterMy);
        // Same preview handling as the certificate grid. Image previews here set no xml theme and
        // no max-selection mask.
        adapterMy.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectListMy = adapterMy.getData();
                if (selectListMy.size() > 0) {
                    LocalMedia media = selectListMy.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(MyAlbumFragment.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(mPictureParameterStyle)
                                    .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            PictureSelector.create(MyAlbumFragment.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(MyAlbumFragment.this)
                                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                    .setRequestedOrientation(-1)//相册启动方向
                                    .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .openExternalPreview(position, selectListMy);
                            break;
                    }
                }
            }
        });
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lists are saved only when non-empty. Otherwise the restore step finds no key and keeps
        // its empty default.
        super.onSaveInstanceState(outState);
        if (adapter != null && adapter.getData() != null
                && adapter.getData().size() > 0) {
            // The cast requires the adapter's data to be an ArrayList at runtime, because
            // putParcelableArrayList accepts only that type.
            outState.putParcelableArrayList("selectorList",(ArrayList<? extends Parcelable>) adapter.getData());
        }
        if (adapterMy != null && adapterMy.getData() != null
                && adapterMy.getData().size() > 0) {
            outState.putParcelableArrayList("selectorListMy",(ArrayList<? extends Parcelable>) adapterMy.getData());
        }

    }

    /**
     * 点击添加图片跳转
     * flag--0为证件照
     * flag--1为我的相册
     */
    private void showPop(int flag) {
        // Builds a fresh bottom sheet from layout_bottom_dialog on each call. In the PopupWindow
        // call, -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height values.
        View bottomView = View.inflate(getActivity(), R.layout.layout_bottom_dialog, null);
        TextView tv_album = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) bottomView.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(bottomView, -1, -2);
        // A transparent background, together with outside-touchable, lets a tap outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup shows. The dismiss
        // listener restores full opacity, so every way of closing the popup, outside taps
        // included, undoes the dimming.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored to the activity's decor view at the bottom edge, so the sheet sits at the
        // bottom of the screen whichever grid opened it.
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag picks both the selection cap and the request code, and the request code
                // is what routes the result to the right grid in onActivityResult. tv_cancel
                // matches no case, so it only closes the popup.
                switch (v.getId()) {
                    case R.id.tv_album:
                        // 进入相册
                        if (flag == 0) {
                            // Certificate picks return under PictureConfig.CHOOSE_REQUEST, with at
                            // least one and at most maxSelectNum images per launch.
                            PictureSelector.create(MyAlbumFragment.this)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            // Album picks return under CHOOSE_REQUEST with at most maxSelectNumMy
                            // images per launch.
                            PictureSelector.create(MyAlbumFragment.this)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .maxSelectNum(maxSelectNumMy)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                                    .forResult(CHOOSE_REQUEST);
                        }
                        break;
                    case R.id.tv_camera:
                        // 打开相机
                        if (flag == 0) {
                            // Camera captures use the same request codes as the gallery, so a
                            // photo taken here lands in the grid that opened the popup.
                            PictureSelector.create(MyAlbumFragment.this)
                                    .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            PictureSelector.create(MyAlbumFragment.this)
                                    .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
                                    .forResult(CHOOSE_REQUEST);
                        }
                        break;
                }
                // Runs after every button, so launching a selector also dismisses the popup and
                // restores the window opacity through the dismiss listener.
                closePopupWindow();
            }
        };
        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
    }

    /**
     * 关闭弹窗
     */
    public void closePopupWindow() {
        // The guard makes a second call, or a call after an outside tap has already dismissed the
        // popup, do nothing. Nulling pop drops the reference to the dismissed popup.
        if (null != pop && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Add-tile callbacks for the two grids. They differ only in the flag passed to showPop: 0 for
     * certificates, 1 for the album.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {//点击添加图片跳转
            showPop(0);
        }
    };
    private GridImageMyAdapter.onAddPicClickListener onAddPicClickListenerMy = new GridImageMyAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {//点击添加图片跳转
            showPop(1);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and both lists stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // New picks are appended after the existing entries rather than replacing them.
                // For example, two server images plus three new picks give a five-entry list.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    for (LocalMedia list : images) {
                        selectList.add(list);
                    }
                    // Logs every entry in the merged list, not only the new ones, showing each
                    // path variant the selector may fill.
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
                    // setList followed by notifyDataSetChanged makes the grid redraw with the
                    // merged list.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // Album picks go through the same append-and-refresh steps, using selectListMy and
                // adapterMy.
                case CHOOSE_REQUEST:
                    List<LocalMedia> imgesMy = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia list : imgesMy) {
                        selectListMy.add(list);
                    }
                    for (int i = 0; i < selectListMy.size(); i++) {
                        LocalMedia media = selectListMy.get(i);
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

                    adapterMy.setList(selectListMy);
                    adapterMy.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * With flag 0 this uploads the certificate grid; with any other value it uploads the album
     * grid. Local entries are attached as repeated upload_files parts. On success the matching
     * string field is rebuilt, remote paths first in grid order and then the returned file paths,
     * and upLoadAlbum posts the record.
     */
    private void upLoadImage(int flag) {
        // The request is tagged with this fragment so OkGo can cancel it by tag, and it carries
        // the stored token in the Authorization header.
        PostRequest<String> request = OkGo.<String>post(Urls.UPLOAD_IMG)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .isMultipart(true);// 强制使用 multipart/form-data 表单上传
        if (flag == 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // 只上传本地图片，已在服务器上的跳过
                if (!selectList.get(i).getPath().startsWith("http")) {
                    // Every file uses the part name upload_files, so the server receives all of
                    // them under one multi-file field.
                    request.params("upload_files", new File(selectList.get(i).getPath()));
                }
            }
            request.execute(new StringCallback<String>(mActivity, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    // On success the string is rebuilt from scratch, so entries removed from the
                    // grid drop out of the saved value.
                    UpLoadImages upLoadImages = new Gson().fromJson(response.body(), UpLoadImages.class);
                    if (upLoadImages.isSuccess()) {
                        certificateImg = "";
                        // First joins, in grid order with commas, the remote entries still shown
                        // in the grid.
                        for (LocalMedia media : selectList) {
                            if (media.getPath().startsWith("http")) {
                                certificateImg = StringUtil.isNotNull(certificateImg) ? certificateImg + "," + media.getPath() : media.getPath();
                            }
                        }
                        // Returned paths go after the remote ones. With remote R1 and R2 and
                        // returned P1, the result is R1,R2,P1.
                        if (StringUtil.isNotNull(certificateImg)) {
                            for (int i = 0; i < upLoadImages.getFile_path().size(); i++) {
                                certificateImg = certificateImg + "," + upLoadImages.getFile_path().get(i);
                            }
                        } else {
                            // With no remote entries, the returned paths are joined without a
                            // leading comma: P1 and P2 give P1,P2. An empty returned list leaves
                            // the string empty.
                            if (upLoadImages.getFile_path().size() > 1) {
                                certificateImg = upLoadImages.getFile_path().get(0);
                                for (int i = 1; i < upLoadImages.getFile_path().size(); i++) {
                                    certificateImg = certificateImg + "," + upLoadImages.getFile_path().get(i);
                                }
                            } else if (upLoadImages.getFile_path().size() > 0) {
                                certificateImg = upLoadImages.getFile_path().get(0);
                            }
                        }
                        Log.d("selectList==", certificateImg);
                        // The record is posted only after the upload succeeds, so it carries the
                        // new paths. When both grids hold local files, onViewClicked starts two
                        // uploads, and each success posts the record with whatever both string
                        // fields hold at that moment.
                        upLoadAlbum();
                    } else {
                        // A failed upload posts nothing and leaves certificateImg unchanged,
                        // because the field is reset only inside the success branch.
                        ToastUtil.showShort(mActivity, "图片上传失败，请重新上传");
                    }
                }
            });
        } else {
            for (int i = 0; i < selectListMy.size(); i++) {
                if (!selectListMy.get(i).getPath().startsWith("http")) {
                    request.params("upload_files", new File(selectListMy.get(i).getPath()));
                }
            }
            request.execute(new StringCallback<String>(mActivity, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    UpLoadImages upLoadImages = new Gson().fromJson(response.body(), UpLoadImages.class);
                    // Same rebuild as the certificate branch, applied to personalImages from
                    // selectListMy: with remote R1 and returned P1 and P2, the result is R1,P1,P2.
                    if (upLoadImages.isSuccess()) {
                        personalImages = "";
                        for (LocalMedia media : selectListMy) {
                            if (media.getPath().startsWith("http")) {
                                personalImages = StringUtil.isNotNull(personalImages) ? personalImages + "," + media.getPath() : media.getPath();
                            }
                        }
                        if (StringUtil.isNotNull(personalImages)) {
                            for (int i = 0; i < upLoadImages.getFile_path().size(); i++) {
                                personalImages = personalImages + "," + upLoadImages.getFile_path().get(i);
                            }
                        } else {
                            if (upLoadImages.getFile_path().size() > 1) {
                                personalImages = upLoadImages.getFile_path().get(0);
                                for (int i = 1; i < upLoadImages.getFile_path().size(); i++) {
                                    personalImages = personalImages + "," + upLoadImages.getFile_path().get(i);
                                }
                            } else if (upLoadImages.getFile_path().size() > 0) {
                                personalImages = upLoadImages.getFile_path().get(0);
                            }
                        }
                        Log.d("selectListMy==", personalImages);
                        upLoadAlbum();
                    } else {
                        // A failed upload posts nothing and leaves personalImages as it was.
                        ToastUtil.showShort(mActivity, "图片上传失败，请重新上传");
                    }
                }
            });
        }
    }
    /**
     * Sends the whole coach record. Every field comes from coachDetailBean except images and
     * certificateImg, which come from personalImages and certificateImg so that the saved record
     * reflects the grids.
     */
    private void upLoadAlbum() {

        JSONObject para = new JSONObject();
        try {
            // Every put dereferences coachDetailBean, so the record must be non-null before this
            // method runs.
            para.put("id", coachDetailBean.getId());
            para.put("name", coachDetailBean.getName());//教练名字
            para.put("gender", coachDetailBean.getGender());//性别
            para.put("age", coachDetailBean.getAge());//年龄
            para.put("mobile", coachDetailBean.getMobile());//电话号码
            para.put("signImg", coachDetailBean.getSignImg());//照片
            para.put("images", personalImages);//个人相册多个路径逗号分割
            para.put("content", coachDetailBean.getContent());//教练自述
            para.put("level", coachDetailBean.getLevel());//教练等级
            para.put("papersType", coachDetailBean.getPapersType());//证件类型
            para.put("papersNumber", coachDetailBean.getPapersNumber());//证件号码
            para.put("height", coachDetailBean.getHeight());//身高
            para.put("weight", coachDetailBean.getWeight());//体重
            // Every "T" in the birthday is replaced by a space, so a value shaped like
            // yyyy-MM-ddTHH:mm:ss is sent as yyyy-MM-dd HH:mm:ss. When StringUtil.isNotNull
            // rejects the value, an empty string is sent instead.
            para.put("birthday", StringUtil.isNotNull(coachDetailBean.getBirthday())?coachDetailBean.getBirthday().replace("T"," "):"");//出生年月
            para.put("provinceId", coachDetailBean.getProvinceId());//省id
            para.put("cityId", coachDetailBean.getCityId());//市id
            para.put("districtId", coachDetailBean.getDistrictId());//区id
            para.put("address", coachDetailBean.getAddress());//户籍地址
            para.put("graduateSchool", coachDetailBean.getGraduateSchool());//毕业学校
            para.put("graduateTime", coachDetailBean.getGraduateTime());//毕业时间
            para.put("education", coachDetailBean.getEducation());//学历
            para.put("vocation", coachDetailBean.getVocation());//职业
            para.put("maritalStatus", coachDetailBean.getMaritalStatus());//婚姻状况
            para.put("childStatus", coachDetailBean.getChildStatus());//子女状况
            para.put("workTime", coachDetailBean.getWorkTime());//从业时间
            // Entry time gets the same T-to-space conversion. It is sent under the lower-case key
            // entrytime.
            para.put("entrytime", StringUtil.isNotNull(coachDetailBean.getEntryTime())?coachDetailBean.getEntryTime().replace("T"," "):"");//入职时间
            para.put("wechatAccount", coachDetailBean.getWechatAccount());//微信账号
            para.put("email", coachDetailBean.getEmail());//邮箱
            para.put("professionalCertification", coachDetailBean.getProfessionalCertification());//专业证书
            para.put("skill", coachDetailBean.getSkill());//擅长/标签
            para.put("certificateImg", certificateImg);//证件照

            PostRequest<String> request = OkGo.<String>post(Urls.ADD_COACH)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken());
            // The record is sent as a JSON body rather than a form. The second StringCallback
            // argument is false here and true in the upload calls.
            request.upJson(para.toString()).execute(new StringCallback<String>(mActivity, false) {
                @Override
                public void onSuccess(Response<String> response) {
                    // Any non-empty body counts as success: the user gets a toast and EventMyInfo
                    // is posted for subscribers to refresh.
                    if (StringUtil.isNotNull(response.body())) {
                        ToastUtil.showShort(mActivity, "上传成功！");
                        EventBus.getDefault().post(new EventMyInfo());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The base handler runs first, then a failure toast appears; the string fields
                    // keep their values, so a retry resends the same paths.
                    ToastUtil.showShort(mActivity, "上传失败！");
                }
            });
        } catch (JSONException e) {
            // A JSON error only prints the stack trace, so no request is sent and no toast
            // appears.
            e.printStackTrace();
        }
    }
    /**
     * 设置白色主题
     */
    private void getWhiteStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否开启白色状态栏
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启全白色状态栏
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.mipmap.ic_orange_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.mipmap.ic_orange_arrow_down;
        // 相册文件夹列表选中右侧√图片
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.ic_back_arrow;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.black);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.black);
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(请选择按钮)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 0/9)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 0/9)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 原图按钮勾选样式  需设置.isOriginalImageControl(boolean)才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(boolean)才有效
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_53575e);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        // The crop style reuses the picture style's status-bar font flag so the two styles agree
        // on status-bar text.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.black),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }
    // 设置沉浸式
    @Override
    protected void initImmersionBar() {
        // The base setup runs first. mImmersionBar is then replaced by this fragment's own
        // configuration, and init applies it.
        super.initImmersionBar();
        // 设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.FAFBFC)
                .statusBarDarkFont(true, 0.6f)
                .flymeOSStatusBarFontColor(R.color.white);
        mImmersionBar.init();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventCoachDetail event) {
        // Delivered on the main thread, so initData can touch the adapters directly. Each event
        // replaces the coach record and reloads both grids, so the adapters must already exist,
        // which holds once onViewCreated has run.
        coachDetailBean = event.getCoachDetail();
        Logger.e("coachDetail:" + coachDetailBean);
        initData();
    }

    private void initData() {
        // Both lists start fresh, so unsaved picks are dropped and the grids come to hold only the
        // record's stored paths.
        selectList = new ArrayList<>();
        selectListMy = new ArrayList<>();
        if (StringUtil.isNotNull(coachDetailBean.getCertificateImg())) {
            // Each comma-separated path becomes a LocalMedia whose path, compress path and cut
            // path are all the same string, so "A,B" gives two entries. Entries whose path starts
            // with "http" are skipped by later uploads.
            String[] images = coachDetailBean.getCertificateImg().split(",");
            for (int index = 0; index < images.length; index++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(images[index]);
                localMedia.setCompressPath(images[index]);
                localMedia.setCutPath(images[index]);
                selectList.add(localMedia);
            }
            // Setting the adapter on the RecyclerView again, besides calling setList, makes the
            // grid rebind every item.
            adapter.setList(selectList);
            recyclertop.setAdapter(adapter);
        }
        // The album string is split the same way. Each grid is rebound only when its stored string
        // passes StringUtil.isNotNull.
        if (StringUtil.isNotNull(coachDetailBean.getImages())) {

            String[] imagesMy = coachDetailBean.getImages().split(",");

            for (int index = 0; index < imagesMy.length; index++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imagesMy[index]);
                localMedia.setCompressPath(imagesMy[index]);
                localMedia.setCutPath(imagesMy[index]);
                selectListMy.add(localMedia);
            }
            adapterMy.setList(selectListMy);
            recyclertopMy.setAdapter(adapterMy);
        }
        // The string fields take the stored values as they are, so saving without touching the
        // grids resends them unchanged.
        personalImages = coachDetailBean.getImages();
        certificateImg = coachDetailBean.getCertificateImg();
    }
    @OnClick(R.id.tv_ok_follow)
    public void onViewClicked() {
        // Local paths are gathered per grid only to decide which grids need an upload; the lists
        // themselves are passed on through the fields.
        List<String> selectImages = new ArrayList<>();
        List<String> selectImagesMy = new ArrayList<>();
        // An upload starts only when at least one entry is a local file, meaning its path does not
        // start with "http".
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                if (!selectList.get(i).getPath().startsWith("http")) {
                    selectImages.add(selectList.get(i).getPath());
                }
            }
            if (selectImages.size() > 0) {
                // Each grid with at least one local file starts its own upload, so both uploads
                // may be in flight at once.
                upLoadImage(0);
            }
        }

        if (selectListMy.size() > 0) {
            for (int i = 0; i < selectListMy.size(); i++) {
                if (!selectListMy.get(i).getPath().startsWith("http")) {
                    selectImagesMy.add(selectListMy.get(i).getPath());
                }
            }
            if (selectImagesMy.size() > 0) {
                upLoadImage(1);
            }
        }
        // 没有新的本地图片时，直接用已有的服务器路径提交
        if (selectImages.size() == 0 && selectImagesMy.size() == 0) {

            // With nothing local, the paths are joined directly: entries R1 and R2 give R1,R2. A
            // grid with no entries keeps the string value it got from initData or from the last
            // upload.
            if (selectList.size() > 0 || selectListMy.size() > 0) {
                if (selectList.size() > 0) {
                    if (selectList.size() > 1) {
                        certificateImg = selectList.get(0).getPath();
                        for (int i = 1; i < selectList.size(); i++) {
                            certificateImg = certificateImg + "," + selectList.get(i).getPath();
                        }
                    } else if (selectList.size() > 0) {
                        certificateImg = selectList.get(0).getPath();
                    }
                }

                if (selectListMy.size() > 0) {
                    if (selectListMy.size() > 1) {
                        personalImages = selectListMy.get(0).getPath();
                        for (int i = 1; i < selectListMy.size(); i++) {
                            personalImages = personalImages + "," + selectListMy.get(i).getPath();
                        }
                    } else if (selectListMy.size() > 0) {
                        personalImages = selectListMy.get(0).getPath();
                    }
                }
                upLoadAlbum();
            } else {
                // Both grids are empty, so nothing is sent and the user is asked to add pictures.
                ToastUtil.showShort(mActivity, "请上传图片");
            }

        }
    }
}
