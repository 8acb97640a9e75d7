/*
 * Lets a user build a single-purchase group-course order and send it to the server. Three picker
 * screens are started for a result to supply the member, the course and the salesperson. Picking a
 * course fetches its details, which fill the course panel, set the unit price and prefill the
 * quantity. Two text watchers recompute the shown total from quantity, unit price and reduction
 * whenever either field changes. The confirm button validates the choices and posts the order as
 * JSON, then opens the confirmation screen with the parsed reply. The ids and price set in
 * onActivityResult and getCourseDetail are the state that the watchers and the order read.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.ClassSmallListBean;
import almevo.dong.com.coachapp.bean.home.CoachCourseListBean;
import almevo.dong.com.coachapp.bean.home.CoachOrderBean;
import almevo.dong.com.coachapp.bean.home.MemberListBean;
import almevo.dong.com.coachapp.bean.home.SaleMenBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * Screen for placing a single ("散单") group-course order; views are injected by ButterKnife in
 * onCreate, so none of the bound fields may be touched before bind runs.
 */
public class BuySmallActivity extends BaseActivity {
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_member_buysmall)
    RelativeLayout rlMemberBuysmall;
    @BindView(R.id.rl_course_buysmall)
    RelativeLayout rlCourseBuysmall;
    @BindView(R.id.rl_sale_buysmall)
    RelativeLayout rlSaleBuysmall;
    @BindView(R.id.tv_member_buysmall)
    TextView tvMemberBuysmall;
    @BindView(R.id.tv_course_buysmall)
    TextView tvCourseBuysmall;
    @BindView(R.id.tv_sale_buysmall)
    TextView tvSaleBuysmall;
    @BindView(R.id.tv_total_buysmall)
    TextView tvTotalBuysmall;
    @BindView(R.id.et_num_buysmall)
    TextView etNumBuysmall;
    @BindView(R.id.et_donate_buysmall)
    EditText etDonateBuysmall;
    @BindView(R.id.et_reduce_buysmall)
    EditText etReduceBuysmall;
    @BindView(R.id.tv_total1_buysmall)
    TextView tvTotal1Buysmall;
    @BindView(R.id.tv_confirm_buysmall)
    TextView tvConfirmBuysmall;
    @BindView(R.id.et_memo_buysmall)
    EditText etMemoBuysmall;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_hour_smallbuy)
    TextView tvHourSmallbuy;
    @BindView(R.id.tv_coachname_smallbuy)
    TextView tvCoachnameSmallbuy;
    @BindView(R.id.tv_leader_smallbuy)
    TextView tvLeaderSmallbuy;
    @BindView(R.id.tv_condition_smallbuy)
    TextView tvConditionSmallbuy;
    @BindView(R.id.tv_duration_smallbuy)
    TextView tvDurationSmallbuy;
    @BindView(R.id.tv_everymoney_smallbuy)
    TextView tvEverymoneySmallbuy;
    @BindView(R.id.tv_time_smallbuy)
    TextView tvTimeSmallbuy;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.viewcourse)
    View viewcourse;
    @BindView(R.id.rl_courseinfo)
    RelativeLayout rlCourseinfo;

    /**
     * Both ids are zero until the matching picker returns; confirm treats zero as "not chosen" and
     * stops with a toast.
     */
    private long saleUser, memberId;
    private MemberListBean.EmbeddedBean.HashMapsBean memberBean;
    private CoachCourseListBean.EmbeddedBean.HashMapsBean courseBean;
    private SaleMenBean.EmbeddedBean.SysUserVoesBean saleUserBean;
    /**
     * Empty until a course is picked; confirm rejects an empty value, and getCourseDetail appends
     * it directly to the detail URL.
     */
    private String courseId = "";
    /**
     * Per-unit sale price taken from the course detail; the watchers skip recomputing while it
     * equals -1, and it stays at its default of zero until a detail reply arrives.
     */
    private double singlePrice;
    /**
     * Last parsed course detail and its coach list, replaced on every successful detail request.
     */
    private ClassSmallListBean classCoachListBean;
    private List<ClassSmallListBean.CoachListBean> coachList;
    /**
     * Formats money with at least one integer digit and exactly two decimals, e.g. 3 becomes
     * "3.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_small);
        ButterKnife.bind(this);
        // Listeners are attached after bind because they reference the injected EditText and
        // TextView fields.
        initListener();
    }

    private void initListener() {
        //减免金额
        etReduceBuysmall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reduction watcher: with price 80, quantity 3 and reduction 50 the total is 240 -
                // 50 = 190, shown as "190.00"; an empty or zero reduction shows the full 240, and
                // an empty or zero quantity shows "0.00".
                if (StringUtil.isNotNull(s.toString())) {
                    if (Integer.parseInt(s.toString()) > 0) {
                        if (StringUtil.isNotNull(etNumBuysmall.getText().toString().trim())) {
                            if (Integer.parseInt(etNumBuysmall.getText().toString().trim()) > 0) {
                                if (singlePrice != -1) {
                                    // The comparison is strict, so a reduction equal to the gross
                                    // total (240 here) is treated as too large: the gross total is
                                    // shown and a toast warns.
                                    if (Double.parseDouble(s.toString().trim().trim()) < singlePrice * Integer.parseInt(etNumBuysmall.getText().toString().trim())) {
                                        tvTotalBuysmall.setText(decimalFormat.format(singlePrice * Integer.parseInt(etNumBuysmall.getText().toString().trim()) - Double.parseDouble(s.toString().trim().trim())) + "");
                                    } else {
                                        tvTotalBuysmall.setText(decimalFormat.format(singlePrice * Integer.parseInt(etNumBuysmall.getText().toString().trim())) + "");
                                        ToastUtil.showShort(BuySmallActivity.this, "减免金额不能大于总价");
                                    }
                                }
                            } else {
                                tvTotalBuysmall.setText("0.00");
                            }
                        } else {
                            tvTotalBuysmall.setText("0.00");
                        }
                    } else {
                        if (StringUtil.isNotNull(etNumBuysmall.getText().toString().trim())) {
                            if (Integer.parseInt(etNumBuysmall.getText().toString().trim()) > 0) {
                                if (singlePrice != -1) {
                                    // These full-total branches prefix a space to the formatted
                                    // amount, unlike the reduced-total branch above.
                                    tvTotalBuysmall.setText(" " + decimalFormat.format(singlePrice * Integer.parseInt(etNumBuysmall.getText().toString().trim())));
                                }
                            } else {
                                tvTotalBuysmall.setText("0.00");
                            }
                        } else {
                            tvTotalBuysmall.setText("0.00");
                        }
                    }

                } else {
                    if (StringUtil.isNotNull(etNumBuysmall.getText().toString().trim())) {
                        if (Integer.parseInt(etNumBuysmall.getText().toString().trim()) > 0) {
                            if (singlePrice != -1) {
                                tvTotalBuysmall.setText(" " + decimalFormat.format(singlePrice * Integer.parseInt(etNumBuysmall.getText().toString().trim())));
                            }
                        } else {
                            tvTotalBuysmall.setText("0.00");
                        }
                    } else {
                        tvTotalBuysmall.setText("0.00");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //散单数量
        etNumBuysmall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Quantity watcher: mirrors the reduction watcher but reads the reduction from the
                // other field, so changing either input yields the same total; it also fires when
                // getCourseDetail writes the quantity.
                if (StringUtil.isNotNull(s.toString())) {
                    if (Integer.parseInt(s.toString()) > 0) {
                        // While the price is -1 the total is left unchanged instead of being
                        // reset.
                        if (singlePrice != -1) {
                            if (StringUtil.isNotNull(etReduceBuysmall.getText().toString().trim())) {
                                if (Double.parseDouble(etReduceBuysmall.getText().toString().trim()) < singlePrice * Integer.parseInt(s.toString().trim())) {
                                    tvTotalBuysmall.setText(decimalFormat.format(singlePrice * Integer.parseInt(s.toString().trim()) - Double.parseDouble(etReduceBuysmall.getText().toString().trim())) + "");
                                } else {
                                    tvTotalBuysmall.setText(decimalFormat.format(singlePrice * Integer.parseInt(s.toString().trim())) + "");
                                    ToastUtil.showShort(BuySmallActivity.this, "减免金额不能大于总价");
                                }
                            } else {
                                // No reduction entered, so the total is simply quantity times
                                // price, e.g. 2 × 80 gives "160.00".
                                tvTotalBuysmall.setText(decimalFormat.format(singlePrice * Integer.parseInt(s.toString().trim())) + "");
                            }
                        }

                    } else {
                        tvTotalBuysmall.setText("0.00");
                    }
                } else {
                    tvTotalBuysmall.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * All three pickers use request code 1; onActivityResult tells their replies apart by result
     * code, not by request code.
     */
    @OnClick({R.id.iv_scan_back, R.id.rl_member_buysmall, R.id.rl_course_buysmall, R.id.rl_sale_buysmall, R.id.tv_confirm_buysmall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.rl_member_buysmall:
                Bundle bundle = new Bundle();
                // Every picker receives "type" 5; the course and coach pickers get an extra flag
                // key as well.
                bundle.putInt("type", 5);
                UIManager.turnToActForresult(this, ChooseMemberActivity.class, 1, bundle);
                break;
            case R.id.rl_course_buysmall:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 5);
                bundle1.putInt("buysmall", 0);
                UIManager.turnToActForresult(this, ChooseCourseActivity.class, 1, bundle1);
                break;
            case R.id.rl_sale_buysmall:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("buycoach", 0);
                bundle2.putInt("type", 5);
                UIManager.turnToActForresult(this, ChooseCoachActivity.class, 1, bundle2);
                break;
            case R.id.tv_confirm_buysmall:
                // Checks run in order member, course, salesperson, quantity, reduction; the first
                // failure shows a toast and returns, so no request is sent.
                if (memberId == 0) {
                    ToastUtil.showShort(this, "请选择会员");
                    return;
                }
                if (StringUtil.isNullOrEmpty(courseId)) {
                    ToastUtil.showShort(this, "请选择课程");
                    return;
                }
                if (saleUser == 0) {
                    ToastUtil.showShort(this, "请选择销售人员");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etNumBuysmall.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入购买数量");
                    return;
                }
                String reduceText = etReduceBuysmall.getText().toString().trim();
                // Only a positive reduction is compared, and it must stay below quantity times
                // price: with price 80 and quantity 2, a reduction of 160 is refused while 159.99
                // passes, matching the watchers' strict test.
                if (StringUtil.isNotNull(reduceText) && Double.parseDouble(reduceText) > 0
                        && Double.parseDouble(reduceText) >= singlePrice * Integer.parseInt(etNumBuysmall.getText().toString().trim())) {
                    ToastUtil.showShort(this, "减免金额不能大于总价");
                    return;
                }
                confirmOrder();
                break;
        }
    }

    /**
     * 散单下单
     * <p>
     * classType （签单课程类型）2：散单
     * memberId（会员ID）
     * classId（	团课ID）
     * buyNum	（购买数量）
     * orderPrice（订单金额）
     * saleUser（销售人员ID）
     * papersType（证件类型）
     * papersNumber（证件号）
     * reductionPrice（减免金额）
     * memo （备注）
     */
    private void confirmOrder() {
        // Builds the order body: the gross price and the reduction are sent as separate formatted
        // strings rather than as a net amount.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("classType", 2);
            jsonObject.put("memberId", memberId);
            jsonObject.put("classId", courseId);
            // The quantity goes out as the trimmed text, not as a number.
            jsonObject.put("buyNum", etNumBuysmall.getText().toString().trim());
            // Gross price is quantity times unit price, e.g. 3 × 80 is sent as "240.00".
            jsonObject.put("orderPrice", decimalFormat.format(Integer.parseInt(etNumBuysmall.getText().toString().trim()) * singlePrice));
            jsonObject.put("saleUser", saleUser);
            // Document type and number are sent as fixed values, "0" and an empty string.
            jsonObject.put("papersType", "0");
            jsonObject.put("papersNumber", "");
            String reduce = etReduceBuysmall.getText().toString().trim();
            // An empty reduction field is sent as "0.00".
            jsonObject.put("reductionPrice", decimalFormat.format(StringUtil.isNotNull(reduce) ? Double.parseDouble(reduce) : 0));
            jsonObject.put("memo", etMemoBuysmall.getText().toString().trim());

            // Posts with the stored token as the Authorization header; tag(this) links the request
            // to this activity in OkGo.
            OkGo.<String>post(Urls.COACH_COURSE_BUY)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(this, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only a non-empty body is parsed; it is passed on under the key
                            // "coachOrder", and this screen stays open beneath the confirmation
                            // screen.
                            if (StringUtil.isNotNull(response.body())) {
                                Gson gson = new Gson();
                                CoachOrderBean coachOrderBean = gson.fromJson(response.body(), CoachOrderBean.class);
                                ToastUtil.showShort(BuySmallActivity.this, "下单成功！");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("coachOrder", coachOrderBean);
                                UIManager.turnToAct(BuySmallActivity.this, ConfirmOrderActivity.class, bundle);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取课程详情
     */
    private void getCourseDetail() {
        // Must run after courseId is set, since the id is concatenated onto the detail URL.
        OkGo.<String>get(Urls.SMALL_COURSE_DETAIL + courseId)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            classCoachListBean = gson.fromJson(response.body(), ClassSmallListBean.class);
                            coachList = classCoachListBean.getCoachList();
                            //总价刷新
                            singlePrice = classCoachListBean.getStGroup().getSalePrice();
                            if (StringUtil.isNotNull(etNumBuysmall.getText().toString().trim())) {
                                if (Integer.parseInt(etNumBuysmall.getText().toString().trim()) > 0) {
                                    // This total ignores any reduction, but the quantity write at
                                    // the end of this method triggers the quantity watcher, which
                                    // recomputes the total with the reduction.
                                    tvTotalBuysmall.setText(decimalFormat.format(singlePrice * Integer.parseInt(etNumBuysmall.getText().toString().trim())) + "");
                                }
                            }
                            // With more than three coaches, only the first three names are shown,
                            // followed by ",...".
                            if (coachList.size() > 3) {
                                tvCoachnameSmallbuy.setText(coachList.get(0).getName() + "," + coachList.get(1).getName() + "," + coachList.get(2).getName() + ",...");
                            } else if (coachList.size() > 0) {
                                // With one to three coaches every name is followed by a comma,
                                // e.g. "A,B,"; an empty list clears the label.
                                String coachs = "";
                                for (int i = 0; i < coachList.size(); i++) {
                                    coachs = coachs + coachList.get(i).getName() + ",";
                                }
                                tvCoachnameSmallbuy.setText(coachs);
                            } else {
                                tvCoachnameSmallbuy.setText("");
                            }
                            tvLeaderSmallbuy.setText(classCoachListBean.getStGroup().getChargeMan());
                            tvHourSmallbuy.setText(classCoachListBean.getStGroup().getGroupNum() + "");
                            // Shows the participant range as "low-high人".
                            tvConditionSmallbuy.setText(classCoachListBean.getStGroup().getLowNum() + "-" + classCoachListBean.getStGroup().getHighNum() + "人");
                            tvEverymoneySmallbuy.setText(classCoachListBean.getStGroup().getSalePrice() + "元");
                            if (StringUtil.isNotNull(classCoachListBean.getStGroup().getStartTime()) && StringUtil.isNotNull(classCoachListBean.getStGroup().getEndTime())) {
                                // Each time value keeps only the text before the first "T", so an
                                // ISO date-time shows as just its date part.
                                tvTimeSmallbuy.setText(classCoachListBean.getStGroup().getStartTime().split("T")[0] + "至" + classCoachListBean.getStGroup().getEndTime().split("T")[0]);
                            } else {
                                tvTimeSmallbuy.setText("");
                            }
                            // The quantity is prefilled with the group number; this setText fires
                            // the quantity watcher, which replaces the total set above.
                            etNumBuysmall.setText(classCoachListBean.getStGroup().getGroupNum() + "");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 501 carries "memberBean", 502 carries "course" and 503 carries "coach"; any
        // other code, or another request code, is ignored.
        if (requestCode == 1) {
            if (resultCode == 501) {
                memberBean = (MemberListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("memberBean");
                tvMemberBuysmall.setText(memberBean.getFull_name());
                memberId = memberBean.getId();
            } else if (resultCode == 502) {
                courseBean = (CoachCourseListBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("course");
                tvCourseBuysmall.setText(courseBean.getGroupName());
                courseId = courseBean.getId();
                // Shows the course detail panel and hides the placeholder view before the detail
                // arrives.
                rlCourseinfo.setVisibility(View.VISIBLE);
                viewcourse.setVisibility(View.GONE);
                // Called after courseId is assigned because the request URL is built from it.
                getCourseDetail();
            } else if (resultCode == 503) {
                saleUserBean = (SaleMenBean.EmbeddedBean.SysUserVoesBean) data.getSerializableExtra("coach");
                tvSaleBuysmall.setText(saleUserBean.getFullName());
                // The chosen coach's id becomes the salesperson id sent as saleUser in the order.
                saleUser = saleUserBean.getId();
            }
        }
    }
}
