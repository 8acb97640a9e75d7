/*
 * Shows one member's detail screen. onResume reads a "flag" extra to choose the header artwork and
 * which log rows and action buttons are shown or enabled. It then reads a "type" extra to fetch
 * the record from either the regular or the visitor endpoint. The parsed response is kept in
 * memberDetailBean, which fills the avatar, name, gender icon, registration time and follow-up
 * coach, and which the action taps and the call sheet read later. Taps go through onViewClicked,
 * which forwards the memberId extra to log and edit screens, while the phone icon opens a bottom
 * sheet whose number launches the dialer.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.MemberDetailBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.home.AddFollowActivity;
import almevo.dong.com.coachapp.ui.home.ReplaceSubActivity;
import almevo.dong.com.coachapp.ui.home.SubLogActivity;
import almevo.dong.com.coachapp.utils.StringUtil;

/**
 * Reads three extras from its launching intent: "flag" (string), "type" (int, 0 when absent) and
 * "memberId" (long, 0 when absent). Apart from flag, they are read again from getIntent() at each
 * use rather than cached.
 */
public class MemberDetailActivity extends BaseActivity {
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    /**
     * Holds the activity itself so the anonymous network callbacks, where this means the callback,
     * can hand the activity to Glide and reach its resources. It is set in onCreate, which runs
     * before the onResume that starts any request.
     */
    private MemberDetailActivity TAG;

    /**
     * Null until the first successful detail response, and replaced on each reload in onResume.
     * The follow, strength, plan, replace and phone taps check it before reading it.
     */
    private MemberDetailBean memberDetailBean;
    /**
     * Last "flag" extra read in onResume. The replace screen also receives it as its "type"
     * string.
     */
    private String flag;
    @BindView(R.id.iv_type_memberdetail)
    ImageView ivTypeMemberdetail;
    @BindView(R.id.ll_info_memberdetail)
    LinearLayout llInfoMemberdetail;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.rl_info_memberdetail)
    RelativeLayout rlInfoMemberdetail;
    @BindView(R.id.viewstrength)
    View viewstrength;
    @BindView(R.id.viewplan)
    View viewplan;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.iv_icon_member)
    ImageView ivIconMember;
    @BindView(R.id.tv_name_member)
    TextView tvNameMember;
    @BindView(R.id.tv_time_member)
    TextView tvTimeMember;
    @BindView(R.id.rl_icon_member)
    RelativeLayout rlIconMember;
    @BindView(R.id.tv_follow_member)
    TextView tvFollowMember;
    @BindView(R.id.tv_followlog_memberdetail)
    TextView tvFollowlogMemberdetail;
    @BindView(R.id.tv_insidelog_memberdetail)
    TextView tvInsidelogMemberdetail;
    @BindView(R.id.tv_planlog_memberdetail)
    TextView tvPlanlogMemberdetail;
    @BindView(R.id.tv_strengthlog_memberdetail)
    TextView tvStrengthlogMemberdetail;
    @BindView(R.id.tv_financelog_memberdetail)
    TextView tvFinancelogMemberdetail;
    @BindView(R.id.tv_cardlog_memberdetail)
    TextView tvCardlogMemberdetail;
    @BindView(R.id.tv_follow_memberdetail)
    TextView tvFollowMemberdetail;
    @BindView(R.id.tv_strength_memberdetail)
    TextView tvStrengthMemberdetail;
    @BindView(R.id.tv_plan_memberdetail)
    TextView tvPlanMemberdetail;
    @BindView(R.id.iv_phone_memberdetail)
    ImageView ivPhoneMemberdetail;
    /**
     * Both fields are replaced on every showPopupWindow call, so they refer only to the latest
     * sheet, which the cancel and number listeners dismiss.
     */
    private View contentView;
    private PopupWindow popupWindow;
    @BindView(R.id.tv_replace_memberdetail)
    TextView tvReplaceMemberdetail;
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.tv_sublog_memberdetail)
    TextView tvSublogMemberdetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        ButterKnife.bind(this);
        TAG = this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar =
                ImmersionBar.with(this)
                        .keyboardEnable(true)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.FF2E2F33)
                        .statusBarDarkFont(false, 0.6f)
                        .flymeOSStatusBarFontColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // flag sets the look. "0" shows all seven log rows and enables all four action buttons.
        // "1" and "2" show only the follow, sub and inside log rows and hide the plan and strength
        // views; "1" still allows follow and replace, while "2" disables all four. Any other value
        // leaves the layout's own defaults untouched.
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("0")){//正式学员
            rlInfoMemberdetail.setBackground(getResources().getDrawable(R.mipmap.memberdetail_bg));
            ivTypeMemberdetail.setImageDrawable(getResources().getDrawable(R.mipmap.formal_member));
            tvFollowlogMemberdetail.setVisibility(View.VISIBLE);
            tvSublogMemberdetail.setVisibility(View.VISIBLE);
            tvInsidelogMemberdetail.setVisibility(View.VISIBLE);
            tvFinancelogMemberdetail.setVisibility(View.VISIBLE);
            tvPlanlogMemberdetail.setVisibility(View.VISIBLE);
            tvStrengthlogMemberdetail.setVisibility(View.VISIBLE);
            tvCardlogMemberdetail.setVisibility(View.VISIBLE);
            tvFollowMemberdetail.setEnabled(true);
            tvReplaceMemberdetail.setEnabled(true);
            tvStrengthMemberdetail.setEnabled(true);
            tvPlanMemberdetail.setEnabled(true);
        }else if (flag.equals("1")){//访客
            rlInfoMemberdetail.setBackground(getResources().getDrawable(R.mipmap.memberdetail_bg1));
            ivTypeMemberdetail.setImageDrawable(getResources().getDrawable(R.mipmap.follow_member));
            tvFollowlogMemberdetail.setVisibility(View.VISIBLE);
            tvSublogMemberdetail.setVisibility(View.VISIBLE);
            tvInsidelogMemberdetail.setVisibility(View.VISIBLE);
            viewplan.setVisibility(View.GONE);
            viewstrength.setVisibility(View.GONE);
            tvFollowMemberdetail.setEnabled(true);
            tvReplaceMemberdetail.setEnabled(true);
            tvStrengthMemberdetail.setEnabled(false);
            tvPlanMemberdetail.setEnabled(false);
        }else  if (flag.equals("2")){//流失学员
            rlInfoMemberdetail.setBackground(getResources().getDrawable(R.mipmap.memberdetail_bg2));
            ivTypeMemberdetail.setImageDrawable(getResources().getDrawable(R.mipmap.loss_member));
            tvFollowlogMemberdetail.setVisibility(View.VISIBLE);
            tvSublogMemberdetail.setVisibility(View.VISIBLE);
            tvInsidelogMemberdetail.setVisibility(View.VISIBLE);
            viewplan.setVisibility(View.GONE);
            viewstrength.setVisibility(View.GONE);
            tvFollowMemberdetail.setEnabled(false);
            tvReplaceMemberdetail.setEnabled(false);
            tvStrengthMemberdetail.setEnabled(false);
            tvPlanMemberdetail.setEnabled(false);
        }
        // type 1 selects the visitor request; any other value, including the default 0, selects
        // the regular one. The two requests differ in URL suffix, the gender literal they compare
        // and the coach getter they read.
        if (getIntent().getIntExtra("type", 0) == 1){
            initVisitorDetail();
        }else {
            initDetail();
        }
    }

    /**
     * Sends a GET to Urls.MEMBER_DETAIL with the memberId appended, so id 42 gives MEMBER_DETAIL +
     * "42", and a missing extra sends 0. The saved token goes in the Authorization header. The
     * request is tagged with this activity so OkGo can cancel it by that tag.
     */
    private void initDetail() {
        OkGo.<String>get(Urls.MEMBER_DETAIL + getIntent().getLongExtra("memberId", 0))
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body leaves both the screen and memberDetailBean as they were,
                        // so before any success the guarded buttons do nothing.
                        if (StringUtil.isNotNull(response.body())){
                            Gson gson = new Gson();
                            memberDetailBean = gson.fromJson(response.body(), MemberDetailBean.class);
                            // Glide loads the avatar URL cropped to a circle and tied to this
                            // activity's lifecycle. Without a URL, the bundled placeholder
                            // replaces whatever image the view held.
                            if (StringUtil.isNotNull(memberDetailBean.getAvatar())) {
                                //显示头像
                                Glide.with(TAG).load(memberDetailBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivIconMember);
                            } else {
                                ivIconMember.setImageDrawable(TAG.getResources().getDrawable(R.mipmap.member_avatar));
                            }
                            //显示姓名和性别
                            Drawable drawable;
                            // Gender "1" selects the male icon, and other values select the female
                            // icon.
                            if (memberDetailBean.getGender().equals("1")){
                                drawable = getResources().getDrawable(R.mipmap.men_icon);
                            }else {
                                drawable = getResources().getDrawable(R.mipmap.women_icon);
                            }
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                            tvNameMember.setCompoundDrawables(null,null,drawable, null);//设置图片在文本指定位置
                            // The registration time below replaces every T with a space, so a
                            // yyyy-MM-ddTHH:mm:ss value becomes yyyy-MM-dd HH:mm:ss; an empty
                            // value shows the fallback literal instead. The coach line reads
                            // getStCoach, unlike the visitor request.
                            tvNameMember.setText(memberDetailBean.getFullName());
                            //显示注册时间
                            tvTimeMember.setText("注册时间：" + (StringUtil.isNotNull(memberDetailBean.getCreateDate()) ? memberDetailBean.getCreateDate().replace("T"," ") : "无"));
                            //显示跟进人员
                            tvFollowMember.setText("跟进人员：" + memberDetailBean.getStCoach());
                        }
                    }
                });
    }

    private void initVisitorDetail() {
        // Same flow as initDetail, with "/willMember" appended after the id, so id 42 gives
        // MEMBER_DETAIL + "42/willMember".
        OkGo.<String>get(Urls.MEMBER_DETAIL + getIntent().getLongExtra("memberId", 0) + "/willMember")
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())){
                            Gson gson = new Gson();
                            memberDetailBean = gson.fromJson(response.body(), MemberDetailBean.class);
                            if (StringUtil.isNotNull(memberDetailBean.getAvatar())) {
                                //显示头像
                                Glide.with(TAG).load(memberDetailBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivIconMember);
                            } else {
                                ivIconMember.setImageDrawable(TAG.getResources().getDrawable(R.mipmap.member_avatar));
                            }
                            //显示姓名和性别
                            Drawable drawable;
                            // This response's gender is compared against the literal shown rather
                            // than "1", so the same two icons are chosen from a differently coded
                            // field.
                            if (memberDetailBean.getGender().equals("男")){
                                drawable = getResources().getDrawable(R.mipmap.men_icon);
                            }else {
                                drawable = getResources().getDrawable(R.mipmap.women_icon);
                            }
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                            tvNameMember.setCompoundDrawables(null,null,drawable, null);//设置图片在文本指定位置
                            // The coach line reads getStCoachNew instead of getStCoach; the avatar
                            // and date handling match initDetail.
                            tvNameMember.setText(memberDetailBean.getFullName());
                            //显示注册时间
                            tvTimeMember.setText("注册时间：" + (StringUtil.isNotNull(memberDetailBean.getCreateDate()) ? memberDetailBean.getCreateDate().replace("T"," ") : "无"));
                            //显示跟进人员
                            tvFollowMember.setText("跟进人员：" + memberDetailBean.getStCoachNew());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_followlog_memberdetail, R.id.iv_phone_memberdetail, R.id.tv_insidelog_memberdetail, R.id.tv_follow_memberdetail, R.id.tv_planlog_memberdetail, R.id.tv_financelog_memberdetail, R.id.tv_cardlog_memberdetail, R.id.tv_replace_memberdetail, R.id.iv_scan_back, R.id.tv_strengthlog_memberdetail, R.id.tv_plan_memberdetail, R.id.tv_strength_memberdetail, R.id.tv_sublog_memberdetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_followlog_memberdetail:
                // Passes memberId as a long together with the int type extra, unchanged.
                Bundle followBundle = new Bundle();
                followBundle.putLong("memberId",getIntent().getLongExtra("memberId",0));
                followBundle.putInt("type",getIntent().getIntExtra("type",0));
                UIManager.turnToAct(this, FollowLogActivity.class, followBundle);
                break;
            case R.id.tv_sublog_memberdetail:
                Bundle subBundle = new Bundle();
                subBundle.putLong("memberId",getIntent().getLongExtra("memberId",0));
                UIManager.turnToAct(this, SubLogActivity.class, subBundle);
                break;
            case R.id.tv_insidelog_memberdetail:
                // The inside, plan, strength, finance and card log screens instead receive
                // memberId as a decimal string through the key/value overload, so 42 becomes "42".
                long memberId3 = getIntent().getLongExtra("memberId",0);
                UIManager.turnToAct(this, InSideLogActivity.class, "memberId",""+memberId3);
                break;
            case R.id.tv_planlog_memberdetail:
                long memberId4 = getIntent().getLongExtra("memberId",0);
                UIManager.turnToAct(this, PlanLogActivity.class, "memberId",""+memberId4);
                break;
            case R.id.tv_strengthlog_memberdetail:
                long memberId5 = getIntent().getLongExtra("memberId",0);
                UIManager.turnToAct(this, StrengthLogActivity.class, "memberId",""+memberId5);
                break;
            case R.id.tv_financelog_memberdetail:
                long memberId6 = getIntent().getLongExtra("memberId",0);
                UIManager.turnToAct(this, FinanceLogActivity.class, "memberId",""+memberId6);
                break;
            case R.id.tv_cardlog_memberdetail:
                long memberId7 = getIntent().getLongExtra("memberId",0);
                UIManager.turnToAct(this, MemberCardListActivity.class, "memberId",""+memberId7);
                break;
            case R.id.tv_follow_memberdetail:
                if (memberDetailBean == null) break;
                // Unlike the follow log, AddFollow also receives the member's name from the loaded
                // bean, alongside the long memberId and the int type.
                Bundle bundle1 = new Bundle();
                bundle1.putLong("memberId",getIntent().getLongExtra("memberId",0));
                bundle1.putInt("type",getIntent().getIntExtra("type",0));
                // Reads the loaded bean. A tap before the detail request succeeds is ignored.
                // The same holds for the strength, plan, replace and phone cases.
                bundle1.putString("memberName",memberDetailBean.getFullName());
                UIManager.turnToAct(this, AddFollowActivity.class, bundle1);
                break;
            case R.id.tv_strength_memberdetail:
                if (memberDetailBean == null) break;
                Bundle bundle = new Bundle();
                // Strength and plan take memberId as a string rather than a long, plus the loaded
                // name.
                bundle.putString("memberId",""+getIntent().getLongExtra("memberId",0));
                bundle.putString("memberName",memberDetailBean.getFullName());
                UIManager.turnToAct(this, AddStrengthActivity.class, bundle);
                break;
            case R.id.tv_plan_memberdetail:
                if (memberDetailBean == null) break;
                Bundle bundle2 = new Bundle();
                bundle2.putString("memberId",""+getIntent().getLongExtra("memberId",0));
                bundle2.putString("memberName",memberDetailBean.getFullName());
                UIManager.turnToAct(this, AddPlanActivity.class, bundle2);
                break;
            case R.id.tv_replace_memberdetail:
                if (memberDetailBean == null) break;
                Bundle bundle3 = new Bundle();
                bundle3.putString("memberId",""+getIntent().getLongExtra("memberId",0));
                bundle3.putString("memberName",memberDetailBean.getFullName());
                // type here is the string flag read in onResume, not the int type extra that the
                // follow screens receive.
                bundle3.putString("type", flag);
                UIManager.turnToAct(this, ReplaceSubActivity.class, bundle3);
                break;
            case R.id.iv_phone_memberdetail:
                if (memberDetailBean == null) break;
                // The sheet reads the name and mobile number from the bean, which the guard above
                // makes sure is loaded.
                showPopupWindow();
                break;
            case R.id.iv_scan_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Dims the screen with rlBlackBg, then shows a full-width bottom sheet built from dialog_call.
     * A new sheet is inflated on every call. Each way of closing it runs the dismiss listener,
     * which hides the dim again.
     */
    private void showPopupWindow() {
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView tv_name_dialogcall = contentView.findViewById(R.id.tv_name_dialogcall);
        final TextView tv_mobile_dialogcall = contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tv_cancel_dialogcall = contentView.findViewById(R.id.tv_cancel_dialogcall);
        //构造popupWindow
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A non-null background together with setOutsideTouchable lets a tap outside close the
        // sheet, and setFocusable lets the back key close it. In both cases onDismiss clears the
        // dim.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Attached right after showing. Any dismissal comes later on the main thread, so the dim
        // is still cleared.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        // The name and number are filled after showing, from the bean read at the time of the tap.
        tv_name_dialogcall.setText("呼叫人员：" + memberDetailBean.getFullName());
        tv_mobile_dialogcall.setText(memberDetailBean.getMobile());
        tv_cancel_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing rather than hiding the view runs onDismiss, which removes the dim
                // layer.
                popupWindow.dismiss();
            }
        });
        // Tapping the number opens the dialer with ACTION_DIAL, using the text shown in the sheet.
        // It needs no call-phone permission.
        tv_mobile_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so the dim is cleared before the dialer opens. A shown number of
                // 123 becomes the URI tel:123.
                popupWindow.dismiss();
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString()));
                startActivity(intent1);
            }
        });
    }
}
