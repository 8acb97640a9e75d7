/*
 * Shows the order passed in the intent under "coachOrder", lets the coach override its price in a
 * bottom popup, choose a payment method and, for card payment, a member card, and then posts the
 * payment to the server. onCreate reads the order, and initData fills the fields and fetches the
 * member's cards once without a list view, so the count label and mapsBeanList are ready. Tapping
 * the card radio button opens a second popup, which fetches the cards again and shows them in its
 * ListView. selectCard, mapsBeanList and orderCardId carry the chosen card from that popup to
 * toPay, and cbConfirmorder with tvChangepriceConfirm carry the edited price.
 */
package almevo.dong.com.coachapp.ui.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.MemberCardsAdapter;
import almevo.dong.com.coachapp.bean.home.CardListBean;
import almevo.dong.com.coachapp.bean.home.CoachOrderBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * 订单确认界面
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tv_id_confirmorder)
    TextView tvIdConfirmorder;
    @BindView(R.id.tv_name_confirmorder)
    TextView tvNameConfirmorder;
    @BindView(R.id.tv_num_confirmorder)
    TextView tvNumConfirmorder;
    @BindView(R.id.tv_money_confirmorder)
    TextView tvMoneyConfirmorder;
    @BindView(R.id.cb_confirmorder)
    CheckBox cbConfirmorder;
    @BindView(R.id.tv_total_buycoach)
    TextView tvTotalBuycoach;
    @BindView(R.id.tv_total1_buycoach)
    TextView tvTotal1Buycoach;
    @BindView(R.id.tv_actual_buycoach)
    TextView tvActualBuycoach;
    @BindView(R.id.tv_actual1_buycoach)
    TextView tvActual1Buycoach;
    @BindView(R.id.tv_confirm_buycoach)
    TextView tvConfirmBuycoach;
    @BindView(R.id.rl_changeprice)
    RelativeLayout rlChangeprice;
    @BindView(R.id.rl_paytype)
    RelativeLayout rlPaytype;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.tv_changeprice_confirm)
    TextView tvChangepriceConfirm;
    @BindView(R.id.tv_memo_confirm)
    TextView tvMemoConfirm;

    /**
     * Read from the intent in onCreate; initData uses it without a null check, so the activity
     * must be started with the "coachOrder" extra.
     */
    private CoachOrderBean coachOrder;

    /**
     * Shared by the price popup and the card popup; it holds whichever popup was built last, which
     * is the one the button handlers dismiss.
     */
    private PopupWindow popupWindow;
    private EditText et_changeprice;

    //会员卡
    @BindView(R.id.tv_title_confirmorder)
    TextView tvTitleConfirmorder;
    @BindView(R.id.tv_card_confirmorder)
    TextView tvCardCoachsub;
    @BindView(R.id.rg_confirmorder)
    RadioGroup rgConfirmorder;
    @BindView(R.id.rb_card_confirmorder)
    RadioButton rbCardConfirmorder;
    @BindView(R.id.rb_cash_confirmorder)
    RadioButton rbCashConfirmorder;
    @BindView(R.id.rb_trans_confirmorder)
    RadioButton rbTransConfirmorder;
    @BindView(R.id.ll_orderinfo)
    LinearLayout llOrderinfo;

    private CardListBean cardListBean;
    private CardListBean.PageBean pageBean;
    /**
     * Assigned only when the card popup is built; getCardList touches it only when flag is 0, and
     * only showCardPop passes 0, after assigning this field.
     */
    private ListView lv_subtime;
    private MemberCardsAdapter memberCardsAdapter;

    /**
     * Index into mapsBeanList of the card marked as chosen; -1 means none has been chosen yet.
     */
    private int selectCard = -1;//选择会员卡的index
    /**
     * Replaced on each fetch that returns cards; while it is empty, the card popup is not opened.
     */
    private List<CardListBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();

    private View contentView;
    private long memberId;//学员id
    /**
     * 0 means no card has been confirmed; card payment is refused until the card popup's OK button
     * sets it.
     */
    private long orderCardId;//所选会员卡id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("coachOrder")) {
            coachOrder = (CoachOrderBean) getIntent().getSerializableExtra("coachOrder");
        }
        initData();
        initListener();
    }

    private void initData() {
        // Concatenating with "" turns the numeric id and quantity into text for setText.
        tvIdConfirmorder.setText(coachOrder.getOrderId() + "");
        tvNameConfirmorder.setText(coachOrder.getProductName());
        tvNumConfirmorder.setText(coachOrder.getOrderNum() + "");
        tvMoneyConfirmorder.setText("¥ " + coachOrder.getMemPrice());

        // The total row shows the transaction price, while the amount due and the order's money
        // row show the member price.
        tvTotalBuycoach.setText("¥ " + coachOrder.getTransactionPrice());
        tvActualBuycoach.setText("¥ " + coachOrder.getMemPrice());

        tvMemoConfirm.setText(coachOrder.getOrderMemo());
        memberId = coachOrder.getMemberId();
        // flag 1 loads the count label and mapsBeanList without touching lv_subtime, which does
        // not exist before the card popup is opened.
        getCardList(1);
    }

    //获取会员卡列表
    private void getCardList(final int flag) {
        // Requests the first page of up to 100 cards of card type 1 for this member, so any cards
        // past that single page are never loaded.
        OkGo.<String>get(Urls.MEMBERCARD_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", 0)
                .params("size", 100)
                .params("memberId", memberId)
                .params("cardType", 1)
                .execute(new StringCallback<String>(this, true) {


                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        cardListBean = gson.fromJson(response.body(), CardListBean.class);

                        pageBean = cardListBean.getPage();
                        // The label starts with a 3-character title and a newline, which is the
                        // layout getSpanText's fixed offsets expect.
                        tvCardCoachsub.setText(getSpanText("会员卡\n" + pageBean.getTotalElements() + "张可用，选择会员卡 >"));

                        MemberCardsAdapter memberCardsAdapter = new MemberCardsAdapter(ConfirmOrderActivity.this);
                        // The raw body is checked for "_embedded" first, because Gson leaves
                        // get_embedded() null when that key is missing from the JSON.
                        if (response.body().contains("_embedded")) {
                            if (cardListBean.get_embedded().getHashMaps().size() > 0) {
                                mapsBeanList = cardListBean.get_embedded().getHashMaps();
                                memberCardsAdapter.setData(mapsBeanList);
                                if (flag == 0) {
                                    lv_subtime.setAdapter(memberCardsAdapter);
                                }
                            }
                            memberCardsAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                                    // Keeps at most one card marked: the previous choice is
                                    // cleared before the new one is set. For example, with
                                    // selectCard 2, tapping row 5 unmarks item 2, marks item 5 and
                                    // sets selectCard to 5. Tapping the row already chosen changes
                                    // nothing but the redraw.
                                    if (selectCard != position) {
                                        if (selectCard != -1) {
                                            mapsBeanList.get(selectCard).setChoose(false);
                                        }
                                        mapsBeanList.get(position).setChoose(true);
                                        selectCard = position;
                                    }
                                    // Refers to the adapter created in this callback, not the
                                    // memberCardsAdapter field.
                                    memberCardsAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            if (flag == 0) {
                                lv_subtime.setAdapter(null);
                            }
                            ToastUtil.showShort(ConfirmOrderActivity.this, "暂无可用会员卡");
                        }
                    }
                });
    }

    /**
     * Styles the card label in two parts. Characters 0–2 are set to 42 px in dark grey, and
     * characters from index 4 to the end to 36 px in light grey; index 3, the newline, gets no
     * span. For example, "会员卡\n3张可用，选择会员卡 >" shows a large dark title over a small grey line. The
     * text must be at least 4 characters long, or setSpan throws.
     */
    public SpannableString getSpanText(String text) {
        //需要转换的数据
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new AbsoluteSizeSpan(42), 0, 3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#2E2F33")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(36), 4, msp.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#AAADB5")), 4, msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }

    private void initListener() {
        //点击改价的checkbox
        cbConfirmorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box opens the price dialog every time; unchecking shows the
                // price due (the member price) again.
                if (isChecked) {
                    rlChangeprice.setVisibility(View.VISIBLE);
                    // Clearing the confirmed price makes toPay fall back to the member price until
                    // the coach confirms a new one.
                    tvChangepriceConfirm.setText("");
                    showPopWindow();
                } else {
                    rlChangeprice.setVisibility(View.GONE);
                    tvActualBuycoach.setText(coachOrder.getMemPrice() + "");
                }
            }
        });
    }

    //显示改价dialog
    private void showPopWindow() {
        // The dim background is shown under the popup and hidden again by the dismiss listener.
        rlBlackBg.setVisibility(View.VISIBLE);
        // A new view and popup are built on every call; et_changeprice and popupWindow are
        // overwritten with them.
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_changeprice, null);
        et_changeprice = (EditText) contentView.findViewById(R.id.et_changeprice);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel_changeprice);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok_changeprice);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A non-null background lets the popup be dismissed by an outside touch or the back key,
        // together with setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
                // Hides the keyboard opened for the price field whenever the popup closes, however
                // it was closed.
                showKeyboard(false);
            }
        });
        //给金额输入框限制数字
        listenerMoney();

        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking the box also runs the checkbox listener, which hides the
                // changed-price row. Closing the popup by an outside touch skips this, leaving the
                // box checked with an empty price, and toPay then sends the member price.
                popupWindow.dismiss();
                cbConfirmorder.setChecked(false);
                tvActualBuycoach.setText("¥ " + coachOrder.getMemPrice());
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only check is that the text is not empty; the value is stored with a "¥"
                // prefix, which toPay strips again.
                String price = et_changeprice.getText().toString().trim();
                if (StringUtil.isNotNull(price)) {
                    popupWindow.dismiss();
                    tvChangepriceConfirm.setText("¥" + et_changeprice.getText().toString().trim());
                    tvActualBuycoach.setText("¥ " + et_changeprice.getText().toString().trim());
                } else {
                    ToastUtil.showShort(ConfirmOrderActivity.this, "请输入修改后价格");
                }
            }
        });
    }

    /**
     * 显示键盘
     *
     * @param show
     */
    protected void showKeyboard(boolean show) {
        // Without an input method service there is nothing to show or hide, so the method returns
        // quietly.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            // When a view has focus, the keyboard is shown or hidden for that view; otherwise the
            // keyboard state is toggled with the matching flag.
            if (getCurrentFocus() != null) {
                imm.showSoftInput(getCurrentFocus(), 0);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }
    }

    /**
     * 金额输入框监听
     */
    private void listenerMoney() {
        et_changeprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is allowed, so deleting all digits is not undone.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }

                if (s.toString().contains(".")) {
                    // Keeps at most two decimal places. For "12.345", the dot is at index 2 and 6
                    // − 1 − 2 = 3 is greater than 2, so the text becomes "12.34". setText runs
                    // this watcher again, but on the second pass the check no longer matches.
                    if ((s.length() - 1 - s.toString().indexOf("."))>2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_changeprice.setText(s);
                        et_changeprice.setSelection(s.length());
                    }
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot. "05" is cut back to "0" with
                    // the cursor after it, while "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_changeprice.setText(s.subSequence(0, 1));
                        et_changeprice.setSelection(1);
                        return;
                    }else{
                        if(s.toString().length()==4&&(Double.valueOf(s.toString())<0)){
                            Toast.makeText(ConfirmOrderActivity.this, "不能小于0", Toast.LENGTH_SHORT).show();
                            et_changeprice.setText("¥0.00");
                            et_changeprice.setSelection(et_changeprice.getText().toString().trim().length());
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * ButterKnife routes clicks on the back arrow, the pay button and the card radio button here.
     */
    @OnClick({R.id.iv_scan_back, R.id.tv_confirm_buycoach, R.id.rb_card_confirmorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back://返回
                finish();
                break;
            case R.id.tv_confirm_buycoach://支付
                // Card, cash and transfer map to payType 4, 5 and 10. Card payment also needs a
                // confirmed orderCardId, and with no method selected only a toast is shown.
                if (rbCardConfirmorder.isChecked() || rbCashConfirmorder.isChecked() || rbTransConfirmorder.isChecked()) {
                    if (rbCardConfirmorder.isChecked()) {//会员卡支付
                        if (orderCardId == 0) {
                            ToastUtil.showShort(ConfirmOrderActivity.this, "请选择会员卡");
                        } else {
                            toPay(4);
                        }
                    } else if (rbCashConfirmorder.isChecked()) {//现金支付
                        toPay(5);
                    } else if (rbTransConfirmorder.isChecked()) {//转账支付
                        toPay(10);
                    }
                } else {
                    ToastUtil.showShort(ConfirmOrderActivity.this, "请选择支付方式");
                }
                break;
            case R.id.rb_card_confirmorder://选择会员卡按钮
                // The list comes from the asynchronous fetch started in initData, so until that
                // returns, or if it found no cards, the popup is not opened.
                if (mapsBeanList.size() == 0) {
                    ToastUtil.showShort(ConfirmOrderActivity.this, "暂无可用会员卡");
                } else {
                    showCardPop();
                }
                break;
        }
    }

    /*
     * 支付
     */
    private void toPay(int payType) {
        // Builds the payment body: productType is always 5, authCode and deviceInfo are empty
        // strings, and orderCardId is 0 for cash or transfer unless a card was confirmed earlier.
        JSONObject json = new JSONObject();
        try {
            json.put("productType", 5);
            json.put("memberId", memberId);
            json.put("mobile", coachOrder.getLinkPhone());
            json.put("memberName", coachOrder.getLinkMan());
            json.put("payType", payType);
            json.put("authCode", "");
            json.put("deviceInfo", "");
            json.put("memo", coachOrder.getOrderMemo());
            json.put("productName", coachOrder.getProductName());
            json.put("orderId", coachOrder.getOrderId());
            json.put("productNum", coachOrder.getOrderNum());
            json.put("orderCardId", orderCardId);
            // The edited price is used only while the box is checked and a confirmed price exists.
            // For example, "¥88.5" is sent as "88.5" (a string); otherwise the member price is
            // sent as returned by the order.
            if (cbConfirmorder.isChecked() && StringUtil.isNotNull(tvChangepriceConfirm.getText().toString().trim())) {
                json.put("orderMoney", tvChangepriceConfirm.getText().toString().trim().replace("¥", ""));//改后价
            } else {
                json.put("orderMoney", coachOrder.getMemPrice());
            }

            OkGo.<String>post(Urls.PAYSUBMIT)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(json.toString())
                    .execute(new StringCallback<String>(this, true) {

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Payment counts as successful only when the response body is not
                            // empty; the screen then moves to BuySuccessActivity and this activity
                            // finishes.
                            if (StringUtil.isNotNull(response.body())) {
                                ToastUtil.showShort(ConfirmOrderActivity.this, "支付成功！");
                                UIManager.turnToActAndFinish(ConfirmOrderActivity.this,
                                        BuySuccessActivity.class);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.showShort(ConfirmOrderActivity.this, "支付失败！");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 显示会员卡
     */
    private void showCardPop() {
        // Keeps card payment selected while the card list is open.
        rbCardConfirmorder.setChecked(true);
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_member_card, null);
        // Assigned before getCardList(0) so that the fetch callback can attach its adapter to this
        // list.
        lv_subtime = (ListView) contentView.findViewById(R.id.lv_subtime);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel_card);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok_card);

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

        //获取会员卡列表
        getCardList(0);

        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel keeps whatever orderCardId was confirmed before.
                popupWindow.dismiss();
            }
        });
        //确定按钮
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (mapsBeanList.size() > 0) {
                    //未选择会员卡时不取卡id
                    if (selectCard != -1) {
                        orderCardId = mapsBeanList.get(selectCard).getOrderCardId();
                    }
                } else {
                    ToastUtil.showShort(ConfirmOrderActivity.this, "暂无可用会员卡");
                }
            }
        });
    }
}
