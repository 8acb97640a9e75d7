/*
 * Shows one group class to the coach and lets the coach act on its bookings. On every resume,
 * initData fetches the course detail for the intent's "id" and fills the header. The detail
 * response then triggers getStudentList, which asks for the bookings by the arrangement id stored
 * in productId. Row buttons lead to a confirm dialog or a call popup, and each action looks up its
 * booking in mapsBeanList by row position. A successful cancel or sign-in calls initData again, so
 * the header counts and the list reload together; all requests carry the activity as tag so
 * onDestroy can drop them.
 */
package almevo.dong.com.coachapp.ui.course;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.course.CourseStudentAdapter;
import almevo.dong.com.coachapp.bean.course.GroupSubListBean;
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

public class GroupSubDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_table_back)
    ImageView ivTableBack;
    @BindView(R.id.tv_name_coachdetail)
    TextView tvNameCoachdetail;
    @BindView(R.id.ll_bg_coach)
    LinearLayout llBgCoach;
    @BindView(R.id.tv_remainnum_groupdetail)
    TextView tvRemainnumGroupdetail;
    @BindView(R.id.tv_subnum_groupdetail)
    TextView tvSubnumGroupdetail;
    @BindView(R.id.tv_signnum_groupdetail)
    TextView tvSignnumGroupdetail;
    @BindView(R.id.tv_coachname_coachdetail)
    TextView tvCoachnameCoachdetail;
    @BindView(R.id.tv_duration_coachdetail)
    TextView tvDurationCoachdetail;
    @BindView(R.id.lv_groupdetail)
    NoSlidingListView lvGroupdetail;
    @BindView(R.id.tv_edit_groupdetail)
    TextView tvEditGroupdetail;
    @BindView(R.id.tv_cancel_groupdetail)
    TextView tvCancelGroupdetail;
    @BindView(R.id.tv_add_groupdetail)
    TextView tvAddGroupdetail;
    @BindView(R.id.rl_title_detail)
    RelativeLayout rlTitleDetail;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    /**
     * Built once in onCreate and kept for the activity's life. getStudentList may detach it from
     * the list and attach it again.
     */
    private CourseStudentAdapter courseStudentAdapter;
    /**
     * Starts empty and is replaced by the student list; a later response without "_embedded" (no
     * bookings) empties it, so the whole-class cancel can run.
     */
    private List<GroupSubListBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();
    /**
     * Rebuilt on each contact tap; the field lets the cancel and dial handlers dismiss the popup
     * showing at that moment.
     */
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Arrangement id taken from the detail response; getStudentList reads it, so the detail must
     * arrive first.
     */
    private long productId;
    /**
     * Last detail response; delCourse reads the arrangement id from it, so it stays null until
     * initData has succeeded once.
     */
    private CoachCourseDetailBean coachCourseDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_sub_detail);
        ButterKnife.bind(this);
        // Stops the list from taking focus when the page opens.
        lvGroupdetail.setFocusable(false);
        // The rows are bound from mapsBeanList through setData in getStudentList.
        courseStudentAdapter = new CourseStudentAdapter(this, 0);
        lvGroupdetail.setAdapter(courseStudentAdapter);

        // The title bar is fixed at 44dp high and pushed down by the status-bar height, so it sits
        // just below the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(this, 44));
        layoutParams.topMargin = DisplayUtil.getStatusBarHeight(this);
        rlTitleDetail.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the page after returning from
        // ReplaceSubActivity or any other screen.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, so no callback touches views after they
        // are destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initData() {
        // A missing extra gives 0, so the request then goes to the detail URL ending in 0.
        long id = getIntent().getLongExtra("id", 0);
        String url = Urls.COURSE_DETAIL + id;
        OkGo.<String>get(url)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            coachCourseDetailBean = gson.fromJson(response.body(), CoachCourseDetailBean.class);
                            // Must come before getStudentList, because that request sends
                            // productId as a parameter.
                            productId = coachCourseDetailBean.getStArrange().getId();
                            getStudentList();
                            // With a sign image, Glide loads it as a bitmap and sets it as the
                            // header background once ready; without one, the bundled detail
                            // background is used at once.
                            if (StringUtil.isNotNull(coachCourseDetailBean.getStTeam().getSignImg())) {
                                Glide.with(GroupSubDetailActivity.this).asBitmap().load(coachCourseDetailBean.getStTeam().getSignImg())
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                                                llBgCoach.setBackground(bitmapDrawable);
                                            }
                                        });
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.detail_bg);
                                llBgCoach.setBackground(drawable);
                            }
                            tvNameCoachdetail.setText(coachCourseDetailBean.getStArrange().getCourseName());
                            tvCoachnameCoachdetail.setText(coachCourseDetailBean.getCoachName());
                            // The time line is written only when date, start and end are all
                            // present; otherwise the view keeps what the layout or an earlier load
                            // gave it.
                            if (StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getTime())
                                    && StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getStartTime())
                                    && StringUtil.isNotNull(coachCourseDetailBean.getStArrange().getEndTime())) {
                                tvDurationCoachdetail.setText(coachCourseDetailBean.getStArrange().getTime() + " "
                                        + coachCourseDetailBean.getStArrange().getStartTime()
                                        + "-" + coachCourseDetailBean.getStArrange().getEndTime());
                            }

                            tvSignnumGroupdetail.setText("签到" + coachCourseDetailBean.getSignNum() + "人");
                            tvSubnumGroupdetail.setText("预约" + coachCourseDetailBean.getStArrange().getOrderNum() + "人");
                            // Free places are capacity minus bookings, for example a capacity of
                            // 20 with 15 booked shows 5.
                            tvRemainnumGroupdetail.setText("可预约" + (coachCourseDetailBean.getStArrange().getPeopleNum() - coachCourseDetailBean.getStArrange().getOrderNum()) + "人");
                        }


                    }
                });

        // Row positions index straight into mapsBeanList, which holds the same list given to the
        // adapter, so a position names the matching booking.
        courseStudentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_cancel_coursedetail:
                        showCancelDialog(0, position);
                        break;
                    case R.id.tv_sign_coursedetail:
                        showCancelDialog(1, position);
                        break;
                    case R.id.tv_contact_coursedetail:
                        // Opens the call popup only when the booking has a mobile number;
                        // otherwise a short toast tells the coach it is empty.
                        if (StringUtil.isNotNull(mapsBeanList.get(position).getMobile())) {
                            showPopupWindow(position);
                        } else {
                            ToastUtil.showShort(GroupSubDetailActivity.this, "手机号为空");
                        }
                        break;
                }
            }
        });
    }

    private void getStudentList() {
        // Asks once for page 0 with size 200, so a class with more bookings than that shows only
        // the first 200.
        OkGo.<String>get(Urls.GROUP_COURSE_SUBLIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", 0)
                .params("size", 200)
                .params("productId", productId)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            GroupSubListBean groupSubListBean = gson.fromJson(response.body(), GroupSubListBean.class);


                            // Checks the raw text first, because a response without "_embedded"
                            // would leave get_embedded() null and the size check would throw.
                            if (response.body().contains("_embedded") && groupSubListBean.get_embedded().getHashMaps().size() > 0) {
                                mapsBeanList = groupSubListBean.get_embedded().getHashMaps();
                                // Attaches the adapter again if an earlier empty answer had
                                // detached it.
                                if (lvGroupdetail.getAdapter() == null) lvGroupdetail.setAdapter(courseStudentAdapter);
                                courseStudentAdapter.setData(mapsBeanList);
                                // Whole-class cancel is offered only when there are no bookings.
                                tvCancelGroupdetail.setVisibility(View.GONE);
                            } else {
                                tvCancelGroupdetail.setVisibility(View.VISIBLE);
                                mapsBeanList.clear();
                                // Detaching the adapter clears old rows; a later answer with rows
                                // sets it back.
                                lvGroupdetail.setAdapter(null);
                                ToastUtil.showShort(GroupSubDetailActivity.this, "暂无预约记录");
                            }
                        }
                    }
                });
    }

    /**
     * flag 0 asks to cancel the member's booking and flag 1 asks to sign the member in; both use
     * the same dialog layout, and position is kept for the confirm button.
     */
    private void showCancelDialog(final int flag, final int position) {
        final Dialog dialog = new Dialog(GroupSubDetailActivity.this, R.style.dialog_fullscreen);
        View layout = LayoutInflater.from(GroupSubDetailActivity.this)
                .inflate(R.layout.dialog_cancel_sub, null);
        TextView tv_title_canceldialog = layout.findViewById(R.id.tv_title_canceldialog);
        if (flag == 0) {
            tv_title_canceldialog.setText("确认代替该会员取消预约？");
        } else if (flag == 1) {
            tv_title_canceldialog.setText("确认代替该会员签到？");
        }

        dialog.setContentView(layout);
        layout.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so only the request's own progress
                // display shows.
                dialog.dismiss();
                if (flag == 0) {
                    refuse(position);
                } else if (flag == 1) {
                    signIn(position);
                }
            }
        });
        // Touching outside does not close the dialog; only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Cancels one booking by its orderId; a non-empty reply shows a toast and calls initData
     * again, which reloads both the counts and the list.
     */
    private void refuse(final int position) {
        OkGo.<String>get(Urls.REFUSE)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("orderId", mapsBeanList.get(position).getOrderId())
                .execute(new StringCallback<String>(GroupSubDetailActivity.this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            ToastUtil.show(GroupSubDetailActivity.this, "取消成功！", Toast.LENGTH_SHORT);
                            initData();
                        }
                    }
                });
    }

    private void signIn(final int position) {
        // The booking's id goes into the URL, and recordStatus 2 is sent as a parameter; on
        // success the page reloads like a cancel does.
        OkGo.<String>get(Urls.GROUP_COURSE_SIGNIN + mapsBeanList.get(position).getId())
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("recordStatus", 2)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            ToastUtil.showShort(GroupSubDetailActivity.this, "签到成功！");
                            initData();
                        }
                    }
                });
    }

    private void showPopupWindow(final int position) {
        // Dims the page behind the popup; the dismiss listener below hides the dim layer again
        // however the popup closes.
        rlBlackBg.setVisibility(View.VISIBLE);
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容

        contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_call, null);
        TextView tv_name_dialogcall = (TextView) contentView.findViewById(R.id.tv_name_dialogcall);
        final TextView tv_mobile_dialogcall = (TextView) contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tv_cancel_dialogcall = (TextView) contentView.findViewById(R.id.tv_cancel_dialogcall);
        // 参数2,3：指定PopupWindow的宽度和高度

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的背景
        popupWindow.setFocusable(true);
        // PopupWindow needs a background drawable for touches outside it to close it, which
        // setOutsideTouchable relies on.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 设置PopupWindow显示和隐藏时的动画
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);

        // 显示PopupWindow，其中：
        // 第一个参数contentView指定PopupWindow中的界面，
        // 第二个参数Gravity.BOTTOM指定PopupWindow在屏幕上的指定位置。
        // 第三,四个参数:x,y 相对于指定位置x与y轴的偏移量。
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);

            }
        });

        // The text shows the member's name after a fixed prefix, and the number shown below it is
        // what the dial handler reads.
        tv_name_dialogcall.setText("呼叫学员" + mapsBeanList.get(position).getMemberName());
        tv_mobile_dialogcall.setText(mapsBeanList.get(position).getMobile());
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
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials the number shown in the popup rather than re-reading the list, so it
                // matches what the coach saw; ACTION_DIAL needs no phone-call permission.
                Uri data = Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    /**
     * The back button closes the page; the cancel-class and add buttons are handled below.
     */
    @OnClick({R.id.iv_table_back, R.id.tv_edit_groupdetail, R.id.tv_cancel_groupdetail, R.id.tv_add_groupdetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_table_back:
                finish();
                break;
            case R.id.tv_cancel_groupdetail:
                // The whole class can be cancelled only when no bookings are loaded;
                // getStudentList hides this button otherwise, and this check guards it as well.
                if (mapsBeanList.size() == 0) {
                    cancelCourse();
                }
                break;
            case R.id.tv_add_groupdetail:
                // Opens ReplaceSubActivity with "isGroup" set to "1", so a member can be booked
                // into the class; onResume reloads when the coach comes back.
                UIManager.turnToAct(this, ReplaceSubActivity.class, "isGroup", "1");
                break;
        }
    }

    /**
     * Confirms with the same dialog layout as the row actions and shows a fixed message; only the
     * confirm button goes on to delCourse.
     */
    private void cancelCourse() {
        final Dialog dialog = new Dialog(GroupSubDetailActivity.this, R.style.dialog_fullscreen);
        View layout = LayoutInflater.from(GroupSubDetailActivity.this)
                .inflate(R.layout.dialog_cancel_sub, null);
        TextView tv_title_canceldialog = layout.findViewById(R.id.tv_title_canceldialog);
        tv_title_canceldialog.setText("当前课程无人预约签到\n是否确认取消课程？");
        dialog.setContentView(layout);
        layout.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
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
        // Uses the arrangement id from the last detail response and sends status 5; on success it
        // only shows a toast and does not reload the page.
        OkGo.<String>get(Urls.GROUP_COURSE_DEL + coachCourseDetailBean.getStArrange().getId())
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("status", 5)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            ToastUtil.show(GroupSubDetailActivity.this, "取消成功！", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
