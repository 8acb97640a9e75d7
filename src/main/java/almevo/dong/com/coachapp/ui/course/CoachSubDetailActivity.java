/*
 * Shows the detail of one one-to-one course booking that a coach handles for a member. From this
 * screen the coach can cancel the booking, sign the member in, add a plan or call the member.
 * onResume fetches the booking by the "id" long extra and binds it into the views. The parsed bean
 * is kept in coachCourseDetailBean, and every action handler later reads it, so the buttons assume
 * a load has finished. Cancel and sign-in each pass through a confirmation dialog and then a
 * request whose success reloads the detail, which refreshes the status label and the visible
 * buttons. Every request carries the stored token and is tagged with the activity so onDestroy can
 * cancel it.
 */
package almevo.dong.com.coachapp.ui.course;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import almevo.dong.com.coachapp.bean.ErrorResponse;
import almevo.dong.com.coachapp.bean.home.CoachCourseDetailBean;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.member.AddPlanActivity;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.DisplayUtil;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * 代订课详情
 */

public class CoachSubDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_table_back)
    ImageView ivTableBack;
    @BindView(R.id.rl_title_coach)
    RelativeLayout rlTitleCoach;
    @BindView(R.id.ll_bg_coach)
    LinearLayout llBgCoach;
    @BindView(R.id.rl_icon_course)
    RelativeLayout rlIconCourse;
    @BindView(R.id.rl_root_member)
    RelativeLayout rlRootMember;
    @BindView(R.id.rl_bottom_sublog)
    RelativeLayout rlBottomSublog;
    @BindView(R.id.iv_icon_course)
    ImageView ivIconCourse;
    @BindView(R.id.iv_type_sublog)
    ImageView ivTypeSublog;
    @BindView(R.id.tv_name_coachdetail)
    TextView tvNameCoachdetail;
    @BindView(R.id.tv_duration_coachdetail)
    TextView tvDurationCoachdetail;
    @BindView(R.id.tv_status_sublog)
    TextView tvStatusSublog;
    @BindView(R.id.tv_sign_coachdetail)
    TextView tvSignCoachdetail;
    @BindView(R.id.tv_cancel_coachdetail)
    TextView tvCancelCoachdetail;
    @BindView(R.id.tv_contact_coachdetail)
    TextView tvContactCoachdetail;
    @BindView(R.id.tv_addplan_coachdetail)
    TextView tvAddplanCoachdetail;
    @BindView(R.id.tv_name_member)
    TextView tvNameMember;
    @BindView(R.id.tv_time_member)
    TextView tvTimeMember;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;

    /**
     * Last parsed booking detail. It is null until the first successful load and is replaced on
     * every reload. The click handlers, refund, signIn and showPopupWindow all dereference it.
     */
    private CoachCourseDetailBean coachCourseDetailBean;
    /**
     * Recreated on each showPopupWindow call and kept so the button listeners inside the popup can
     * dismiss it.
     */
    private PopupWindow popupWindow;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_sub_detail);
        ButterKnife.bind(this);
        // The title bar is fixed at 44dp high. Its top margin equals the status bar height, so the
        // bar starts below the status bar area rather than under it.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(this, 44));
        params1.topMargin = DisplayUtil.getStatusBarHeight(this);
        rlTitleCoach.setLayoutParams(params1);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refetches each time the screen returns to the front,
        // for example after AddPlanActivity or the dialer. This keeps the shown status current.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels every OkGo request tagged with this activity before teardown, so no pending
        // callback writes into views of a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initData() {
        // The booking id is appended straight onto the URL path. A missing extra falls back to 0,
        // so the request becomes COURSE_DETAIL followed by "0".
        OkGo.<String>get(Urls.COURSE_DETAIL + getIntent().getLongExtra("id", 0))
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 // A null or empty body skips all binding, and the views keep
                                 // whatever they showed before.
                                 if (StringUtil.isNotNull(response.body())) {
                                     Gson gson = new Gson();

                                     coachCourseDetailBean = gson.fromJson(response.body(), CoachCourseDetailBean.class);

                                     // A non-empty sign image is loaded as a Bitmap and set
                                     // asynchronously as the background of llBgCoach. A
                                     // SimpleTarget is used because the destination is a layout
                                     // background, not an ImageView.
                                     if (StringUtil.isNotNull(coachCourseDetailBean.getStCoachClass().getSignImg())) {
                                         Glide.with(CoachSubDetailActivity.this)
                                                 .asBitmap()
                                                 .load(coachCourseDetailBean.getStCoachClass().getSignImg())
                                                 .into(new SimpleTarget<Bitmap>() {
                                                     @Override
                                                     public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                         Drawable drawable = new BitmapDrawable(resource);
                                                         llBgCoach.setBackground(drawable);
                                                     }
                                                 });
                                     } else {
                                         // Without a sign image the bundled detail background is
                                         // used, so a previous image does not linger after a
                                         // reload.
                                         llBgCoach.setBackground(getResources().getDrawable(R.mipmap.detail_bg));
                                     }
                                     tvNameCoachdetail.setText(coachCourseDetailBean.getStArrange().getCourseName());
                                     // A duration of 60, for example, displays as "60分钟 | 1v1".
                                     tvDurationCoachdetail.setText(coachCourseDetailBean.getStCoachClass().getDuration() + "分钟" + " | " + "1v1");
                                     // The avatar is cropped to a circle when a URL is present;
                                     // otherwise the default member avatar is shown.
                                     if (StringUtil.isNotNull(coachCourseDetailBean.getAvatar())) {
                                         Glide.with(CoachSubDetailActivity.this)
                                                 .load(coachCourseDetailBean.getAvatar())
                                                 // 切成圆形头像
                                                 .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                                 .into(ivIconCourse);
                                     } else {
                                         ivIconCourse.setImageDrawable(getResources().getDrawable(R.mipmap.member_avatar));
                                     }

                                     // Gender "1" shows the men icon and "2" shows the women icon.
                                     // Any other value clears the icon, so a stale one from an
                                     // earlier load disappears.
                                     if ("1".equals(coachCourseDetailBean.getGender())) {
                                         ivTypeSublog.setImageDrawable(getResources().getDrawable(R.mipmap.men_icon));
                                     } else if ("2".equals(coachCourseDetailBean.getGender())) {
                                         ivTypeSublog.setImageDrawable(getResources().getDrawable(R.mipmap.women_icon));
                                     } else {
                                         ivTypeSublog.setImageDrawable(null);
                                     }

                                     // Member name and mobile are joined with two spaces into one
                                     // label.
                                     tvNameMember.setText(coachCourseDetailBean.getMemberName() + "  " + coachCourseDetailBean.getMobile());
                                     // Pay type "17" is shown as 签单, "4" as 会员卡, and any other
                                     // value as 其他.
                                     tvTimeMember.setText(coachCourseDetailBean.getStArrange().getPayType().equals("17") ? "签单" : coachCourseDetailBean.getStArrange().getPayType().equals("4") ? "会员卡" : "其他");

                                     // Statuses 0 and 1 keep all four action buttons through
                                     // setVisible. Statuses 2 to 5 call changeVisible, which hides
                                     // cancel and sign-in. A status outside 0 to 5 leaves the
                                     // label and buttons as they were.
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
                         }
                );


    }

    public synchronized Drawable byteToDrawable(String str) {
        byte[] bitmapByte = Base64.decode(str.getBytes(), Base64.DEFAULT);
        if (bitmapByte != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
            Drawable drawable = new BitmapDrawable(bitmap);
            return drawable;
        } else {
            return null;
        }
    }

    /**
     * Used for bookings still open (status 0 or 1): all four actions are offered.
     */
    private void setVisible() {
        tvAddplanCoachdetail.setVisibility(View.VISIBLE);
        tvContactCoachdetail.setVisibility(View.VISIBLE);
        tvCancelCoachdetail.setVisibility(View.VISIBLE);
        tvSignCoachdetail.setVisibility(View.VISIBLE);

    }

    /**
     * Used once a booking is signed in, on leave, absent or canceled. Only add-plan and contact
     * stay, so the booking cannot be canceled or signed in again from here.
     */
    private void changeVisible() {
        tvAddplanCoachdetail.setVisibility(View.VISIBLE);
        tvContactCoachdetail.setVisibility(View.VISIBLE);
        tvCancelCoachdetail.setVisibility(View.GONE);
        tvSignCoachdetail.setVisibility(View.GONE);
    }

    /**
     * Single handler for the back arrow and the four action buttons, dispatched by view id.
     */
    @OnClick({R.id.iv_table_back, R.id.tv_addplan_coachdetail, R.id.tv_cancel_coachdetail, R.id.tv_sign_coachdetail, R.id.tv_contact_coachdetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_table_back:
                finish();
                break;
            case R.id.tv_addplan_coachdetail:
                Bundle bundle = new Bundle();
                // Concatenating with an empty string turns the numeric member id into the String
                // that putString needs.
                bundle.putString("memberId", coachCourseDetailBean.getStArrange().getMemberId() + "");
                bundle.putString("memberName", coachCourseDetailBean.getMemberName());
                UIManager.turnToAct(this, AddPlanActivity.class, bundle);
                break;
            case R.id.tv_cancel_coachdetail:
                // Type 0 makes the dialog ask about cancelling; sign-in below uses type 1.
                showCancelDialog(0);
                break;
            case R.id.tv_contact_coachdetail:

                // The call popup opens only when a mobile number exists; otherwise a short toast
                // reports that the phone number is empty.
                if (StringUtil.isNotNull(coachCourseDetailBean.getMobile())) {
                    showPopupWindow();
                } else {
                    ToastUtil.showShort(this, "手机号为空");
                }

                break;
            case R.id.tv_sign_coachdetail:
                showCancelDialog(1);
                break;
        }
    }

    /**
     * Builds the confirmation dialog from dialog_cancel_sub. The type chooses both the title text
     * and, on confirm, the request sent: 0 leads to refund, any other value leads to signIn.
     */
    private void showCancelDialog(int type) {
        final Dialog dialog = new Dialog(CoachSubDetailActivity.this, R.style.dialog_fullscreen);
        View inflate = LayoutInflater.from(CoachSubDetailActivity.this).inflate(R.layout.dialog_cancel_sub, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title_canceldialog);
        if (type == 0) {
            tvTitle.setText("确认代替该会员取消预约?");
        } else {
            tvTitle.setText("确认代替该会员签到？");
        }
        dialog.setContentView(inflate);

        inflate.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so it is gone whatever the
                // network outcome.
                dialog.dismiss();
                if (type == 0) {
                    refund();
                } else {
                    signIn(type);
                }

            }
        });
        // Touching outside does not close the dialog, which leaves its two buttons to decide.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Cancels the booking by sending its order id and arrangement id. The response is parsed as
     * ErrorResponse: code 0 shows a success toast and reloads the detail, so the status turns to
     * 已取消 and the buttons shrink. Any other code shows a failure toast. An empty body shows
     * nothing.
     */
    private void refund() {
        OkGo.<String>get(Urls.COACH_SUB_REFUND)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("orderId", coachCourseDetailBean.getStArrange().getOrderId())

                .params("arrangeId", coachCourseDetailBean.getStArrange().getId())
                .execute(new StringCallback<String>(CoachSubDetailActivity.this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse.getCode() == 0) {
                                ToastUtil.showShort(CoachSubDetailActivity.this, "取消成功！");
                                initData();
                            } else {
                                ToastUtil.showShort(CoachSubDetailActivity.this, "取消失败！");
                            }
                        }

                    }
                });
    }

    /**
     * Posts a status change for the arrangement whose id ends the URL. Any non-empty body counts
     * as success: a toast is shown and the detail reloads.
     */
    private void signIn(final int type) {
        OkGo.<String>get(Urls.COACH_COURSE_CANCEL + coachCourseDetailBean.getStArrange().getId())
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("status", type == 0 ? 5 : 2)
                .execute(new StringCallback<String>(CoachSubDetailActivity.this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            // The toast text follows the same type split as the status parameter
                            // above.
                            ToastUtil.showShort(CoachSubDetailActivity.this, type == 0 ? "取消成功！" : "签到成功！");
                            initData();
                        }

                    }
                });
    }

    /**
     * Shows a bottom popup for calling the member and raises the dark rlBlackBg overlay behind it.
     * The dismiss listener lowers the overlay again.
     */
    private void showPopupWindow() {
        rlBlackBg.setVisibility(View.VISIBLE);
        // A fresh popup view is inflated on each call, so the name and number always come from the
        // current coachCourseDetailBean.
        contentView = LayoutInflater.from(CoachSubDetailActivity.this).inflate(R.layout.dialog_call, null);
        TextView tvName = contentView.findViewById(R.id.tv_name_dialogcall);
        TextView tv_mobile_dialogcall = contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel_dialogcall);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true); // 设置PopWindow可获得焦点
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true); // 设置PopWindow可触摸

        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every way the popup closes: the cancel button, an outside tap or a tap
                // on the number. The overlay is never left visible.
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        tvName.setText("呼叫学员" + coachCourseDetailBean.getMemberName());
        // The dial action below reads its number back from this label.
        tv_mobile_dialogcall.setText(coachCourseDetailBean.getMobile());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_mobile_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first so the overlay is hidden before the dialer comes to
                // the front.
                popupWindow.dismiss();
                // ACTION_DIAL opens the dialer and needs no CALL_PHONE permission. The number is
                // read from the text shown in the popup.
                Intent intent = new Intent(Intent.ACTION_DIAL);

                // The number text is prefixed with the tel scheme to form the dial URI.
                Uri data = Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString());

                intent.setData(data);

                startActivity(intent);
            }
        });
    }
}
