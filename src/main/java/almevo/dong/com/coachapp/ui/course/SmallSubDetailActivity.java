/*
 * Shows one small-group course session to the coach and lets the coach act on its bookings. Each
 * resume calls initData, which loads the session detail by the intent's "id" extra and fills the
 * header views. Once that detail is parsed, getStudentList uses its arrange ids to load the
 * bookings into mapsBeanList and the list adapter. Row buttons index into mapsBeanList: one opens
 * a dialer popup, and two open a confirm dialog whose request reloads the page through initData.
 * Every request is tagged with the activity so that onDestroy can cancel whatever is still
 * pending.
 */
package almevo.dong.com.coachapp.ui.course;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.course.CourseStudentAdapter;
import almevo.dong.com.coachapp.bean.course.GroupSubListBean;
import almevo.dong.com.coachapp.bean.home.CoachCourseDetailBean;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.home.BuySmallActivity;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.DisplayUtil;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.NoSlidingListView;

public class SmallSubDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_table_back)
    ImageView ivTableBack;
    @BindView(R.id.ll_bg_coach)
    LinearLayout llBgCoach;
    @BindView(R.id.tv_name_coachdetail)
    TextView tvNameCoachdetail;
    @BindView(R.id.tv_coachname_coachdetail)
    TextView tvCoachnameCoachdetail;
    @BindView(R.id.tv_teacher_coachdetail)
    TextView tvTeacherCoachdetail;
    @BindView(R.id.tv_duration_coachdetail)
    TextView tvDurationCoachdetail;
    @BindView(R.id.tv_site_smalldetail)
    TextView tvSiteSmalldetail;
    @BindView(R.id.tv_hour_smalldetail)
    TextView tvHourSmalldetail;
    @BindView(R.id.tv_signnum_smalldetail)
    TextView tvSignnumSmalldetail;
    @BindView(R.id.tv_subnum_smalldetail)
    TextView tvSubnumSmalldetail;
    @BindView(R.id.tv_remainnum_smalldetail)
    TextView tvRemainnumSmalldetail;
    @BindView(R.id.tv_cancel_smalldetail)
    TextView tvCancelSmalldetail;
    @BindView(R.id.tv_edit_smalldetail)
    TextView tvEditSmalldetail;
    @BindView(R.id.tv_add_smalldetail)
    TextView tvAddSmalldetail;
    @BindView(R.id.rl_title_detail)
    RelativeLayout rlTitleDetail;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.lv_smalldetail)
    NoSlidingListView lvSmalldetail;
    private CourseStudentAdapter courseStudentAdapter;
    /**
     * Filled by the detail response; getStudentList and delCourse read its arrange ids, so they
     * only work after a detail load has succeeded.
     */
    private CoachCourseDetailBean coachCourseDetailBean;
    /**
     * Replaced by a new window on each showPopupWindow call; the cancel and dial handlers dismiss
     * whichever window is current.
     */
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Bookings from the latest non-empty list response, in the same order as the adapter's rows,
     * so a row position from a click handler indexes straight into it.
     */
    private List<GroupSubListBean.EmbeddedBean.HashMapsBean> mapsBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_sub_detail);
        ButterKnife.bind(this);
        // Keeps the list from taking focus when the page lays out, so the screen does not scroll
        // to it on load.
        lvSmalldetail.setFocusable(false);
        // The title bar gets a fixed height of 44dp and is pushed below the status bar by a top
        // margin; on a density-3 screen with a 24dp status bar that gives a 132px bar with a 72px
        // margin.
        RelativeLayout.LayoutParams layoutp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(this, 44));
        layoutp.topMargin = DisplayUtil.getStatusBarHeight(this);
        rlTitleDetail.setLayoutParams(layoutp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches on every return to the screen, such as
        // coming back from BuySmallActivity, and is also how signIn refreshes the page.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the requests tagged with this activity stops their callbacks from writing to
        // views after the activity is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initData() {
        // The session id comes from the "id" long extra, defaulting to 0, and is appended straight
        // to the URL; id 42 requests COURSE_DETAIL followed by "42".
        OkGo.<String>get(Urls.COURSE_DETAIL + getIntent().getLongExtra("id", 0)).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            coachCourseDetailBean = gson.fromJson(response.body(), CoachCourseDetailBean.class);
                            // The student list needs the arrange ids from this bean, so it is
                            // requested right after parsing, and it runs while the header is being
                            // filled.
                            getStudentList();
                            if (StringUtil.isNotNull(coachCourseDetailBean.getStGroup().getSignImg())) {
                                // A non-empty sign image is fetched as a bitmap and set as the
                                // header background when it arrives; with no image, the bundled
                                // detail_bg drawable is used at once.
                                Glide.with(SmallSubDetailActivity.this)
                                        .asBitmap()
                                        .load(coachCourseDetailBean.getStGroup().getSignImg())
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                BitmapDrawable bd = new BitmapDrawable(resource);
                                                llBgCoach.setBackground(bd);
                                            }
                                        });
                            } else {
                                llBgCoach.setBackground(getResources().getDrawable(R.mipmap.detail_bg));
                            }
                            tvNameCoachdetail.setText(coachCourseDetailBean.getStArrange().getCourseName());
                            tvCoachnameCoachdetail.setText(coachCourseDetailBean.getCoachName());
                            tvTeacherCoachdetail.setText(coachCourseDetailBean.getStGroup().getChargeMan());
                            // The duration line is written only when the date, start and end are
                            // all non-empty, for example "time 09:00-10:00"; otherwise the view
                            // keeps its layout text.
                            if (StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getTime()) &&
                                    StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getStartTime()) &&
                                    StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getEndTime())) {
                                tvDurationCoachdetail.setText(coachCourseDetailBean.getStArrange().getTime() + " " +
                                        coachCourseDetailBean.getStArrange().getStartTime() + "-" +
                                        coachCourseDetailBean.getStArrange().getEndTime());
                            }
                            tvSiteSmalldetail.setText(coachCourseDetailBean.getSiteName());
                            // Shows arranged sessions over the group's total, for example
                            // arrangeNum 3 and groupNum 10 give "3/10" followed by the unit
                            // character.
                            tvHourSmalldetail.setText(coachCourseDetailBean.getStGroup().getArrangeNum() + "/" + coachCourseDetailBean.getStGroup().getGroupNum() + "节");
                            tvSignnumSmalldetail.setText("签到" + coachCourseDetailBean.getStArrange().getSignNum() + "人");
                            tvSubnumSmalldetail.setText("预约" + coachCourseDetailBean.getStGroup().getOrderNum() + "人");
                            // orderNum arrives as a string and is parsed before subtracting, and
                            // the remaining count is clamped at zero. For example, highNum 8 with
                            // orderNum "5" shows 3, while orderNum "10" shows 0. An empty orderNum
                            // leaves the remaining-count view unchanged.
                            if (StringUtil.isNotNull(coachCourseDetailBean.getStGroup().getOrderNum())) {
                                if (coachCourseDetailBean.getStGroup().getHighNum() - Integer.parseInt(coachCourseDetailBean.getStGroup().getOrderNum()) >= 0) {
                                    tvRemainnumSmalldetail.setText("可预约" + (coachCourseDetailBean.getStGroup().getHighNum() - Integer.parseInt(coachCourseDetailBean.getStGroup().getOrderNum())) + "人");
                                } else {
                                    tvRemainnumSmalldetail.setText("可预约" + 0 + "人");
                                }
                            }
                        }
                    }
                });

        // A fresh adapter is installed on every initData, before the list response arrives; this
        // also restores the list after the empty-bookings branch has set the adapter to null.
        courseStudentAdapter = new CourseStudentAdapter(this, 1);
        lvSmalldetail.setAdapter(courseStudentAdapter);
        courseStudentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, final int position) {
                // Contact opens the call popup only when the booking has a mobile number and
                // toasts otherwise. Cancel sends flag 0 (leave) and sign sends flag 1 (sign-in) to
                // the same confirm dialog.
                switch (childView.getId()) {
                    case R.id.tv_contact_coursedetail:
                        if (StringUtil.isNotNull(mapsBeanList.get(position).getMobile())) {
                            showPopupWindow(position);
                        } else {
                            ToastUtil.showShort(SmallSubDetailActivity.this, "手机号为空");
                        }
                        break;
                    case R.id.tv_cancel_coursedetail:
                        showCancelDialog(0, position);
                        break;
                    case R.id.tv_sign_coursedetail:
                        showCancelDialog(1, position);
                        break;
                }
            }
        });
    }

    private void getStudentList() {
        // A single request with page 0 and size 200 fetches at most 200 bookings, and no further
        // pages are asked for. productId is filled from the arrange's stCourseId and stCourseId
        // from the arrange's own id.
        OkGo.<String>get(Urls.GROUP_COURSE_SUBLIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", 0)
                .params("size", 200)
                .params("productId", coachCourseDetailBean.getStArrange().getStCourseId())
                .params("stCourseId", coachCourseDetailBean.getStArrange().getId())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            GroupSubListBean bean = gson.fromJson(response.body(), GroupSubListBean.class);
                            // The raw body is checked for "_embedded" because its absence means no
                            // bookings at all; that case, like an empty list, shows the
                            // cancel-course button and clears the list.
                            if (response.body().contains("_embedded") && bean.get_embedded().getHashMaps().size() > 0) {
                                mapsBeanList = bean.get_embedded().getHashMaps();
                                // The group-level isLeave value is copied onto every booking so
                                // that the adapter can read it per row.
                                for (int i = 0; i < mapsBeanList.size(); i++) {
                                    mapsBeanList.get(i).setIsLeave(coachCourseDetailBean.getStGroup().getIsLeave());
                                }
                                courseStudentAdapter.setData(mapsBeanList);
                                // The cancel-course button is offered only when no one has booked,
                                // so it is hidden once bookings exist.
                                tvCancelSmalldetail.setVisibility(View.GONE);
                            } else {
                                tvCancelSmalldetail.setVisibility(View.VISIBLE);
                                // Removing the adapter empties the list view.
                                lvSmalldetail.setAdapter(null);
                                ToastUtil.showShort(SmallSubDetailActivity.this, "暂无预约记录");
                            }
                        }
                    }
                });
    }

    private void showCancelDialog(final int flag, final int position) {
        // Shares its layout with cancelCourse; flag picks the title text, and the same flag is
        // passed through to signIn when confirmed.
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View cancelview = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sub, null);
        TextView tv_title_canceldialog = (TextView) cancelview.findViewById(R.id.tv_title_canceldialog);
        if (flag == 0) {
            tv_title_canceldialog.setText("确认代替该会员请假？");
        } else {
            tv_title_canceldialog.setText("确认代替该会员签到？");
        }
        dialog.setContentView(cancelview);
        cancelview.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelview.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes before the request starts; the request's own callback handles
                // the result and the refresh.
                signIn(flag, position);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //代会员请假（flag为0）或签到
    private void signIn(final int flag, int position) {
        // The booking id for the clicked row is appended to the URL, and recordStatus maps flag 0
        // to 3 and any other flag to 2.
        OkGo.<String>get(Urls.GROUP_COURSE_SIGNIN + mapsBeanList.get(position).getId()).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("recordStatus", flag == 0 ? 3 : 2)//3请假，2签到
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            ToastUtil.showShort(SmallSubDetailActivity.this, flag == 0 ? "请假成功！" : "签到成功！");
                            // Reloads both the detail and the booking list, so the counts and row
                            // states reflect the change.
                            initData();
                        }
                    }
                });
    }

    private void showPopupWindow(final int i) {
        // The dimming overlay is shown with the popup and hidden in its dismiss listener, which
        // runs for the cancel button, outside touches and the dial action alike.
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView tv_name_dialogcall = (TextView) contentView.findViewById(R.id.tv_name_dialogcall);
        final TextView tv_mobile_dialogcall = (TextView) contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tv_cancel_dialogcall = (TextView) contentView.findViewById(R.id.tv_cancel_dialogcall);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // An empty background drawable is set together with outside-touchable so that touches
        // outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        // The popup spans the full width, sits at the bottom of the screen and slides in with the
        // menu animation style.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        // Name and number come from the booking at the clicked position, which is why the contact
        // handler checks the mobile number before calling here.
        tv_name_dialogcall.setText("呼叫学员" + mapsBeanList.get(i).getMemberName());
        tv_mobile_dialogcall.setText(mapsBeanList.get(i).getMobile());
        tv_cancel_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_mobile_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //直接拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read back from the popup's text view, which was set from the
                // booking's mobile number above.
                intent.setData(Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString()));
                // ACTION_DIAL opens the dialer with the number filled in and needs no phone call
                // permission.
                startActivity(intent);
            }
        });
    }

    /**
     * Back finishes the activity, cancel asks to confirm cancelling the course, and add opens
     * BuySmallActivity; the edit button is bound but its case does nothing.
     */
    @OnClick({R.id.iv_table_back, R.id.tv_cancel_smalldetail, R.id.tv_edit_smalldetail, R.id.tv_add_smalldetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_table_back:
                finish();
                break;
            case R.id.tv_cancel_smalldetail:
                cancelCourse();
                break;
            case R.id.tv_edit_smalldetail:
                break;
            case R.id.tv_add_smalldetail:
                UIManager.turnToAct(this, BuySmallActivity.class);
                break;
        }
    }

    private void cancelCourse() {
        // Uses the same layout as showCancelDialog with a fixed title; only the confirm button
        // leads to delCourse.
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View cancelview = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sub, null);
        TextView tv_title_canceldialog = (TextView) cancelview.findViewById(R.id.tv_title_canceldialog);
        tv_title_canceldialog.setText("当前课程无人预约签到\n是否确认取消课程？");
        dialog.setContentView(cancelview);
        cancelview.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelview.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                delCourse();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void delCourse() {
        // Sends status 5 for the current arrange id. On a non-empty response it only shows a toast
        // and does not reload the page.
        OkGo.<String>get(Urls.GROUP_COURSE_DEL + coachCourseDetailBean.getStArrange().getId()).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("status", 5)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            ToastUtil.show(SmallSubDetailActivity.this, "取消成功！", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

}
