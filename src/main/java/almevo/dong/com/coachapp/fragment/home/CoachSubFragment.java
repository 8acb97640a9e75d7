/*
 * Runs a booking form for one-to-one coach sessions: a member is picked or passed in through the
 * arguments, then either a member card with a course or an already bought course, then a coach, a
 * date and a time slot. The choices live in fields (memberId, orderCardId, courseId, orderId,
 * coachId, selectDate, startTime) and are mirrored as text in labels. Every label's text watcher
 * re-runs an enable check for the confirm button against those fields. Card, coach, bought-course
 * and time choices open bottom popups filled by OkGo requests, while member and course choices go
 * through other activities and come back in onActivityResult. In card mode the booking POST is
 * followed by a payment POST built from its reply; in bought-course mode one POST books, and a
 * successful booking clears the form, finishes the host activity and posts an EventLoginNew.
 */
package almevo.dong.com.coachapp.fragment.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.ChooseBuyCourseAdapter;
import almevo.dong.com.coachapp.adapter.home.CoachListAdapter;
import almevo.dong.com.coachapp.adapter.home.CoachTimeAdapter;
import almevo.dong.com.coachapp.adapter.home.MemberCardsAdapter;
import almevo.dong.com.coachapp.bean.home.CardListBean;
import almevo.dong.com.coachapp.bean.home.ClassCoachListBean;
import almevo.dong.com.coachapp.bean.home.CoachBuyBean;
import almevo.dong.com.coachapp.bean.home.CoachCourseDetailBean;
import almevo.dong.com.coachapp.bean.home.CoachCourseListBean;
import almevo.dong.com.coachapp.bean.home.CoachListBean;
import almevo.dong.com.coachapp.bean.home.CoachSubOrderBean;
import almevo.dong.com.coachapp.bean.home.CoachTimeBean;
import almevo.dong.com.coachapp.bean.home.MemberListBean;
import almevo.dong.com.coachapp.event.EventLoginNew;
import almevo.dong.com.coachapp.framework.base.LazyBaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.home.ChooseCourseActivity;
import almevo.dong.com.coachapp.ui.home.ChooseMemberActivity;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CoachSubFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CoachSubFragment extends LazyBaseFragment {
    /**
     * Shows the chosen member's name; its text watcher re-checks the confirm button whenever the
     * name changes.
     */
    @BindView(R.id.tv_member_coach)
    TextView tvMemberCoach;
    @BindView(R.id.rl_member_coachsub)
    RelativeLayout rlMemberCoachsub;
    /**
     * Selects card mode, in which a member card and a course from the course chooser are required.
     */
    @BindView(R.id.rb_card_addmember)
    RadioButton rbCardAddmember;
    @BindView(R.id.tv_card_coachsub)
    TextView tvCardCoachsub;
    @BindView(R.id.tv_cardbottom_coachsub)
    TextView tvCardbottomCoachsub;
    @BindView(R.id.rl_card_coachsub)
    RelativeLayout rlCardCoachsub;
    /**
     * Selects bought-course mode, in which an already purchased course supplies courseId, orderId
     * and the coach list.
     */
    @BindView(R.id.rb_order_addmember)
    RadioButton rbOrderAddmember;
    @BindView(R.id.tv_order_coachsub)
    TextView tvOrderCoachsub;
    @BindView(R.id.rl_order_coachsub)
    RelativeLayout rlOrderCoachsub;
    /**
     * Switching this group swaps the visible rows between the two modes and wipes the choices made
     * so far through clearInfo.
     */
    @BindView(R.id.rg_membercard)
    RadioGroup rgMembercard;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Dim backdrop made visible while the card, coach, bought-course or time popup is open; each
     * of those popups hides it again in its dismiss listener.
     */
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    /**
     * Checked when the card popup or the bought-course popup opens.
     */
    @BindView(R.id.rb_card_coachsub)
    RadioButton rbCardCoachsub;
    @BindView(R.id.rb_coach_coachsub)
    RadioButton rbCoachCoachsub;
    @BindView(R.id.rl_coach_coachsub)
    RelativeLayout rlCoachCoachsub;
    @BindView(R.id.rl_date_coachsub)
    RelativeLayout rlDateCoachsub;
    @BindView(R.id.rl_time_coachsub)
    RelativeLayout rlTimeCoachsub;
    /**
     * Confirm button; enabled only while cardOrderEnable or orderEnable finds every required field
     * set, and disabled during a booking request.
     */
    @BindView(R.id.tv_ok_coachsub)
    TextView tvOkCoachsub;
    @BindView(R.id.tv_title_coachsub)
    TextView tvTitleCoachsub;

    /**
     * Member id as text from the arguments; when non-empty the member is fixed and the member row
     * stops reacting to taps.
     */
    private String mParam1;
    /**
     * Display name for the member passed in through mParam1.
     */
    private String mParam2;
    /**
     * Shared by the card, coach, bought-course and time popups; each show method replaces it, so
     * cancel and OK handlers dismiss whichever of them was opened last.
     */
    private PopupWindow popupWindow;
    private View contentView;
    private GridView gvSubtime;
    private CoachTimeAdapter coachTimeAdapter;
    /**
     * Time slots for the current date and coach, rebuilt from scratch by each getArrangeTime
     * reply; selectPosition indexes into this list.
     */
    private ArrayList<CoachTimeBean> courseListBeans;
    private FragmentActivity activity;
    private Context context;
    /**
     * Index of the tapped time slot, -1 when none; reset by initTime, by the time popup's cancel
     * button and by clearInfo.
     */
    private int selectPosition = -1;
    private TimePickerView pvTime;
    /**
     * List view of the card popup; it gets an adapter only when getCardList runs with index 0.
     */
    private ListView lv_subtime;
    private CardListBean cardListBean;
    private MemberCardsAdapter  memberCardsAdapter;
    private CardListBean.PageBean pageBean;
    /**
     * Index into mapsBeanList of the tapped card, -1 when none; the card popup's OK button turns
     * it into orderCardId.
     */
    private int selectCard=-1;
    /**
     * 0 means no member is chosen; the card and bought-course popups refuse to open while it is 0.
     */
    private long memberId;
    /**
     * 0 means no card chosen; required only in card mode and sent along with the payment request.
     */
    private long orderCardId;
    /**
     * 0 means no coach chosen; the time popup needs it because slots are fetched per coach.
     */
    private long coachId;
    /**
     * In card mode the id of the course from the course chooser, in bought-course mode the product
     * id of the tapped order; an empty string means nothing chosen.
     */
    private String courseId="";
    /**
     * Set when a bought order is tapped; the bought-course popup's OK button treats 0 as no
     * choice.
     */
    private long orderId;
    private MemberListBean.EmbeddedBean.HashMapsBean memberBean;
    private CoachCourseListBean.EmbeddedBean.HashMapsBean  courseBean;
    private CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean coachBean;
    /**
     * Cards from the last getCardList reply; it starts empty, so the card popup's OK button shows
     * its toast when no cards were loaded.
     */
    private List<CardListBean.EmbeddedBean.HashMapsBean> mapsBeanList=new ArrayList<>();
    @BindView(R.id.rl_course_coachsub)
    RelativeLayout rlCourseCoachsub;
    @BindView(R.id.tv_course_coach)
    TextView tvCourseCoach;
    @BindView(R.id.ll_top_coachsub)
    LinearLayout llTopCoachsub;
    @BindView(R.id.viewcard)
    View viewcard;

    @BindView(R.id.vieworder)
    View vieworder;
    @BindView(R.id.rg_coachsub)
    RadioGroup rgCoachsub;
    @BindView(R.id.tv_coach_coach)
    TextView tvCoachCoach;
    @BindView(R.id.tv_date_coach)
    TextView tvDateCoach;
    @BindView(R.id.tv_time_coach)
    TextView tvTimeCoach;
    @BindView(R.id.tv_name_course)
    TextView tvNameCourse;
    @BindView(R.id.tv_time_course)
    TextView tvTimeCourse;
    @BindView(R.id.rl_buycourseinfo)
    RelativeLayout rlBuycourseinfo;
    @BindView(R.id.rl_courseinfo)
    RelativeLayout rlCourseinfo;
    @BindView(R.id.tv_price_buycoach)
    TextView tvPriceBuycoach;
    @BindView(R.id.tv_duration_buycoach)
    TextView tvDurationBuycoach;
    @BindView(R.id.viewcourse)
    View viewcourse;
    @BindView(R.id.iv_icon_course)
    ImageView ivIconCourse;
    @BindView(R.id.rl_root_coach)
    RelativeLayout rlRootCoach;

    /**
     * Chosen day in yyyy-MM-dd form, empty until the date picker returns a value.
     */
    private String selectDate="";
    /**
     * Coaches offered for the current course; replaced by getCourseDetail or by tapping a bought
     * order, and selectCoach indexes into it.
     */
    private List<CoachBuyBean.OrderListBean.CoachListBean>  coachList=new ArrayList<>();
    private ListView lv_coachlist;
    private  ListView lv_buycoach;
    /**
     * Stays null until getBuyCoach gets a reply with a non-empty orderList.
     */
    private List<CoachBuyBean.OrderListBean> orderList;
    /**
     * Index into orderList of the tapped bought course, -1 when none.
     */
    private int selectOrder=-1;
    /**
     * Index into coachList of the tapped coach, -1 when none; reset whenever coachList is
     * replaced, since old indices would point into the previous list.
     */
    private int selectCoach=-1;
    /**
     * Session length in minutes as text, taken from the chosen course and shown in the time
     * popup's title; "0" until a course is chosen.
     */
    private String duration="0";
    private CoachCourseDetailBean coachCourseDetailBean;
    private ClassCoachListBean    classCoachListBean;
    /**
     * Text of the chosen time slot; cleared whenever the date or the coach changes, because slots
     * depend on both.
     */
    private String startTime="";


    public CoachSubFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment newInstance.
     */
    public static CoachSubFragment newInstance(String param1, String param2) {
        CoachSubFragment fragment = new CoachSubFragment();
        Bundle args = new Bundle();
        // onCreateView parses param1 with Long.parseLong when it is non-empty, so it must then
        // hold a decimal long; param2 is only shown as text.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Cached here so later network callbacks and popups can use them without calling
        // getContext or getActivity again.
        context = getContext();
        activity = getActivity();
    }


    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coach_sub, container, false);
        // Views must be bound before initListener, which attaches listeners to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initListener();
        // A member passed in through the arguments is shown as fixed: dark text, no arrow and a
        // row that ignores taps.
        if (StringUtil.isNotNull(mParam1)) {
            tvMemberCoach.setText(mParam2);
            tvMemberCoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
            tvMemberCoach.setCompoundDrawables(null,null,null,null);
            rlMemberCoachsub.setClickable(false);
            // Long.parseLong throws NumberFormatException when mParam1 is not a decimal number.
            memberId= Long.parseLong(mParam1);
        }else{
            // Without a preset member the row shows the placeholder text in grey with a right
            // arrow and stays tappable to open the member chooser.
            tvMemberCoach.setText("请选择");
            tvMemberCoach.setTextColor(getResources().getColor(R.color.AAADB5));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMemberCoach.setCompoundDrawables(null,null,drawable,null);
            rlMemberCoachsub.setClickable(true);
            // 0 is the "no member" marker checked by the popups and the confirm handler.
            memberId=0;
        }

        return view;
    }

    private void initListener() {
        // Mode switch: card mode shows the card and course rows and hides the bought-course block;
        // bought-course mode shows the order row and hides the card, course and course-info rows.
        rgMembercard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_card_addmember) {
                    rlCardCoachsub.setVisibility(View.VISIBLE);
                    viewcard.setVisibility(View.VISIBLE);
                    rlOrderCoachsub.setVisibility(View.GONE);
                    vieworder.setVisibility(View.GONE);
                    rlCourseCoachsub.setVisibility(View.VISIBLE);
                    viewcourse.setVisibility(View.VISIBLE);
                    rlBuycourseinfo.setVisibility(View.GONE);

                } else if (checkedId == R.id.rb_order_addmember) {
                    rlCardCoachsub.setVisibility(View.GONE);
                    viewcard.setVisibility(View.GONE);
                    rlOrderCoachsub.setVisibility(View.VISIBLE);
                    vieworder.setVisibility(View.VISIBLE);
                    rlCourseCoachsub.setVisibility(View.GONE);
                    viewcourse.setVisibility(View.GONE);
                    rlCourseinfo.setVisibility(View.GONE);
                }
                // Runs after every mode change so ids picked in one mode never carry over into the
                // other; memberId is kept.
                clearInfo();
            }
        });
        // The five watchers on the member, course, coach, date and time labels share one body:
        // after any text change, including the placeholder reset in clearInfo, they re-run the
        // enable check for the mode that is checked.
        tvMemberCoach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            // With neither mode checked the button's enabled state is left unchanged.
            if(rbCardAddmember.isChecked()){
                cardOrderEnable();

            }else if(rbOrderAddmember.isChecked()){
                orderEnable();
            }
            }
        });

        tvCourseCoach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(rbCardAddmember.isChecked()){
                    cardOrderEnable();

                }else if(rbOrderAddmember.isChecked()){
                    orderEnable();
                }
            }


        });


        tvCoachCoach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(rbCardAddmember.isChecked()){
                    cardOrderEnable();

                }else if(rbOrderAddmember.isChecked()){
                    orderEnable();
                }
            }
        });

        tvDateCoach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(rbCardAddmember.isChecked()){
                    cardOrderEnable();

                }else if(rbOrderAddmember.isChecked()){
                    orderEnable();
                }
            }
        });

        tvTimeCoach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(rbCardAddmember.isChecked()){
                    cardOrderEnable();

                }else if(rbOrderAddmember.isChecked()){
                    orderEnable();
                }
            }
        });

    }

    /**
     * Bought-course mode needs a member, a course, a coach, a date and a start time; orderId is
     * not part of this check.
     */
    private void orderEnable() {
        if(memberId!=0 && StringUtil.isNotNull(courseId) && coachId!=0&& StringUtil.isNotNull(selectDate) && StringUtil.isNotNull(startTime)){
            tvOkCoachsub.setEnabled(true);
        }else{
            tvOkCoachsub.setEnabled(false);
        }
    }

    /**
     * Card mode needs the same fields as bought-course mode plus a chosen member card.
     */
    private void cardOrderEnable() {
        if(memberId!=0 && orderCardId!=0&& StringUtil.isNotNull(courseId) && coachId!=0&& StringUtil.isNotNull(selectDate) && StringUtil.isNotNull(startTime)){
            tvOkCoachsub.setEnabled(true);
        }else{
            tvOkCoachsub.setEnabled(false);
        }
    }

    /**
     * Resets every choice that depends on the mode back to its "none" value and the labels to
     * placeholder text in grey; memberId, the member label, the bought-course label and coachList
     * are left untouched.
     */
    private void clearInfo() {
       courseId="";
        orderCardId=0;
        coachId=0;
        orderId=0;
        selectDate="";
        startTime="";
        selectCard=-1;
        selectOrder=-1;
        selectPosition = -1;
        selectCoach=-1;
        tvCardCoachsub.setText("请选择");
        tvCardCoachsub.setTextColor(getResources().getColor(R.color.AAADB5));
        tvCourseCoach.setText("请选择");
        tvCourseCoach.setTextColor(getResources().getColor(R.color.AAADB5));
        tvCoachCoach.setText("请选择");
        tvCoachCoach.setTextColor(getResources().getColor(R.color.AAADB5));
        tvDateCoach.setText("请选择");
        tvDateCoach.setTextColor(getResources().getColor(R.color.AAADB5));
        tvTimeCoach.setText("请选择");
        tvTimeCoach.setTextColor(getResources().getColor(R.color.AAADB5));
        // The course info block belongs to a chosen course, so it is hidden together with the
        // course choice.
        rlCourseinfo.setVisibility(View.GONE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Styles a label in two parts: characters 0 to 2 at 42 px in a dark colour and characters from
     * index 4 to the end at 36 px in grey, while the character at index 3 gets no span; for
     * "abcd1234", "abc" is large, "d" plain and "1234" smaller. The text needs at least four
     * characters for these ranges.
     */
    public SpannableString getSpanText(String txt) {
        SpannableString spanString = new SpannableString(txt);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(42);
        spanString.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#2E2F33"));
        spanString.setSpan(span2, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(36);
        spanString.setSpan(span3, 4, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#AAADB5"));
        spanString.setSpan(span4, 4, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @OnClick({R.id.rl_member_coachsub, R.id.rl_card_coachsub,  R.id.tv_ok_coachsub,R.id.rl_time_coachsub, R.id.rl_date_coachsub, R.id.rl_coach_coachsub,
             R.id.rl_order_coachsub, R.id.rl_course_coachsub})
    public void onViewClicked(View view) {
        // Handles taps on the form rows and the confirm button; each row checks its prerequisites
        // first and shows a toast instead of a popup when one is missing.
        switch (view.getId()) {
            case R.id.rl_member_coachsub:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type",1);
                // Opens the member chooser with request code 1; its reply is handled in
                // onActivityResult, where the result code tells member, course and coach replies
                // apart.
                UIManager.turnToActForresult(getActivity(), ChooseMemberActivity.class, 1,bundle2);
                break;
            case R.id.rl_card_coachsub:
                if (memberId!=0){
                    showCardPop();
                }else{
                    ToastUtil.showShort(context,"请选择会员");
                }
                break;

            case R.id.rl_time_coachsub:
                // Slots need both a date and a coach; the coach is checked first, so with both
                // missing only the coach toast appears.
                if (selectDate!="" && coachId!=0) {
                    showTimePop();
                }else if(coachId==0){
                    ToastUtil.showShort(context, "请先选择教练");
                }else if(selectDate==""){
                    ToastUtil.showShort(context, "请选择日期");
                }
                break;
            case R.id.rl_date_coachsub:
                // The date picker has no prerequisite and can be opened at any time.
                showDatePop();
                break;
            case R.id.rl_coach_coachsub:
                // The coach list comes from the chosen course (or bought order), so a course must
                // exist before the coach popup can open.
                if(StringUtil.isNullOrEmpty(courseId)){
                    ToastUtil.showShort(context,"请先选择课程");
                }else{
                    showCoachPop();
                }
                break;
            case R.id.rl_order_coachsub:
                if (memberId!=0){
                    showOrderPop();
                }else{
                    ToastUtil.showShort(context,"请选择会员");
                }
                break;
            case R.id.rl_course_coachsub:
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                // Opens the course chooser with the same request code 1; its reply arrives in
                // onActivityResult.
                UIManager.turnToActForresult(getActivity(), ChooseCourseActivity.class, 1,bundle);
                break;

            case R.id.tv_ok_coachsub:

                // The checks run in the order of the form rows and stop at the first missing item
                // with a toast.
                if(memberId==0){
                    ToastUtil.showShort(context,"请选择会员");
                    return;
                }

                if(!rbCardAddmember.isChecked() && !rbOrderAddmember.isChecked() ){
                    ToastUtil.showShort(context,"请选择消费类型");
                    return;
                }

                if(rbCardAddmember.isChecked()){

                    if(orderCardId==0){
                        ToastUtil.showShort(context,"请选择会员卡");
                        return;
                    }
                    if(courseId.equals("")){
                        ToastUtil.showShort(context,"请选择课程");
                        return;
                    }
                    if(coachId==0){
                        ToastUtil.showShort(context,"请选择教练");
                        return;
                    }
                    if(StringUtil.isNullOrEmpty(selectDate)){
                        ToastUtil.showShort(context,"请选择日期");
                        return;
                    }
                    if(StringUtil.isNullOrEmpty(startTime)){
                        ToastUtil.showShort(context,"请选择预约时段");
                        return;
                    }

                    // Disabled before the request so a second tap cannot send a second booking;
                    // the request's onError turns it back on.
                    tvOkCoachsub.setEnabled(false);
                    confirmCardOrder();

                }else if(rbOrderAddmember.isChecked()){

                    // In this mode courseId was filled by tapping a bought order, so an empty
                    // value means no bought course was picked.
                    if(courseId.equals("")){
                        ToastUtil.showShort(context,"请选择已购私教课");
                        return;
                    }
                    if(coachId==0){
                        ToastUtil.showShort(context,"请选择教练");
                        return;
                    }
                    if(StringUtil.isNullOrEmpty(selectDate)){
                        ToastUtil.showShort(context,"请选择日期");
                        return;
                    }
                    if(StringUtil.isNullOrEmpty(startTime)){
                        ToastUtil.showShort(context,"请选择预约时段");
                        return;
                    }
                    tvOkCoachsub.setEnabled(false);
                    confirmOrder();

                }
                break;
        }

    }

    /**
     * Builds a fresh time popup each time it opens; initTime attaches an empty adapter and starts
     * the slot request for the current selectDate and coachId.
     */
    private void showTimePop() {
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_subscribe_time, null);
        gvSubtime = (GridView) contentView.findViewById(R.id.gv_subtime);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.tv_cancel_subtime);
        TextView okTv = (TextView) contentView.findViewById(R.id.tv_ok_subtime);
        TextView tv_durationtime = (TextView) contentView.findViewById(R.id.tv_duration_timedialog);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with focusable and outside-touchable settings lets a
        // touch outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every way of closing the popup (cancel, OK, outside touch, back key),
                // so the backdrop never stays visible.
                rlBlackBg.setVisibility(View.GONE);
            }
        });

        initTime();//初始化时间

        // Shows the course length from duration in the title, e.g. a 60-minute course gives
        // "选择时间(60分钟)".
        tv_durationtime.setText("选择时间(" + duration + "分钟)");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Cancel forgets the tapped slot so it cannot be taken over later.
                selectPosition=-1;
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // OK without a tapped slot keeps the popup open and only shows a toast.
            if(selectPosition==-1){
               ToastUtil.showShort(context,"请选择预约时间段");
            }else{
                popupWindow.dismiss();
                // The chosen slot's text becomes startTime; the date and the coach are not
                // touched.
                startTime=courseListBeans.get(selectPosition).getTime();
                tvTimeCoach.setText(startTime);
                tvTimeCoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
            }
            }
        });
    }

    /**
     * Opens the date picker preset to the current selectDate, or to today when none is chosen yet;
     * a selectDate that does not parse as yyyy-MM-dd lands in the catch and no picker is shown.
     */
    private void showDatePop() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar;

                if (selectDate!=""){
                    Date date = sdf.parse(selectDate);
                    calendar = Calendar.getInstance();
                    calendar.setTime(date);

                }else{
                    calendar = Calendar.getInstance();
                }
                 pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //当前date为选中的日期。在这里获取用户选择的时间
                        selectDate= getTime(date).substring(0, 10);
                        // A new date makes the old slot meaningless, so startTime and its label
                        // are reset before the date label is filled.
                        startTime="";
                        tvTimeCoach.setText("请选择");
                        tvTimeCoach.setTextColor(getResources().getColor(R.color.AAADB5));
                        // getTime gives yyyy-MM-dd HH:mm:ss, so the first ten characters are the
                        // yyyy-MM-dd part sent to the server.
                        tvDateCoach.setText(getTime(date).substring(0, 10));
                        tvDateCoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                    }
                })
                        .setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                // The custom layout supplies its own buttons: cancel only closes
                                // the picker, OK first hands the wheel values to onTimeSelect and
                                // then closes it.
                                TextView tv_canle = (TextView) v.findViewById(R.id.tv_cancel_card);
                                TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok_card);
                                tv_canle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvTime.dismiss();
                                    }
                                });
                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData reads the wheels and fires the
                                        // OnTimeSelectListener above; calling dismiss first would
                                        // skip that.
                                        pvTime.returnData();
                                        pvTime.dismiss();
                                    }
                                });

                            }
                        })
                        .setLineSpacingMultiplier(2f)//行间距
                        .setDate(calendar)
                        .build();

                pvTime.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the card popup and starts loading the member's cards into it; the card label changes
     * as soon as a card is tapped, while orderCardId is taken over only on OK.
     */
    private void showCardPop() {
        rbCardCoachsub.setChecked(true);
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_member_card, null);
        lv_subtime = (ListView) contentView.findViewById(R.id.lv_subtime);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.tv_cancel_card);
        TextView okTv = (TextView) contentView.findViewById(R.id.tv_ok_card);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });

        // Index 0 tells getCardList to attach its adapter to lv_subtime, which must already be
        // assigned at this point.
        getCardList(0);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(mapsBeanList.size()>0){
                    // nothing to take over when no card was tapped
                    if(selectCard!=-1){
                        // orderCardId changes only on OK, so cancelling keeps the previous card id
                        // even though the label already shows the tapped card.
                        orderCardId=mapsBeanList.get(selectCard).getOrderCardId();
                    }
                }else{
                    ToastUtil.showShort(context,"暂无可用会员卡");
                }
                // orderCardId may have changed, and it has no text watcher of its own, so the
                // button check is run here directly.
                cardOrderEnable();
            }
        });
    }


    /**
     * Opens the coach list for the current course; a coach counts as chosen the moment it is
     * tapped, so OK and cancel both just close the popup.
     */
    private void showCoachPop() {
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coach_list, null);
        lv_coachlist = (ListView) contentView.findViewById(R.id.lv_coachlist);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.tv_cancel_card);
        TextView okTv = (TextView) contentView.findViewById(R.id.tv_ok_card);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        initCoachList();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Wraps coachList in a new adapter each time; an empty list leaves the list view without an
     * adapter, so nothing can be tapped.
     */
    private void initCoachList() {
        CoachListAdapter chooseCoachAdapter = new CoachListAdapter(context);
        if (coachList.size() > 0) {
            chooseCoachAdapter.setData(coachList);
            lv_coachlist.setAdapter(chooseCoachAdapter);
        } else {
            lv_coachlist.setAdapter(null);
        }

        chooseCoachAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Single selection: the previous coach's flag is cleared before the tapped one is
                // set, so at most one entry is flagged.
                if (selectCoach != position) {
                    if (selectCoach != -1) {
                        coachList.get(selectCoach).setChoose(false);
                    }
                    coachList.get(position).setChoose(true);
                    selectCoach = position;
                }
                // A different coach invalidates the chosen slot, e.g. with coachId 7 tapping coach
                // 9 clears startTime, while tapping coach 7 again keeps it.
                if (coachList.get(selectCoach).getId() != coachId) {
                    startTime="";
                    tvTimeCoach.setText("请选择");
                    tvTimeCoach.setTextColor(getResources().getColor(R.color.AAADB5));
                }
                coachId=coachList.get(selectCoach).getId();
                tvCoachCoach.setText(coachList.get(selectCoach).getName());
                tvCoachCoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                // Redraws the list so the moved selection flag becomes visible.
                chooseCoachAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Opens the list of courses the member has already bought; tapping an entry fills courseId,
     * orderId and coachList at once.
     */
    private void showOrderPop() {

        rbCardCoachsub.setChecked(true);
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy_coach, null);
        lv_buycoach = (ListView) contentView.findViewById(R.id.lv_buycoach);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.tv_cancel_card);
        TextView okTv = (TextView) contentView.findViewById(R.id.tv_ok_card);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        // Index 0 tells getBuyCoach to attach its adapter to lv_buycoach, assigned just above.
        getBuyCoach(0);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // orderId becomes non-zero only after a tap on a bought course; the detail request
                // then fills the course info block and replaces coachList.
                if(orderId==0){
                    ToastUtil.showShort(activity,"请选择已购私教课");
                }else{
                    rlBuycourseinfo.setVisibility(View.VISIBLE);
                    getCourseDetail(""+orderList.get(selectOrder).getProductId());

                }


            }
        });
    }


    /**
     * Books a card-paid session; startTime is sent with spaces removed, so a slot text "10:00 -
     * 11:00" goes out as "10:00-11:00".
     */
    private void confirmCardOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
                jsonObject.put("coachClassId", courseId);
                jsonObject.put("time", selectDate);
                jsonObject.put("startTime", startTime.replace(" ",""));
                jsonObject.put("memberId", memberId);
                jsonObject.put("payType", 4);
                jsonObject.put("coachId", coachId);
                jsonObject.put("num", 1);

                // Sends the stored token as the Authorization header; tag(this) groups the request
                // under this fragment for OkGo.
                OkGo.<String>post(Urls.COACH_CARDSUB)
                        .tag(this)
                        .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                        .upJson(jsonObject.toString())
                        .execute(new StringCallback<String>(activity, true) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The booking reply is turned into a CoachSubOrderBean and handed
                                // to toPay; an empty body sends no payment request.
                                if (StringUtil.isNotNull(response.body())) {
                                    Gson gson=new Gson();
                                    CoachSubOrderBean coachSubOrderBeanBean = gson.fromJson(response.body(), CoachSubOrderBean.class);
                                    toPay(coachSubOrderBeanBean);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                               // A failed booking makes the button tappable again so the user can
                               // retry.
                               tvOkCoachsub.setEnabled(true);
                            }


                        });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pays for the booking just created: member, contact, product, order number and price come
     * from the booking reply, and orderCardId from the card chosen in this form.
     */
    private void toPay(CoachSubOrderBean coachSubOrderBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productType", 5);
            jsonObject.put("memberId", coachSubOrderBean.getMemberId());
            jsonObject.put("mobile", coachSubOrderBean.getLinkPhone());
            jsonObject.put("memberName", coachSubOrderBean.getLinkMan());
            jsonObject.put("payType", 4);
            jsonObject.put("authCode", "");
            jsonObject.put("deviceInfo", "");
            jsonObject.put("memo", "");
            jsonObject.put("productName", coachSubOrderBean.getProductName());
            jsonObject.put("orderId", coachSubOrderBean.getOrderId());
            jsonObject.put("productNum", coachSubOrderBean.getOrderNum());
            jsonObject.put("orderCardId", orderCardId);
            jsonObject.put("orderMoney", coachSubOrderBean.getMemPrice());

            OkGo.<String>post(Urls.PAYSUBMIT)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(activity, true) {
                        @Override
                        public void onSuccess(Response<String> response) {

                            // On success the form is reset, the host activity closed and an
                            // EventLoginNew posted on the default EventBus for its subscribers.
                            ToastUtil.showShort(context,"预约成功！");
                            clearInfo();
                            activity.finish();
                            EventBus.getDefault().post(new EventLoginNew());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A failed payment re-enables the confirm button; the booking already
                            // created stays as it is.
                            tvOkCoachsub.setEnabled(true);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //确认消耗订单
    private void confirmOrder() {
        // Books against an already bought order: startTime is sent unchanged and no payment
        // request follows.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", selectDate);
            jsonObject.put("startTime", startTime);
            jsonObject.put("stCourseId", courseId);
            jsonObject.put("coachId", coachId);
            jsonObject.put("memberId", memberId);
            jsonObject.put("orderId", orderId);

            OkGo.<String>post(Urls.COACH_COURSESUB)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(activity, true) {
                        @Override
                        public void onSuccess(Response<String> response) {
                           // Only a non-empty reply counts as success and clears the form, closes
                           // the activity and posts the event.
                           if(StringUtil.isNotNull(response.body())){
                               ToastUtil.showShort(context,"预约成功！");
                               clearInfo();
                               activity.finish();
                               EventBus.getDefault().post(new EventLoginNew());
                           }
                        }
                        @Override
                        public void onError(Response<String> response) {
                           super.onError(response);
                           tvOkCoachsub.setEnabled(true);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats with the default locale and time zone; callers keep only the first ten characters,
     * the date part.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Builds a new slot adapter for each time popup and resets selectPosition, because indices
     * from an earlier list would point into the wrong data.
     */
    private void initTime() {
        coachTimeAdapter = new CoachTimeAdapter(getContext());
        selectPosition = -1;
        gvSubtime.setAdapter(coachTimeAdapter);
        // The request is asynchronous, so the grid stays empty until getArrangeTime's reply sets
        // the adapter data.
        getArrangeTime();
        coachTimeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

                // Single selection: the previous slot's check flag is cleared before the tapped
                // one is set.
                if (selectPosition != position) {
                    if (selectPosition != -1) {
                        courseListBeans.get(selectPosition).setCheck(false);
                    }
                    courseListBeans.get(position).setCheck(true);
                    selectPosition = position;
                }
                coachTimeAdapter.notifyDataSetChanged();
                Log.d("arrayList==", courseListBeans.toString());
            }
        });

    }

    /**
     * Fetches the free slots for selectDate, coachId and the stored shop id; the reply body must
     * be a JSON array of strings, each becoming one unchecked CoachTimeBean.
     */
    private void getArrangeTime() {
        OkGo.<String>get(Urls.COACH_ARRANGE_TIME)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("date", selectDate)
                .params("coachId", coachId)
                .params("shopId", SharedPreferencesHelper.getInstance().getShopId())
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        JsonParser parser = new JsonParser();
                        // Gson's getAsJsonArray throws IllegalStateException when the parsed body
                        // is not a JSON array.
                        JsonArray jsonArray = parser.parse(response.body()).getAsJsonArray();

                        // A new list each time, so the adapter and selectPosition always refer to
                        // the latest reply.
                        courseListBeans = new ArrayList<>();
                        for (JsonElement bean : jsonArray) {
                            Log.d("JsonElement", bean.getAsString());
                            CoachTimeBean temp = new CoachTimeBean();
                            temp.setTime(bean.getAsString());
                            temp.setCheck(false);
                            courseListBeans.add(temp);
                        }
                        coachTimeAdapter.setData(courseListBeans);

                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Member and course choosers share request code 1; the result code selects which extra is
        // read.
        if (requestCode == 1) {
            if (resultCode == 101) {
                // A new member invalidates the card choice, so orderCardId, the card label and
                // selectCard are reset and the card list is fetched again.
                memberBean= (MemberListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("memberBean");
                memberId=memberBean.getId();
                orderCardId=0;
                tvCardCoachsub.setText("请选择");
                tvCardCoachsub.setTextColor(getResources().getColor(R.color.AAADB5));
                tvMemberCoach.setText(memberBean.getFull_name());
                tvMemberCoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                selectCard=-1;
                // Index 1 refreshes mapsBeanList without touching lv_subtime, which may not exist
                // yet if the card popup was never opened.
                getCardList(1);
            }else if(resultCode == 102){
                // A chosen course sets courseId and duration, shows the course info block and
                // fetches the course's details and coaches.
                courseBean= (CoachCourseListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("course");
                courseId=courseBean.getId();
                tvCourseCoach.setText(courseBean.getGroupName());
                tvCourseCoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                duration=courseBean.getDuration();
                rlCourseinfo.setVisibility(View.VISIBLE);
                viewcourse.setVisibility(View.GONE);
                getCourseDetail(courseId);
            }else if(resultCode == 103){
                // A coach reply sets coachId and its label; unlike a tap in the coach popup, this
                // branch leaves startTime as it is.
                coachBean= (CoachListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean) data.getSerializableExtra("coach");
                coachId=coachBean.getId();
                tvCoachCoach.setText(coachBean.getName());
                tvCoachCoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
            }
        }
    }

    /**
     * Fetches one course's details by appending the id to the URL; the parameter hides the field
     * of the same name, and the reply fills coachList and the course block of the mode that is
     * checked.
     */
    private void getCourseDetail(String courseId) {
        OkGo.<String>get(Urls.COACH_COURSE_DETAIL+courseId)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                           Gson gson = new Gson();
                            // The reply is parsed once; the presence of keys is then tested by a
                            // plain text search on the raw body.
                            classCoachListBean = gson.fromJson(response.body(), ClassCoachListBean.class);
                          // coachList is replaced by the response's coach list, even an empty one,
                          // and becomes empty when the key is absent.
                          if(response.body().contains("coachList")){
                              // coachList takes the reply's list, even an empty one, and
                              // selectCoach is reset because its index referred to the previous
                              // list.
                              coachList = classCoachListBean.getCoachList();
                              selectCoach=-1;
                          }else{
                              coachList=new ArrayList<>();
                              selectCoach=-1;
                          }
                          if(response.body().contains("stCoachClass")){
                              // Card mode shows the course length and the price per session, e.g.
                              // duration 45 and price 200 give "45分钟" and "200元/节".
                              if(rbCardAddmember.isChecked()){
                                  tvDurationBuycoach.setText(classCoachListBean.getStCoachClass().getDuration()+"分钟");
                                  tvPriceBuycoach.setText(classCoachListBean.getStCoachClass().getSinglePrice()+"元/节");
                              }else if(rbOrderAddmember.isChecked()){
                                  // Bought-course mode shows the course image with 5 dp rounded
                                  // corners, the coach name and the length, e.g. duration 45 gives
                                  // "45分钟 1v1".
                                  RequestOptions rq= RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(context,5)));
                                  if(StringUtil.isNotNull(classCoachListBean.getStCoachClass().getSignImg())) {
                                      Glide.with(context).load(classCoachListBean.getStCoachClass().getSignImg()).apply(rq).into(ivIconCourse);
                                  }else{
                                      // Falls back to the bundled course icon when the reply has
                                      // no image.
                                      ivIconCourse.setImageDrawable(context.getResources().getDrawable(R.mipmap.course_icon));
                                  }
                                  if(StringUtil.isNotNull(classCoachListBean.getStCoachClass().getCoachName())){
                                      tvNameCourse.setText(classCoachListBean.getStCoachClass().getCoachName());
                                  }
                                  if(StringUtil.isNotNull(classCoachListBean.getStCoachClass().getDuration())){
                                      tvTimeCourse.setText(classCoachListBean.getStCoachClass().getDuration()+"分钟"+" 1v1");
                                  }


                              }
                          }
                        }
                    }
                });
    }




    /**
     * Loads up to 100 cards of card type 1 for memberId in a single page; index 0 also attaches
     * the list to the card popup, any other index only refreshes mapsBeanList.
     */
    private void getCardList(int index) {
        OkGo.<String>get(Urls.MEMBERCARD_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", 0)//第几页
                .params("size", 100)//每页几条数据
                .params("memberId", memberId)
                .params("cardType", 1)
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        cardListBean = gson.fromJson(response.body(), CardListBean.class);
                        pageBean = cardListBean.getPage();
                        MemberCardsAdapter memberCardsAdapter = new MemberCardsAdapter(context);
                        // With _embedded present, an empty card list keeps the previous
                        // mapsBeanList and attaches no adapter, yet the tap listener is still
                        // installed on the new adapter.
                        if (response.body().contains("_embedded")) {
                            if (cardListBean.get_embedded().getHashMaps().size() > 0) {
                                mapsBeanList = cardListBean.get_embedded().getHashMaps();
                                memberCardsAdapter.setData(mapsBeanList);
                                if(index==0){
                                    lv_subtime.setAdapter(memberCardsAdapter);
                                }
                            }
                            memberCardsAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                                    // Single selection, e.g. with selectCard 2 a tap on row 0
                                    // unflags card 2, flags card 0 and sets selectCard to 0.
                                    if (selectCard != position) {
                                        if (selectCard != -1) {
                                            mapsBeanList.get(selectCard).setChoose(false);
                                        }
                                        mapsBeanList.get(position).setChoose(true);
                                        selectCard = position;
                                    }
                                    // The card label follows the tap at once; orderCardId waits
                                    // for the popup's OK button.
                                    tvCardCoachsub.setText(mapsBeanList.get(selectCard).getCardName());
                                    tvCardCoachsub.setTextColor(getResources().getColor(R.color.FF2E2F33));
                                    memberCardsAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // Without _embedded the popup list is emptied (index 0 only) and a
                            // toast says no card is available.
                            if(index==0){
                                lv_subtime.setAdapter( null);
                            }
                            ToastUtil.showShort(context, "暂无可用会员卡");
                        }
                    }
                });
    }


    /**
     * Loads the courses memberId has already bought; index 0 attaches the list to the
     * bought-course popup, any other index only refreshes orderList.
     */
    private void getBuyCoach(int index) {
        OkGo.<String>get(Urls.COACH_BUYLISY)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("memberId", memberId)
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                          CoachBuyBean   coachBuyBean = gson.fromJson(response.body(), CoachBuyBean.class);
                            ChooseBuyCourseAdapter chooseCourseAdapter = new ChooseBuyCourseAdapter(context);
                            if (response.body().contains("orderList")) {
                                // An empty orderList keeps the previous orderList and leaves the
                                // list view without a new adapter, showing a toast instead.
                                if (coachBuyBean.getOrderList().size() > 0) {
                                    orderList = coachBuyBean.getOrderList();
                                    chooseCourseAdapter.setData(orderList);
                                    if(index==0){
                                        lv_buycoach.setAdapter(chooseCourseAdapter);
                                    }
                                }else{
                                    ToastUtil.showShort(context,"暂无可选私教课");
                                }
                                chooseCourseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(ViewGroup parent, View childView, int position) {
                                        // Single selection over orderList, same as for cards and
                                        // coaches.
                                        if (selectOrder != position) {
                                            if (selectOrder != -1) {
                                                orderList.get(selectOrder).setChoose(false);
                                            }
                                            orderList.get(position).setChoose(true);
                                            selectOrder = position;
                                        }
                                        tvOrderCoachsub.setText(orderList.get(selectOrder).getProductName());
                                        tvOrderCoachsub.setTextColor(getResources().getColor(R.color.FF2E2F33));
                                        // A tapped order supplies courseId, orderId and its own
                                        // coach list together, so the coach popup can open without
                                        // a course detail request.
                                        courseId=orderList.get(selectOrder).getProductId()+"";
                                        orderId= orderList.get(selectOrder).getOrderId();
                                        coachList=orderList.get(selectOrder).getCoachList();
                                        // The coach index referred to the previous coachList, so
                                        // it is reset.
                                        selectCoach=-1;
                                        // Hides the divider under the order row once a course has
                                        // been tapped.
                                        vieworder.setVisibility(View.GONE);
                                        chooseCourseAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                if(index==0){
                                    // Without orderList in the reply the popup list is emptied
                                    // (index 0 only) and a toast says no course is available.
                                    lv_buycoach.setAdapter(null);
                                }
                                ToastUtil.showShort(context, "暂无可选私教课");
                            }

                        }
                    }
                });
    }
}
