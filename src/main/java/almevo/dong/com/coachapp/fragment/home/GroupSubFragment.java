/*
 * Builds a group-class booking form in which the user picks a member, a group course, a head count
 * and optionally a member card, then submits. Member and course come back through onActivityResult
 * from chooser activities, while cards are fetched by getCardList and picked in a bottom popup
 * built by showCardPop. The fields memberId, courseId, orderCardId and selectCard hold the shared
 * selection state, and cardOrderEnable turns it into the enabled state of the submit view.
 * Submitting first posts the order in confirmOrder, whose parsed response feeds toPay; a
 * successful payment resets the form, finishes the host activity and posts an EventLoginNew on the
 * default EventBus.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.MemberCardsAdapter;
import almevo.dong.com.coachapp.bean.home.CardListBean;
import almevo.dong.com.coachapp.bean.home.GroupCourseListBean;
import almevo.dong.com.coachapp.bean.home.GroupSubOrderBean;
import almevo.dong.com.coachapp.bean.home.MemberListBean;
import almevo.dong.com.coachapp.event.EventLoginNew;
import almevo.dong.com.coachapp.framework.base.LazyBaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.home.ChooseGCourseActivity;
import almevo.dong.com.coachapp.ui.home.ChooseMemberActivity;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * Fragment whose views are bound by ButterKnife in onCreateView; every bound field is only usable
 * between that bind and the unbinder release.
 */
public class GroupSubFragment extends LazyBaseFragment{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * When mParam1 is non-empty it is parsed as the member id and mParam2 is shown as that
     * member's label, so the member row is fixed.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.rb_card_groupsub)
    RadioButton rbCardGroupsub;
    @BindView(R.id.tv_card_groupsub)
    TextView tvCardGroupsub;
    @BindView(R.id.rl_num_groupsub)
    RelativeLayout rlNumGroupsub;
    @BindView(R.id.tv_ok_groupsub)
    TextView tvOkGroupsub;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.ll_top_groupsub)
    LinearLayout llTopGroupsub;
    private FragmentActivity activity;
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private ListView lv_subtime;
    /**
     * Last parsed card-list response and its paging block; getCardList overwrites both on every
     * successful call.
     */
    private CardListBean cardListBean;
    private CardListBean.PageBean pageBean;
    private List<CardListBean.EmbeddedBean.HashMapsBean> mapsBeanList;
    private MemberCardsAdapter memberCardsAdapter;
    /**
     * Index into mapsBeanList of the card marked as chosen, or -1 when none is chosen; it is reset
     * whenever the member changes.
     */
    private int selectCard = -1;
    private Unbinder unbinder;
    @BindView(R.id.rg_groupsub)
    RadioGroup rgGroupsub;
    @BindView(R.id.rl_course_groupsub)
    RelativeLayout rlCourseGroupsub;
    @BindView(R.id.tv_course_group)
    TextView tvCourseGroup;
    @BindView(R.id.rl_member_groupsub)
    RelativeLayout rlMemberGroupsub;
    @BindView(R.id.tv_member_group)
    TextView tvMemberGroup;
    @BindView(R.id.et_people_groupsub)
    EditText etPeopleGroupsub;
    /**
     * Zero in memberId or orderCardId and an empty courseId each mean nothing has been picked yet;
     * cardOrderEnable and the submit checks test exactly these sentinels.
     */
    private long memberId;
    private long orderCardId;
    private String courseId = "";
    private MemberListBean.EmbeddedBean.HashMapsBean memberBean;
    private GroupCourseListBean.EmbeddedBean.HashMapsBean courseBean;
    @BindView(R.id.rl_courseinfo)
    RelativeLayout rlCourseinfo;
    @BindView(R.id.tv_coachname_smallbuy)
    TextView tvCoachnameSmallbuy;
    @BindView(R.id.tv_sunnum_smallbuy)
    TextView tvSunnumSmallbuy;
    @BindView(R.id.tv_sitename_smallbuy)
    TextView tvSitenameSmallbuy;
    @BindView(R.id.tv_time_smallbuy)
    TextView tvTimeSmallbuy;
    @BindView(R.id.tv_everymoney_smallbuy)
    TextView tvEverymoneySmallbuy;
    @BindView(R.id.viewcourse)
    View viewcourse;
    @BindView(R.id.tv_memo_smallbuy)
    TextView tvMemoSmallbuy;
    @BindView(R.id.tv_title_groupsub)
    TextView tvTitleGroupsub;


    public GroupSubFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GroupSubFragment.
     */
    public static GroupSubFragment newInstance(String param1, String param2) {
        // Stores both values as arguments so onCreate can read them back, including after the
        // fragment is recreated.
        GroupSubFragment fragment = new GroupSubFragment();
        Bundle args = new Bundle();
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
        // Captured once here and reused by network callbacks, toasts and resource lookups later in
        // the lifecycle.
        activity = getActivity();
        context = getContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Pan mode lets the soft keyboard slide the window up instead of resizing it, keeping the
        // head-count field visible while typing.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_group_sub, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Preset-member branch: the label shows the passed name without the arrow icon and the row
        // stops responding to clicks.
        if (StringUtil.isNotNull(mParam1)) {
            tvMemberGroup.setText(mParam2);
            tvMemberGroup.setTextColor(getResources().getColor(R.color.FF2E2F33));
            Drawable drawable = null;
            tvMemberGroup.setCompoundDrawables(null, null, drawable, null);
            rlMemberGroupsub.setClickable(false);
            memberId = Long.parseLong(mParam1);
            // Load mode 1 fetches cards without touching lv_subtime, because that list only exists
            // once showCardPop has inflated the popup.
            getCardList(1);

        } else {
            // No preset member: show the placeholder prompt in grey with a right arrow and keep
            // the row clickable so the chooser can be opened.
            tvMemberGroup.setText("请选择");
            tvMemberGroup.setTextColor(getResources().getColor(R.color.AAADB5));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMemberGroup.setCompoundDrawables(null, null, drawable, null);
            rlMemberGroupsub.setClickable(true);
            memberId = 0;
        }
        initListener();
        return view;
    }

    private void initListener() {
        // The member and course labels are only changed in code, so these watchers fire when
        // onActivityResult or clearInfo writes new text.
        tvMemberGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();
            }
        });
        tvCourseGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardOrderEnable();

            }
        });
        // The head-count watcher runs the check both during and after each edit; the result is the
        // same either way.
        etPeopleGroupsub.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardOrderEnable();

            }

            @Override
            public void afterTextChanged(Editable text) {
                cardOrderEnable();
            }
        });
    }

    /**
     * Enables submit only when all four values are set. Example: memberId 12, courseId "7", head
     * count "3" but orderCardId 0 leaves it disabled until a usable card is confirmed in the
     * popup.
     */
    private void cardOrderEnable() {
        Log.d("cardOrderEnable", memberId + "===" + orderCardId + "===" + courseId + "===" + etPeopleGroupsub.getText().toString().trim());
        if (memberId != 0 && orderCardId != 0 && StringUtil.isNotNull(courseId) && StringUtil.isNotNull(etPeopleGroupsub.getText().toString().trim()))
            tvOkGroupsub.setEnabled(true);
        else
            tvOkGroupsub.setEnabled(false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restyles the layout's initial card caption with the same spans used for the fetched
        // count.
        tvCardGroupsub.setText(getSpanText(tvCardGroupsub.getText().toString()));

    }

    /**
     * Styles the text in two parts: indices 0 to 2 at 42 px in dark grey and index 4 to the end at
     * 36 px in light grey, leaving index 3 (the newline in captions like "会员卡\n3张可用…") unstyled.
     * The content needs at least four characters for these ranges.
     */
    public SpannableString getSpanText(String content) {
        SpannableString spannableString = new SpannableString(content);
        AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(42);
        spannableString.setSpan(ss1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2E2F33"));
        spannableString.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        AbsoluteSizeSpan ss2 = new AbsoluteSizeSpan(36);
        spannableString.setSpan(ss2, 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#AAADB5"));
        spannableString.setSpan(foregroundColorSpan1, 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    /**
     * Single click handler for the card option, course row, member row and submit view, dispatched
     * on view id.
     */
    @OnClick({R.id.rb_card_groupsub, R.id.rl_course_groupsub, R.id.tv_ok_groupsub, R.id.rl_member_groupsub})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rb_card_groupsub:
                // A member is required first because the card list is fetched per memberId.
                rlNumGroupsub.clearFocus();
                if (memberId != 0) {
                    showCardPop();
                } else
                    ToastUtil.showShort(context, "请选择会员");
                break;
            // Both choosers use request code 2 and pass type 2; onActivityResult tells them apart
            // by the result code, 201 for a member and 202 for a course.
            case R.id.rl_course_groupsub:
                Bundle bundle=new Bundle();
                bundle.putInt("type",2);
                UIManager.turnToActForresult(getActivity(),ChooseGCourseActivity.class,2,bundle);
                break;
            case R.id.rl_member_groupsub:
                Bundle bundle1=new Bundle();
                bundle1.putInt("type",2);
                UIManager.turnToActForresult(getActivity(),ChooseMemberActivity.class,2,bundle1);
                break;
            // Checks run in order member, course, head count, then card, and the first failure
            // shows its toast and stops; a card is only demanded while the card option is checked.
            case R.id.tv_ok_groupsub:
                //下单
                if (memberId == 0) {
                    ToastUtil.showShort(context, "请选择会员");
                    return;
                }
                if (courseId.equals("")) {
                    ToastUtil.showShort(context, "请选择课程");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPeopleGroupsub.getText().toString().trim())) {
                    ToastUtil.showShort(context, "请填写预约人数");
                    return;
                }
                if (rbCardGroupsub.isChecked()&&orderCardId == 0) {
                    ToastUtil.showShort(context, "请选择会员卡");
                    return;
                }
                // Disabled before the request so a second tap cannot place a duplicate order;
                // onError re-enables it.
                tvOkGroupsub.setEnabled(false);
                confirmOrder();
                break;
        }
    }

    /**
     * Each call inflates a fresh popup and list view, dims the screen behind it and fetches the
     * member's cards into that new list.
     */
    private void showCardPop() {
        rbCardGroupsub.setChecked(true);
        //显示黑色半透明背景
        rlBlackBg.setVisibility(View.VISIBLE);
        //设置contentView
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_member_card, null);
        lv_subtime = contentView.findViewById(R.id.lv_subtime);
        final TextView cancelView = contentView.findViewById(R.id.tv_cancel_card);
        final TextView okView = contentView.findViewById(R.id.tv_ok_card);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Every way of closing the popup, including cancel and outside taps, removes the
                // dim background here.
                rlBlackBg.setVisibility(View.GONE);
            }
        });
        // Load mode 0 makes getCardList attach its adapter to the list inflated just above.
        getCardList(0);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm keeps the chosen card only if its status is 1; any other status, or no
                // choice, leaves orderCardId at 0. Example: selectCard 2 with status 1 copies item
                // 2's orderCardId.
                popupWindow.dismiss();
                if (mapsBeanList != null && mapsBeanList.size() > 0) {
                    // no card chosen yet counts as no usable card
                    if (selectCard != -1 && mapsBeanList.get(selectCard).getCardStatus() == 1) {
                        orderCardId = mapsBeanList.get(selectCard).getOrderCardId();
                    } else
                        orderCardId = 0;
                } else
                    ToastUtil.showShort(context, "暂无可用会员卡");

                // Re-evaluates submit because orderCardId may have just changed without any
                // watched text changing.
                cardOrderEnable();
            }
        });
    }

    // 下单
    private void confirmOrder() {
        // Order request: the product is the chosen course, payType is fixed at 4 and the head
        // count is sent as the trimmed text, not a number.
        JSONObject object = new JSONObject();
        try {
            object.put("productId", courseId);
            object.put("memberId", memberId);
            object.put("payType", 4);
            object.put("num", etPeopleGroupsub.getText().toString().trim());
            OkGo.<String>post(Urls.GROUP_CARDSUB).tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(object.toString())
                    .execute(new StringCallback<String>(activity, false) {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                            // An empty body skips payment, so the submit view stays disabled until
                            // another edit re-runs cardOrderEnable.
                            if (StringUtil.isNotNull(response.body())) {
                                GroupSubOrderBean groupSubOrderBean=new Gson().fromJson(response.body(),GroupSubOrderBean.class);
                                toPay(groupSubOrderBean);


                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Restores the submit view disabled in onViewClicked so the user can
                            // retry after a failed order.
                            tvOkGroupsub.setEnabled(true);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Payment request combining the order response (contact, pay type, product, order id,
     * quantity, member price) with the local memberId and orderCardId, which is 0 when no card was
     * confirmed.
     */
    private void toPay(GroupSubOrderBean body) {

        JSONObject object = new JSONObject();
        try {
            object.put("productType", 4);
            object.put("memberId", memberId);
            object.put("mobile", body.getLinkPhone());
            object.put("memberName", body.getLinkMan());
            object.put("payType",body.getPayType());
            object.put("authCode", "");
            object.put("deviceInfo", "");
            object.put("memo", "");
            object.put("productName", body.getProductName());
            object.put("orderId", body.getOrderId());
            object.put("productNum",body.getOrderNum());
            object.put("orderCardId", orderCardId);
            object.put("orderMoney", body.getMemPrice());

            OkGo.<String>post(Urls.PAYSUBMIT).tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(object.toString())
                    .execute(new StringCallback<String>(activity, true) {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                            ToastUtil.showShort(context,"预约成功！");
                            // Resets the form before the activity finishes, then notifies EventBus
                            // subscribers through EventLoginNew.
                            clearInfo();
                            activity.finish();
                            EventBus.getDefault().post(new EventLoginNew());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Only request code 2 is handled; result 201 carries a serialized member under "memberBean"
     * and 202 a serialized course under "course".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==2){
            if(resultCode==201){
                memberBean= (MemberListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("memberBean");
                memberId=memberBean.getId();
                selectCard = -1;
                // A new member invalidates any card picked for the previous one, so both the index
                // and the card id are cleared before refetching.
                orderCardId=0;
                tvMemberGroup.setText(memberBean.getFull_name());
                tvMemberGroup.setTextColor(getResources().getColor(R.color.FF2E2F33));
                // Mode 1 refreshes the count caption and stored list without a popup list view.
                getCardList(1);
            }else if(resultCode==202){
                courseBean= (GroupCourseListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("course");
                courseId=courseBean.getId();
                tvCourseGroup.setText(courseBean.getCourseName());
                tvCourseGroup.setTextColor(getResources().getColor(R.color.FF2E2F33));
                rlCourseinfo.setVisibility(View.VISIBLE);
                viewcourse.setVisibility(View.GONE);
                tvCoachnameSmallbuy.setText(courseBean.getCoachName());
                // Shown as booked over capacity, for example "5/20".
                tvSunnumSmallbuy.setText(courseBean.getOrderNum()+"/"+courseBean.getPeopleNum());
                tvSitenameSmallbuy.setText(courseBean.getSiteName());
                // The time line is written only when date, start and end are all present;
                // otherwise the view keeps its earlier text.
                if(StringUtil.isNotNull(courseBean.getTime())&&StringUtil.isNotNull(courseBean.getStartTime())&&StringUtil.isNotNull(courseBean.getEndTime()))
                    tvTimeSmallbuy.setText(courseBean.getTime()+" "+courseBean.getStartTime()+"-"+courseBean.getEndTime());
                tvEverymoneySmallbuy.setText(courseBean.getSalePrice()+"元/节");

            }

        }
    }

    /**
     * Fetches up to 100 cards of type 1 for memberId from page 0 with the stored token. Load mode
     * 0 means the popup is open and its list must receive the adapter; any other value only
     * updates the caption and stored list.
     */
    private void getCardList(int load) {
        OkGo.<String>get(Urls.MEMBERCARD_LIST).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", 0)
                .params("size", 100)
                .params("memberId", memberId)
                .params("cardType", 1)
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        cardListBean = gson.fromJson(response.body(), CardListBean.class);
                        pageBean = cardListBean.getPage();
                        //会员卡
                        tvCardGroupsub.setText(getSpanText("会员卡\n" + pageBean.getTotalElements() + "张可用，选择会员卡 >"));

                        //数据
                        final MemberCardsAdapter memberCardsAdapter = new MemberCardsAdapter(context);
                        // A positive total checks the card option and keeps the returned list as
                        // mapsBeanList, which selectCard indexes.
                        if (pageBean.getTotalElements() > 0) {
                            rbCardGroupsub.setChecked(true);
                            mapsBeanList = cardListBean.get_embedded().getHashMaps();
                            memberCardsAdapter.setData(mapsBeanList);
                            if (load == 0)
                                lv_subtime.setAdapter(memberCardsAdapter);
                            // Re-marks the previously chosen card on the fresh list so the popup
                            // shows the earlier choice.
                            if (selectCard != -1)
                                mapsBeanList.get(selectCard).setChoose(true);
                            // Single-choice toggle: tapping a different card clears the old flag
                            // and marks the new one, and tapping the chosen card again keeps it
                            // chosen.
                            memberCardsAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                                    if (selectCard != position) {
                                        if (selectCard != -1) {
                                            mapsBeanList.get(selectCard).setChoose(false);
                                        }
                                        mapsBeanList.get(position).setChoose(true);
                                        selectCard = position;
                                    }
                                    memberCardsAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // With no cards the open popup's list is emptied and mapsBeanList
                            // keeps whatever the last non-empty response set.
                            if (load == 0)
                                lv_subtime.setAdapter(null);
                            ToastUtil.showShort(context, "暂无可用会员卡");
                        }
                    }
                });
    }
    /**
     * Returns selection state and views to the unpicked defaults used by cardOrderEnable; mParam1,
     * mParam2 and the member row's clickability are left as they are.
     */
    private void clearInfo() {
        //全局变量的清零
        courseId="";
        orderCardId=0;
        selectCard = -1;
        memberId = 0;



        tvMemberGroup.setText("请选择");
        tvMemberGroup.setTextColor(getResources().getColor(R.color.AAADB5));
        tvCourseGroup.setText("请选择");
        tvCourseGroup.setTextColor(getResources().getColor(R.color.AAADB5));
        etPeopleGroupsub.setText("");
        rbCardGroupsub.setChecked(false);
        rlCourseinfo.setVisibility(View.GONE);
        tvCoachnameSmallbuy.setText("");
        tvSunnumSmallbuy.setText("");
        tvSitenameSmallbuy.setText("");
        tvTimeSmallbuy.setText("");
        tvEverymoneySmallbuy.setText("");
        // Writes a zero count through the same spans so the caption matches a member with no
        // cards.
        tvCardGroupsub.setText(getSpanText("会员卡\n" + 0 + "张可用，选择会员卡 >"));

    }
}
