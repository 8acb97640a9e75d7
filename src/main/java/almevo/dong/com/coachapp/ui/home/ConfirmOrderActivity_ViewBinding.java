/*
 * Looks up every view the confirm-order screen needs inside a root view, stores each one in the
 * matching field of ConfirmOrderActivity, and attaches click handlers to three of them. The back
 * icon, the card radio button and the confirm text all forward to the same
 * target.onViewClicked(View), so that method must tell them apart by the clicked view. unbind
 * reverses the work by nulling the fields and removing the three listeners. It may run only once
 * per binding, and afterwards the activity's view fields are null and must not be touched.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private ConfirmOrderActivity target;

    /**
     * Kept only so unbind can remove the click listener from the card radio button; view1aa6 and
     * view1ab6 play the same role for the back icon and the confirm text.
     */
    private View view1aa7;

    private View view1aa6;

    private View view1ab6;

    /**
     * Binds against the window's decor view, so setContentView must already have run or the
     * required lookups will not find the views.
     */
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception quoting the description string when the id is
        // absent from the root view, so a layout that drops this id fails at bind time instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
        target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
        view1aa6 = view;
        // The debouncing listener filters rapid repeat taps, then passes the clicked view on so
        // the shared handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and type-checked in one call; a view whose class
        // does not match the declared widget type fails here.
        target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
        target.tvIdConfirmorder = Utils.findRequiredViewAsType(source, R.id.tv_id_confirmorder, "field 'tvIdConfirmorder'", TextView.class);
        target.tvNameConfirmorder = Utils.findRequiredViewAsType(source, R.id.tv_name_confirmorder, "field 'tvNameConfirmorder'", TextView.class);
        target.tvNumConfirmorder = Utils.findRequiredViewAsType(source, R.id.tv_num_confirmorder, "field 'tvNumConfirmorder'", TextView.class);
        target.tvMoneyConfirmorder = Utils.findRequiredViewAsType(source, R.id.tv_money_confirmorder, "field 'tvMoneyConfirmorder'", TextView.class);
        target.cbConfirmorder = Utils.findRequiredViewAsType(source, R.id.cb_confirmorder, "field 'cbConfirmorder'", CheckBox.class);
        target.rlChangeprice = Utils.findRequiredViewAsType(source, R.id.rl_changeprice, "field 'rlChangeprice'", RelativeLayout.class);
        target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
        target.tvTitleConfirmorder = Utils.findRequiredViewAsType(source, R.id.tv_title_confirmorder, "field 'tvTitleConfirmorder'", TextView.class);
        // Only the card option gets a click handler; the cash and transfer options and the radio
        // group below are bound as plain fields.
        view = Utils.findRequiredView(source, R.id.rb_card_confirmorder, "field 'rbCardConfirmorder' and method 'onViewClicked'");
        target.rbCardConfirmorder = Utils.castView(view, R.id.rb_card_confirmorder, "field 'rbCardConfirmorder'", RadioButton.class);
        view1aa7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbCashConfirmorder = Utils.findRequiredViewAsType(source, R.id.rb_cash_confirmorder, "field 'rbCashConfirmorder'", RadioButton.class);
        target.rbTransConfirmorder = Utils.findRequiredViewAsType(source, R.id.rb_trans_confirmorder, "field 'rbTransConfirmorder'", RadioButton.class);
        target.rgConfirmorder = Utils.findRequiredViewAsType(source, R.id.rg_confirmorder, "field 'rgConfirmorder'", RadioGroup.class);
        // The field name tvCardCoachsub differs from its id tv_card_confirmorder; the id decides
        // which view is bound.
        target.tvCardCoachsub = Utils.findRequiredViewAsType(source, R.id.tv_card_confirmorder, "field 'tvCardCoachsub'", TextView.class);
        target.rlPaytype = Utils.findRequiredViewAsType(source, R.id.rl_paytype, "field 'rlPaytype'", RelativeLayout.class);
        target.tvTotal1Buycoach = Utils.findRequiredViewAsType(source, R.id.tv_total1_buycoach, "field 'tvTotal1Buycoach'", TextView.class);
        target.tvTotalBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_total_buycoach, "field 'tvTotalBuycoach'", TextView.class);
        target.tvActual1Buycoach = Utils.findRequiredViewAsType(source, R.id.tv_actual1_buycoach, "field 'tvActual1Buycoach'", TextView.class);
        target.tvActualBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_actual_buycoach, "field 'tvActualBuycoach'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_buycoach, "field 'tvConfirmBuycoach' and method 'onViewClicked'");
        target.tvConfirmBuycoach = Utils.castView(view, R.id.tv_confirm_buycoach, "field 'tvConfirmBuycoach'", TextView.class);
        view1ab6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
        target.tvMemoConfirm = Utils.findRequiredViewAsType(source, R.id.tv_memo_confirm, "field 'tvMemoConfirm'", TextView.class);
        target.tvChangepriceConfirm = Utils.findRequiredViewAsType(source, R.id.tv_changeprice_confirm, "field 'tvChangepriceConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before clearing, so the fields below can still be nulled after
        // this.target is reset.
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivScanBack = null;
        target.rlHomeTitle = null;
        target.tvIdConfirmorder = null;
        target.tvNameConfirmorder = null;
        target.tvNumConfirmorder = null;
        target.tvMoneyConfirmorder = null;
        target.cbConfirmorder = null;
        target.rlChangeprice = null;
        target.llOrderinfo = null;
        target.tvTitleConfirmorder = null;
        target.rbCardConfirmorder = null;
        target.rbCashConfirmorder = null;
        target.rbTransConfirmorder = null;
        target.rgConfirmorder = null;
        target.tvCardCoachsub = null;
        target.rlPaytype = null;
        target.tvTotal1Buycoach = null;
        target.tvTotalBuycoach = null;
        target.tvActual1Buycoach = null;
        target.tvActualBuycoach = null;
        target.tvConfirmBuycoach = null;
        target.rlBlackBg = null;
        target.tvMemoConfirm = null;
        target.tvChangepriceConfirm = null;

        // Removing each listener drops the anonymous class that holds a reference to the activity.
        // The stored view fields are needed here because the target's own fields were already
        // nulled above.
        view1aa6.setOnClickListener(null);
        view1aa6 = null;
        view1aa7.setOnClickListener(null);
        view1aa7 = null;
        view1ab6.setOnClickListener(null);
        view1ab6 = null;
    }
}
