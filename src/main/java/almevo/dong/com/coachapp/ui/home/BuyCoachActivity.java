/*
 * Collects a coach-course sale on one form, checks it, and posts it as JSON. Member, course and
 * salesperson come back from picker activities through onActivityResult. Picking a course triggers
 * getCourseDetail, which loads the unit price and the course's coaches. refreshTotal recomputes
 * the shown total from the count, reduction and donation fields whenever they change or a price
 * arrives. The start date and the chosen coaches come from a time picker and a multi-select popup.
 * Confirm runs a chain of checks, then confirmOrder sends the order and passes the reply to
 * ConfirmOrderActivity.
 */
package almevo.dong.com.coachapp.ui.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.CoachListMutiAdapter;
import almevo.dong.com.coachapp.adapter.home.CoachSelectListAdapter;
import almevo.dong.com.coachapp.bean.home.ClassCoachListBean;
import almevo.dong.com.coachapp.bean.home.CoachBuyBean;
import almevo.dong.com.coachapp.bean.home.CoachCourseListBean;
import almevo.dong.com.coachapp.bean.home.CoachOrderBean;
import almevo.dong.com.coachapp.bean.home.MemberListBean;
import almevo.dong.com.coachapp.bean.home.SaleMenBean;
import almevo.dong.com.coachapp.constants.Urls;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.NoSlidingGridView;

/**
 * Sells a coach-course package: pick a member, a coach course, its coaches (all of them or some),
 * a start date and a salesperson, then set the count, donated classes, reduction and a memo. The
 * total is kept in step with the count and reduction fields; confirming places the order and
 * opens the order confirmation.
 */
public class BuyCoachActivity extends BaseActivity {
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tv_member_buycoach)
    TextView tvMemberBuycoach;
    @BindView(R.id.rl_member_buycoach)
    RelativeLayout rlMemberBuycoach;
    @BindView(R.id.tv_course_buycoach)
    TextView tvCourseBuycoach;
    @BindView(R.id.rl_course_buycoach)
    RelativeLayout rlCourseBuycoach;
    @BindView(R.id.et_num_buycoach)
    EditText etNumBuycoach;
    @BindView(R.id.tv_date_buycoach)
    TextView tvDateBuycoach;
    @BindView(R.id.rl_date_buycoach)
    RelativeLayout rlDateBuycoach;
    @BindView(R.id.rb_point_buycoach)
    RadioButton rbPointBuycoach;
    @BindView(R.id.rb_all_buycoach)
    RadioButton rbAllBuycoach;
    @BindView(R.id.rg_buycoach)
    RadioGroup rgBuycoach;
    @BindView(R.id.tv_coach_buycoach)
    TextView tvCoachBuycoach;
    @BindView(R.id.rl_coach_buycoach)
    RelativeLayout rlCoachBuycoach;
    @BindView(R.id.et_donate_buycoach)
    EditText etDonateBuycoach;
    @BindView(R.id.et_reduce_buycoach)
    EditText etReduceBuycoach;
    @BindView(R.id.tv_sale_buycoach)
    TextView tvSaleBuycoach;
    @BindView(R.id.rl_sale_buycoach)
    RelativeLayout rlSaleBuycoach;
    @BindView(R.id.tv_total1_buycoach)
    TextView tvTotal1Buycoach;
    @BindView(R.id.tv_total_buycoach)
    TextView tvTotalBuycoach;
    @BindView(R.id.tv_confirm_buycoach)
    TextView tvConfirmBuycoach;
    @BindView(R.id.rl_courseinfo)
    RelativeLayout rlCourseinfo;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.et_memo_buycoach)
    EditText etMemoBuycoach;
    @BindView(R.id.sv_coachbuy)
    ScrollView svCoachbuy;
    @BindView(R.id.rb_card_buycoach)
    RadioButton rbCardBuycoach;
    @BindView(R.id.rb_passport_buycoach)
    RadioButton rbPassportBuycoach;
    @BindView(R.id.rg_cardtype_buycoach)
    RadioGroup rgCardtypeBuycoach;
    @BindView(R.id.tv_duration_buycoach)
    TextView tvDurationBuycoach;
    @BindView(R.id.tv_price_buycoach)
    TextView tvPriceBuycoach;
    @BindView(R.id.gv_coachList_buycoach)
    NoSlidingGridView gvCoachListBuycoach;
    @BindView(R.id.rl_coachlist_buycoach)
    RelativeLayout rlCoachlistBuycoach;
    @BindView(R.id.viewcoach)
    View viewcoach;
    @BindView(R.id.tv_total_buycoach1)
    TextView tvTotalBuycoach1;
    @BindView(R.id.viewcourse)
    View viewcourse;

    /**
     * Ids of the picked salesperson and member. 0 means nothing has been picked yet, and the
     * confirm checks rely on that.
     */
    private long saleUser, memberId;
    /**
     * The picker results are kept whole so that their names can be shown. Only their ids go into
     * the order.
     */
    private MemberListBean.EmbeddedBean.HashMapsBean memberBean;
    private CoachCourseListBean.EmbeddedBean.HashMapsBean courseBean;
    private SaleMenBean.EmbeddedBean.SysUserVoesBean saleUserBean;
    /**
     * Id of the chosen course. It is empty until the course picker returns, and it is used both in
     * the detail URL and as classId in the order.
     */
    private String courseId = "";
    /**
     * Start date in yyyy-MM-dd form; empty until one is picked.
     */
    private String startDate = "";
    /**
     * Price of one class; -1 until the course detail has arrived.
     */
    private double singlePrice = -1;
    /**
     * The latest course detail reply. coachList and singlePrice are taken from it.
     */
    private ClassCoachListBean classCoachListBean;
    /**
     * All coaches of the chosen course, and the ones picked in the coach popup.
     */
    private ArrayList<CoachBuyBean.OrderListBean.CoachListBean> coachList = new ArrayList<>();
    private ArrayList<CoachBuyBean.OrderListBean.CoachListBean> selectCoachList = new ArrayList<>();
    private CoachSelectListAdapter coachSelectListAdapter;
    /**
     * The most recent coach popup. The ok and cancel handlers dismiss it through this field.
     */
    private PopupWindow popupWindow;
    /**
     * Kept as a field because the custom layout's buttons, created inside the builder, call back
     * into the picker after build().
     */
    private TimePickerView pvTime;
    /**
     * Always two decimals, for example 1300 becomes 1300.00 and 0.5 becomes 0.50. It formats the
     * shown total and both prices sent with the order.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coach);
        // Binding has to happen before initListener, which uses the bound fields and reads
        // rbPointBuycoach's state.
        ButterKnife.bind(this);
        coachSelectListAdapter = new CoachSelectListAdapter(this);
        gvCoachListBuycoach.setAdapter(coachSelectListAdapter);
        initListener();
    }

    private void initListener() {
        // Count and reduction both change the total; the donated classes change the class count.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshTotal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Each keystroke in any of the three fields runs refreshTotal, so the reduction toast can
        // appear once per character while a too-large value is typed.
        etNumBuycoach.addTextChangedListener(totalWatcher);
        etReduceBuycoach.addTextChangedListener(totalWatcher);
        etDonateBuycoach.addTextChangedListener(totalWatcher);

        //指定教练时才显示教练选择
        rgBuycoach.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showCoachRows(checkedId == R.id.rb_point_buycoach);
            }
        });
        // Applies the radio group's starting state, because the change listener fires only on
        // later changes.
        showCoachRows(rbPointBuycoach.isChecked());
    }

    /**
     * The coach row and its divider follow the point choice. The grid of picked coaches also needs
     * at least one coach picked, so it stays hidden until the popup returns a selection.
     */
    private void showCoachRows(boolean point) {
        rlCoachBuycoach.setVisibility(point ? View.VISIBLE : View.GONE);
        viewcoach.setVisibility(point ? View.VISIBLE : View.GONE);
        rlCoachlistBuycoach.setVisibility(point && selectCoachList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Total = price x count - reduction. A reduction that is not smaller than price x count is
     * ignored with a toast, as on the small-group screen. The class count adds the donated
     * classes to the bought ones.
     */
    private void refreshTotal() {
        String num = etNumBuycoach.getText().toString().trim();
        String reduce = etReduceBuycoach.getText().toString().trim();
        String donate = etDonateBuycoach.getText().toString().trim();
        // An empty count or donation counts as 0. A count of 10 with 2 donated shows 12 classes in
        // total.
        int buyNum = StringUtil.isNotNull(num) ? Integer.parseInt(num) : 0;
        int donateNum = StringUtil.isNotNull(donate) ? Integer.parseInt(donate) : 0;
        tvTotalBuycoach1.setText("共" + (buyNum + donateNum) + "节");
        // Without a positive count or a loaded price the total reads 0.00. The class count above
        // has already been updated either way.
        if (buyNum <= 0 || singlePrice == -1) {
            tvTotalBuycoach.setText("0.00");
            return;
        }
        // Example: with a price of 150 and a count of 10 the gross is 1500. A reduction of 200
        // gives 1300.00, while a reduction of 1500 or more leaves 1500.00 and shows the toast.
        double total = singlePrice * buyNum;
        if (StringUtil.isNotNull(reduce) && Double.parseDouble(reduce) > 0) {
            if (Double.parseDouble(reduce) < total) {
                total = total - Double.parseDouble(reduce);
            } else {
                ToastUtil.showShort(BuyCoachActivity.this, "减免金额不能大于总价");
            }
        }
        tvTotalBuycoach.setText(decimalFormat.format(total));
    }

    @OnClick({R.id.iv_scan_back, R.id.rl_member_buycoach, R.id.rl_course_buycoach, R.id.rl_date_buycoach, R.id.rl_coach_buycoach, R.id.rl_sale_buycoach, R.id.tv_confirm_buycoach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.rl_member_buycoach:
                Bundle bundle = new Bundle();
                // Every picker receives type 4; the course and salesperson pickers also get the
                // buycoach flag.
                bundle.putInt("type", 4);
                // All three pickers use request code 1. onActivityResult tells their replies apart
                // by result code.
                UIManager.turnToActForresult(this, ChooseMemberActivity.class, 1, bundle);
                break;
            case R.id.rl_course_buycoach:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 4);
                bundle1.putInt("buycoach", 0);
                UIManager.turnToActForresult(this, ChooseCourseActivity.class, 1, bundle1);
                break;
            case R.id.rl_date_buycoach:
                showDatePop();
                break;
            case R.id.rl_coach_buycoach:
                // The coach list comes with the course detail, so the popup is refused until a
                // course has been chosen.
                if (StringUtil.isNullOrEmpty(courseId)) {
                    ToastUtil.showShort(this, "请先选择课程");
                } else {
                    showCoachPop();
                }
                break;
            case R.id.rl_sale_buycoach:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("buycoach", 0);
                bundle2.putInt("type", 4);
                UIManager.turnToActForresult(this, ChooseCoachActivity.class, 1, bundle2);
                break;
            case R.id.tv_confirm_buycoach:
                // The checks follow the order of the form and stop at the first failure, each with
                // its own toast. No request is made unless every check passes.
                if (memberId == 0) {
                    ToastUtil.showShort(this, "请选择会员");
                    return;
                }
                if (StringUtil.isNullOrEmpty(courseId)) {
                    ToastUtil.showShort(this, "请选择课程");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etNumBuycoach.getText().toString().trim())
                        || Integer.parseInt(etNumBuycoach.getText().toString().trim()) <= 0) {
                    ToastUtil.showShort(this, "请输入购买节数");
                    return;
                }
                // A course whose detail has not arrived, or arrived without a price, cannot be
                // ordered, because the price is needed for orderPrice.
                if (singlePrice == -1) {
                    ToastUtil.showShort(this, "请等待课程价格加载");
                    return;
                }
                String reduceText = etReduceBuycoach.getText().toString().trim();
                // This is the same limit refreshTotal applies: a reduction equal to or above price
                // times count is refused here, so it is never sent.
                if (StringUtil.isNotNull(reduceText) && Double.parseDouble(reduceText) > 0
                        && Double.parseDouble(reduceText) >= singlePrice * Integer.parseInt(etNumBuycoach.getText().toString().trim())) {
                    ToastUtil.showShort(this, "减免金额不能大于总价");
                    return;
                }
                if (StringUtil.isNullOrEmpty(startDate)) {
                    ToastUtil.showShort(this, "请选择开始日期");
                    return;
                }
                // Only the point choice needs picked coaches. With all coaches, confirmOrder sends
                // every coach of the course.
                if (rbPointBuycoach.isChecked() && selectCoachList.size() == 0) {
                    ToastUtil.showShort(this, "请选择教练");
                    return;
                }
                if (saleUser == 0) {
                    ToastUtil.showShort(this, "请选择销售人员");
                    return;
                }
                confirmOrder();
                break;
        }
    }

    /**
     * 教练课下单
     * <p>
     * classType （签单课程类型）1：教练课
     * memberId（会员ID）
     * classId（教练课ID）
     * buyNum（购买节数）
     * giveNum（赠送节数）
     * startTime（开始日期）
     * coachIds（教练ID，逗号分隔：指定教练为所选教练，全部教练为课程的所有教练）
     * orderPrice（订单金额）
     * saleUser（销售人员ID）
     * papersType（证件类型 0：身份证 1：护照）
     * papersNumber（证件号）
     * reductionPrice（减免金额）
     * memo （备注）
     */
    private void confirmOrder() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Each id is followed by a comma, so ids 7 and 9 give "7,9,".
            String coachIds = "";
            // With all coaches chosen this is the list from the course detail. The singlePrice
            // check above ensures a detail reply has been received.
            ArrayList<CoachBuyBean.OrderListBean.CoachListBean> coaches = rbPointBuycoach.isChecked() ? selectCoachList : coachList;
            for (int i = 0; i < coaches.size(); i++) {
                coachIds = coachIds + coaches.get(i).getId() + ",";
            }
            String donate = etDonateBuycoach.getText().toString().trim();
            jsonObject.put("classType", 1);
            jsonObject.put("memberId", memberId);
            jsonObject.put("classId", courseId);
            jsonObject.put("buyNum", etNumBuycoach.getText().toString().trim());
            // An empty donation field is sent as "0".
            jsonObject.put("giveNum", StringUtil.isNotNull(donate) ? donate : "0");
            jsonObject.put("startTime", startDate);
            jsonObject.put("coachIds", coachIds);
            // orderPrice is the gross amount, count times unit price, before any reduction.
            jsonObject.put("orderPrice", decimalFormat.format(Integer.parseInt(etNumBuycoach.getText().toString().trim()) * singlePrice));
            jsonObject.put("saleUser", saleUser);
            // The passport button sends "1". Any other state, including no choice, sends "0".
            jsonObject.put("papersType", rbPassportBuycoach.isChecked() ? "1" : "0");
            jsonObject.put("papersNumber", "");
            String reduce = etReduceBuycoach.getText().toString().trim();
            // The reduction is sent on its own with two decimals, for example 200 becomes 200.00
            // and an empty field becomes 0.00.
            jsonObject.put("reductionPrice", decimalFormat.format(StringUtil.isNotNull(reduce) ? Double.parseDouble(reduce) : 0));
            jsonObject.put("memo", etMemoBuycoach.getText().toString().trim());

            OkGo.<String>post(Urls.COACH_COURSE_BUY)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(this, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A reply with an empty body shows nothing and does not move on to the
                            // confirmation screen.
                            if (StringUtil.isNotNull(response.body())) {
                                Gson gson = new Gson();
                                CoachOrderBean coachOrderBean = gson.fromJson(response.body(), CoachOrderBean.class);
                                ToastUtil.showShort(BuyCoachActivity.this, "下单成功！");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("coachOrder", coachOrderBean);
                                // The parsed order travels as a Serializable extra, so
                                // CoachOrderBean has to stay serializable.
                                UIManager.turnToAct(BuyCoachActivity.this, ConfirmOrderActivity.class, bundle);
                            }
                        }
                    });
        } catch (JSONException e) {
            // If building the JSON fails, the exception is only printed and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 获取课程详情：时长、单价和课程的教练
     */
    private void getCourseDetail() {
        // courseId is appended directly to the detail URL path.
        OkGo.<String>get(Urls.COACH_COURSE_DETAIL + courseId)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            classCoachListBean = gson.fromJson(response.body(), ClassCoachListBean.class);
                            // The raw body is checked for the key text before the getter is used.
                            // Without coachList the course gets an empty list, so all coaches
                            // would send an empty coachIds.
                            coachList = response.body().contains("coachList") ? classCoachListBean.getCoachList() : new ArrayList<CoachBuyBean.OrderListBean.CoachListBean>();
                            // Without stCoachClass the duration and price labels keep their old
                            // text and singlePrice stays -1, as reset by the course change, so
                            // confirm stays blocked.
                            if (response.body().contains("stCoachClass")) {
                                tvDurationBuycoach.setText(classCoachListBean.getStCoachClass().getDuration() + "分钟");
                                tvPriceBuycoach.setText(classCoachListBean.getStCoachClass().getSinglePrice() + "元/节");
                                String price = classCoachListBean.getStCoachClass().getSinglePrice();
                                // An empty price leaves -1, which both refreshTotal and the
                                // confirm check treat as not yet loaded.
                                singlePrice = StringUtil.isNotNull(price) ? Double.parseDouble(price) : -1;
                            }
                            // Recomputes once the price is known, so a count typed before the
                            // reply now gets priced.
                            refreshTotal();
                        }
                    }
                });
    }

    //自定义弹框-选择教练（多选）
    private void showCoachPop() {
        // Dims the screen behind the popup. The dismiss listener hides the dim background again,
        // whether the popup closes by a button or by a touch outside.
        rlBlackBg.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_coach_list, null);
        ListView lv_coachlist = contentView.findViewById(R.id.lv_coachlist);
        TextView cancel = contentView.findViewById(R.id.tv_cancel_card);
        TextView ok = contentView.findViewById(R.id.tv_ok_card);
        TextView title = contentView.findViewById(R.id.tv_duration_timedialog);
        title.setText("选择教练");
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        // A new adapter starts with an empty selection, so the coaches already picked are
        // checked again by position.
        CoachListMutiAdapter coachListMutiAdapter = new CoachListMutiAdapter(this, coachList);
        // contains() matches with equals(). When coachList has been replaced by a newer reply,
        // only coaches that compare equal to earlier picks are checked again.
        for (int i = 0; i < coachList.size(); i++) {
            if (selectCoachList.contains(coachList.get(i))) {
                CoachListMutiAdapter.isSelected.put(i, true);
            }
        }
        lv_coachlist.setAdapter(coachListMutiAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The selection is rebuilt from scratch, using the adapter's static isSelected
                // map: a position counts as picked whenever the map has an entry for it. Cancel
                // never reaches this, so the old selection is kept.
                selectCoachList = new ArrayList<>();
                for (int i = 0; i < coachList.size(); i++) {
                    if (CoachListMutiAdapter.isSelected.containsKey(i)) {
                        selectCoachList.add(coachList.get(i));
                    }
                }
                showSelectCoach();
            }
        });
    }

    private void showSelectCoach() {
        // The grid, the count label and the row visibility are updated together, so all three
        // match selectCoachList after every change.
        coachSelectListAdapter.setData(selectCoachList);
        if (selectCoachList.size() > 0) {
            tvCoachBuycoach.setText("已选" + selectCoachList.size() + "位");
            tvCoachBuycoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
        } else {
            tvCoachBuycoach.setText("请选择");
            tvCoachBuycoach.setTextColor(getResources().getColor(R.color.AAADB5));
        }
        showCoachRows(rbPointBuycoach.isChecked());
    }

    //选择开始日期
    private void showDatePop() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar selectedDate = Calendar.getInstance();
            // Reopening the picker starts on the date already chosen. Otherwise it starts on
            // today.
            if (StringUtil.isNotNull(startDate)) {
                selectedDate.setTime(sf.parse(startDate));
            }
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Stored in the same yyyy-MM-dd pattern that is parsed above, so a later
                    // reopen can read it back.
                    startDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tvDateBuycoach.setText(startDate);
                    tvDateBuycoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                }
            }).setLayoutRes(R.layout.dialog_date_learn, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView cancelTv = v.findViewById(R.id.tv_cancel_card);
                    TextView okTv = v.findViewById(R.id.tv_ok_card);
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvTime.dismiss();
                        }
                    });
                    okTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData passes the wheel's current date to onTimeSelect before
                            // the picker closes. Cancel closes it without this, so the earlier
                            // date is kept.
                            pvTime.returnData();
                            pvTime.dismiss();
                        }
                    });
                }
            }).setLineSpacingMultiplier(2).setDate(selectedDate).build();
            pvTime.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three pickers are started with request code 1: 401 is a member, 402 a course and
        // 403 a salesperson.
        if (requestCode == 1) {
            if (resultCode == 401) {
                // data is read without a null check, so each picker has to return an intent along
                // with these result codes.
                memberBean = (MemberListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("memberBean");
                tvMemberBuycoach.setText(memberBean.getFull_name());
                tvMemberBuycoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                memberId = memberBean.getId();
            } else if (resultCode == 402) {
                courseBean = (CoachCourseListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("course");
                tvCourseBuycoach.setText(courseBean.getCoachName());
                tvCourseBuycoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                courseId = courseBean.getId();
                // The old price is dropped and the total recomputed at once, so the previous
                // course's price never prices the new one while its detail loads.
                singlePrice = -1;
                refreshTotal();
                // The course info row appears once a course is chosen, and the divider it replaces
                // is hidden.
                rlCourseinfo.setVisibility(View.VISIBLE);
                viewcourse.setVisibility(View.GONE);
                // The coaches belong to the course, so a new course drops the picked ones.
                selectCoachList = new ArrayList<>();
                showSelectCoach();
                getCourseDetail();
            } else if (resultCode == 403) {
                // The salesperson picker is ChooseCoachActivity, and it returns its result under
                // the "coach" key.
                saleUserBean = (SaleMenBean.EmbeddedBean.SysUserVoesBean) data.getSerializableExtra("coach");
                tvSaleBuycoach.setText(saleUserBean.getFullName());
                tvSaleBuycoach.setTextColor(getResources().getColor(R.color.FF2E2F33));
                saleUser = saleUserBean.getId();
            }
        }
    }
}
