/*
 * Shows one booked lesson to a coach. On creation it fetches the course detail using the long "id"
 * intent extra, parses it with Gson into coachCourseDetailBean, and fills the header, member row
 * and status badge. The lesson status decides which action buttons are visible. Signing in or
 * cancelling a booking goes through a confirm dialog, then a GET request with a status parameter,
 * then a fresh initData call that redraws the screen. Every request is tagged with the activity,
 * and the click handlers read coachCourseDetailBean, so they rely on the first load having filled
 * it.
 */
package almevo.dong.com.coachapp.ui.course;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.course.CourseStudentAdapter;
import almevo.dong.com.coachapp.bean.home.CoachCourseDetailBean;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.home.ReplaceSubActivity;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.DisplayUtil;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.NoSlidingListView;

public class LearnSubDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_table_back)
    ImageView ivTableBack;
    @BindView(R.id.rl_title_detail)
    RelativeLayout rlTitleDetail;
    @BindView(R.id.tv_name_learndetail)
    TextView tvNameLearndetail;
    @BindView(R.id.tv_sign_coachdetail)
    TextView tvSignCoachdetail;
    @BindView(R.id.tv_coachname_learndetail)
    TextView tvCoachnameLearndetail;
    @BindView(R.id.tv_duration_learndetail)
    TextView tvDurationLearndetail;
    @BindView(R.id.tv_status_sublog)
    TextView tvStatusSublog;
    @BindView(R.id.iv_icon_course)
    ImageView ivIconCourse;
    @BindView(R.id.tv_name_member)
    TextView tvNameMember;
    @BindView(R.id.iv_type_sublog)
    ImageView ivTypeSublog;
    @BindView(R.id.tv_time_member)
    TextView tvTimeMember;
    @BindView(R.id.tv_subnum_smalldetail)
    TextView tvSubnumSmalldetail;
    @BindView(R.id.tv_signnum_smalldetail)
    TextView tvSignnumSmalldetail;
    @BindView(R.id.lv_smalldetail)
    NoSlidingListView lvSmalldetail;
    @BindView(R.id.tv_add_smalldetail)
    TextView tvAddSmalldetail;
    @BindView(R.id.tv_cancel_smalldetail)
    TextView tvCancelSmalldetail;
    @BindView(R.id.tv_site_smalldetail)
    TextView tvSiteSmalldetail;
    @BindView(R.id.ll_bg_coach)
    LinearLayout llBgCoach;
    @BindView(R.id.tv_edit_smalldetail)
    TextView tvEditSmalldetail;
    @BindView(R.id.rl_root_member)
    RelativeLayout rlRootMember;
    @BindView(R.id.tv_contact_coachdetail)
    TextView tvContactCoachdetail;
    @BindView(R.id.tv_cancel_coachdetail)
    TextView tvCancelCoachdetail;
    @BindView(R.id.rl_bottom_sublog)
    RelativeLayout rlBottomSublog;
    @BindView(R.id.rl_icon_course)
    RelativeLayout rlIconCourse;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;

    /**
     * Rebuilt on every showPopupWindow call; the popup's own listeners use this field to dismiss
     * it.
     */
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Null until the first successful detail response, and replaced by each reload, so later
     * handlers always read the latest server state.
     */
    private CoachCourseDetailBean coachCourseDetailBean;
    private CourseStudentAdapter courseStudentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_sub_detail);
        ButterKnife.bind(this);
        lvSmalldetail.setFocusable(false);
        // The title row is given a fixed 44dp height and a top margin equal to the status bar
        // height, so its content starts just below the status bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(this, 44));
        params.topMargin = DisplayUtil.getStatusBarHeight(this);
        rlTitleDetail.setLayoutParams(params);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity before teardown, so a late response
        // cannot write into views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initData() {
        // The id is appended directly to the detail path; a missing extra gives 0. The login token
        // from shared preferences is sent as the Authorization header.
        OkGo.<String>get(Urls.COURSE_DETAIL + getIntent().getLongExtra("id", 0)).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body changes nothing, so the screen keeps whatever the previous
                        // load drew.
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            coachCourseDetailBean = gson.fromJson(response.body(), CoachCourseDetailBean.class);
                            // The signature image is loaded as a raw bitmap and wrapped in a
                            // BitmapDrawable because setBackground takes a Drawable; without an
                            // image the bundled detail_bg is used.
                            if (StringUtil.isNotNull(coachCourseDetailBean.getStCoachClass().getSignImg())) {
                                Glide.with(LearnSubDetailActivity.this).asBitmap()
                                        .load(coachCourseDetailBean.getStCoachClass().getSignImg()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        BitmapDrawable drawable = new BitmapDrawable(resource);
                                        llBgCoach.setBackground(drawable);
                                    }
                                });
                            } else llBgCoach.setBackground(getResources().getDrawable(R.mipmap.detail_bg));
                            tvNameLearndetail.setText(coachCourseDetailBean.getStArrange().getCourseName());
                            tvCoachnameLearndetail.setText(coachCourseDetailBean.getCoachName());
                            // The time line is written only when all three parts are present, in
                            // the form "time start-end", for example "Mon 09:00-10:00". Otherwise
                            // the previous text stays.
                            if (StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getTime()) && StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getStartTime())
                                    && StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getEndTime())) {
                                tvDurationLearndetail.setText(coachCourseDetailBean.getStArrange().getTime() + " " + coachCourseDetailBean.getStArrange().getStartTime() + "-"
                                        + coachCourseDetailBean.getStArrange().getEndTime());
                            }
                            // A present avatar is circle-cropped by Glide; an empty one falls back
                            // to the member_avatar placeholder.
                            if (StringUtil.isNotNull(coachCourseDetailBean.getAvatar()))
                                Glide.with(LearnSubDetailActivity.this).load(coachCourseDetailBean.getAvatar())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivIconCourse);
                            else
                                ivIconCourse.setImageDrawable(getResources().getDrawable(R.mipmap.member_avatar));
                            // "1" picks the male icon, "2" the female icon, and any other
                            // non-empty value clears it. An empty gender leaves the icon as it
                            // was.
                            if (StringUtil.isNotNull(coachCourseDetailBean.getGender())) {
                                if (coachCourseDetailBean.getGender().equals("1"))
                                    ivTypeSublog.setImageDrawable(getResources().getDrawable(R.mipmap.men_icon));
                                else if (coachCourseDetailBean.getGender().equals("2"))
                                    ivTypeSublog.setImageDrawable(getResources().getDrawable(R.mipmap.women_icon));
                                else
                                    ivTypeSublog.setImageDrawable(null);
                            }
                            // The member name and mobile number share one line, separated by two
                            // spaces.
                            tvNameMember.setText(coachCourseDetailBean.getMemberName() + "  " + coachCourseDetailBean.getMobile());
                            // payType "17" shows 签单, "4" shows 会员卡, and every other value shows
                            // 其他.
                            tvTimeMember.setText(coachCourseDetailBean.getStArrange().getPayType().equals("17") ? "签单" :
                                    coachCourseDetailBean.getStArrange().getPayType().equals("4") ? "会员卡" : "其他");
                            // Statuses 0 and 1 keep all three actions through setVisible, while 2
                            // to 5 leave only contact through changeVisible. Each status also sets
                            // its own label, text colour and rounded background. A status outside
                            // 0–5 leaves the badge and buttons untouched.
                            if (coachCourseDetailBean.getStArrange().getStatus() == 0) {
                                tvStatusSublog.setText("未上课");
                                tvStatusSublog.setTextColor(Color.parseColor("#5ED396"));
                                tvStatusSublog.setBackgroundResource(R.drawable.e7faf0_round4_bg);
                                setVisible();
                            } else if (coachCourseDetailBean.getStArrange().getStatus() == 1) {
                                tvStatusSublog.setText("已预约");
                                tvStatusSublog.setTextColor(Color.parseColor("#197DFF"));
                                tvStatusSublog.setBackgroundResource(R.drawable.e6f1ff_round4_bg);
                                setVisible();
                            } else if (coachCourseDetailBean.getStArrange().getStatus() == 2) {
                                tvStatusSublog.setText("已签到");
                                tvStatusSublog.setTextColor(Color.parseColor("#5360F6"));
                                tvStatusSublog.setBackgroundResource(R.drawable.e6f8ff_round4_bg);
                                changeVisible();
                            } else if (coachCourseDetailBean.getStArrange().getStatus() == 3) {
                                tvStatusSublog.setText("已请假");
                                tvStatusSublog.setTextColor(Color.parseColor("#F79327"));
                                tvStatusSublog.setBackgroundResource(R.drawable.fff3e6_round4_bg);
                                changeVisible();
                            } else if (coachCourseDetailBean.getStArrange().getStatus() == 4) {
                                tvStatusSublog.setText("已旷课");
                                tvStatusSublog.setTextColor(Color.parseColor("#FF7C7C"));
                                tvStatusSublog.setBackgroundResource(R.drawable.fff1f1_round4_bg);
                                changeVisible();
                            } else if (coachCourseDetailBean.getStArrange().getStatus() == 5) {
                                tvStatusSublog.setText("已取消");
                                tvStatusSublog.setTextColor(Color.parseColor("#D1D1D1"));
                                tvStatusSublog.setBackgroundResource(R.drawable.f7f8fa_round4_bg);
                                changeVisible();
                            }
                        }
                    }
                });
    }

    /**
     * Used while the lesson has not happened yet (status 0 or 1), when signing in and cancelling
     * are still offered.
     */
    private void setVisible() {
        tvContactCoachdetail.setVisibility(View.VISIBLE);
        tvCancelCoachdetail.setVisibility(View.VISIBLE);
        tvSignCoachdetail.setVisibility(View.VISIBLE);
    }

    /**
     * Used once the lesson is settled (status 2–5): only contacting the member stays available.
     */
    private void changeVisible() {
        tvContactCoachdetail.setVisibility(View.VISIBLE);
        tvCancelCoachdetail.setVisibility(View.GONE);
        tvSignCoachdetail.setVisibility(View.GONE);
    }

    /**
     * A flag of 0 comes from the cancel button and asks to cancel the booking on the member's
     * behalf; flag 1 comes from the sign button and asks to confirm the visit. The same flag is
     * passed on to signIn.
     */
    private void showCancelDialog(int flag) {
        Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sub, null);
        TextView tvTitle = view.findViewById(R.id.tv_title_canceldialog);
        if (flag == 0) tvTitle.setText("确认代替该会员取消预约？");
        else tvTitle.setText("确认到访？");
        dialog.setContentView(view);
        view.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request starts, so a slow response cannot leave
                // it open or let it be confirmed twice.
                dialog.dismiss();
                signIn(flag);
            }
        });
        // Touching outside does not close it; only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // flag 0 cancels the booking (status 5), any other flag signs the member in (status 2)
    private void signIn(int flag) {
        // The request targets the arrangement id from the loaded detail, not the intent id.
        OkGo.<String>get(Urls.COACH_COURSE_CANCEL + coachCourseDetailBean.getStArrange().getId()).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("status", flag == 0 ? 5 : 2)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            ToastUtil.showShort(LearnSubDetailActivity.this, flag == 0 ? "取消成功！" : "签到成功！");
                            // Reloading lets the new status drive the badge and buttons. For
                            // example, a successful sign-in returns status 2, and changeVisible
                            // then hides the sign and cancel actions.
                            initData();
                        }
                    }
                });
    }

    /**
     * The dark overlay rlBlackBg is shown first and hidden only in the dismiss listener. Every way
     * of closing the popup (cancel, tapping the number, touching outside) therefore clears it.
     */
    private void showPopupWindow() {
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView tvName = contentView.findViewById(R.id.tv_name_dialogcall);
        TextView tvMobile = contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel_dialogcall);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Setting an empty background drawable lets the outside-touch setting below dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        // Full width and wrap-content height, anchored to the bottom of the window with no offset.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        // The title prefixes the member name with 呼叫学员; the number line shows the raw mobile
        // value.
        tvName.setText("呼叫学员" + coachCourseDetailBean.getMemberName());
        tvMobile.setText(coachCourseDetailBean.getMobile());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and needs no CALL_PHONE
                // permission. The number is taken from the text shown in the popup.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvMobile.getText().toString()));
                startActivity(intent);
            }
        });
    }

    /**
     * Routes the bound clicks. tv_edit_smalldetail is bound but lands in the default branch and
     * does nothing.
     */
    @OnClick({R.id.iv_table_back, R.id.tv_cancel_smalldetail, R.id.tv_add_smalldetail, R.id.tv_contact_coachdetail,
            R.id.tv_sign_coachdetail, R.id.tv_cancel_coachdetail, R.id.tv_edit_smalldetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_table_back:
                finish();
                break;
            case R.id.tv_cancel_smalldetail:
                // Opens a separate confirmation for cancelling the whole course, not a single
                // booking.
                cancelCourse();
                break;
            case R.id.tv_add_smalldetail:
                // Opens ReplaceSubActivity without passing any data from this screen.
                UIManager.turnToAct(this, ReplaceSubActivity.class);
                break;
            case R.id.tv_sign_coachdetail:
                // Flag 1 means sign the member in, so signIn sends status 2.
                showCancelDialog(1);
                break;
            case R.id.tv_cancel_coachdetail:
                // Flag 0 means cancel the member's booking, so signIn sends status 5.
                showCancelDialog(0);
                break;
            case R.id.tv_contact_coachdetail:
                // The popup is only useful with a number to dial, so an empty mobile shows 手机号为空
                // instead.
                if (StringUtil.isNotNull(coachCourseDetailBean.getMobile()))
                    showPopupWindow();
                else ToastUtil.showShort(this, "手机号为空");
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the dialog_cancel_sub layout from showCancelDialog with a two-line prompt about a
     * course nobody has booked. Confirming dismisses the dialog and shows the success toast
     * without reloading the detail.
     */
    private void cancelCourse() {
        Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sub, null);
        TextView tvTitle = view.findViewById(R.id.tv_title_canceldialog);
        tvTitle.setText("当前课程无人预约签到\n是否确认取消课程？");
        dialog.setContentView(view);
        view.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ToastUtil.show(LearnSubDetailActivity.this, "取消成功！", Toast.LENGTH_SHORT);
            }
        });
        // As in showCancelDialog, only the two buttons can close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
