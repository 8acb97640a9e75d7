/*
 * Connects the views of a BuyCoachActivity screen to the activity's fields, and routes taps on
 * seven of those views to the activity's onViewClicked method. The constructor looks up each view
 * by id under a root view, casts it to the field's type and assigns it. The seven clickable views
 * are also kept in private fields so that unbind can detach their listeners later. The fields are
 * valid between construction and a single call to unbind, and a second unbind throws.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.NoSlidingGridView;

/**
 * While bound, the target field and the seven view fields hold the only state. unbind reads and
 * then clears all of them.
 */
public class BuyCoachActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as the sign that the bindings
     * were already cleared.
     */
    private BuyCoachActivity target;

    /**
     * These seven fields and the seven listeners set below match one to one. The views that get no
     * listener are not kept here, because unbind has nothing to detach from them.
     */
    private View view7f090153;
    private View view7f090272;
    private View view7f090262;
    private View view7f090267;
    private View view7f09025e;
    private View view7f090283;
    private View view7f09035a;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the whole window.
     * The activity's content must already be set, or the required-view lookups throw because the
     * views are missing.
     */
    public BuyCoachActivity_ViewBinding(BuyCoachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyCoachActivity_ViewBinding(final BuyCoachActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up and cast in two separate steps because the uncast View is needed
        // again below, as the listener target and for view7f090153. The description string is only
        // used to name the field and method in the error if the id is not found.
        view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
        target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
        view7f090153 = view;
        // Each anonymous listener captures the final target parameter rather than this.target, so
        // it keeps working regardless of the binding's own field. DebouncingOnClickListener drops
        // further clicks until the first one's reset has run on the main thread, which turns a
        // fast double tap into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views call the same method with the tapped view. The
                // activity must tell them apart by the view, for example by its id.
                target.onViewClicked(v);
            }
        });
        // For views without a listener, lookup and cast happen in one call. The view itself is not
        // kept by this class.
        target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
        target.tvMemberBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_member_buycoach, "field 'tvMemberBuycoach'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_member_buycoach, "field 'rlMemberBuycoach' and method 'onViewClicked'");
        target.rlMemberBuycoach = Utils.castView(view, R.id.rl_member_buycoach, "field 'rlMemberBuycoach'", RelativeLayout.class);
        view7f090272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCourseBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_course_buycoach, "field 'tvCourseBuycoach'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_course_buycoach, "field 'rlCourseBuycoach' and method 'onViewClicked'");
        target.rlCourseBuycoach = Utils.castView(view, R.id.rl_course_buycoach, "field 'rlCourseBuycoach'", RelativeLayout.class);
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etNumBuycoach = Utils.findRequiredViewAsType(source, R.id.et_num_buycoach, "field 'etNumBuycoach'", EditText.class);
        target.tvDateBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_date_buycoach, "field 'tvDateBuycoach'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_date_buycoach, "field 'rlDateBuycoach' and method 'onViewClicked'");
        target.rlDateBuycoach = Utils.castView(view, R.id.rl_date_buycoach, "field 'rlDateBuycoach'", RelativeLayout.class);
        view7f090267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rbPointBuycoach = Utils.findRequiredViewAsType(source, R.id.rb_point_buycoach, "field 'rbPointBuycoach'", RadioButton.class);
        target.rbAllBuycoach = Utils.findRequiredViewAsType(source, R.id.rb_all_buycoach, "field 'rbAllBuycoach'", RadioButton.class);
        target.rgBuycoach = Utils.findRequiredViewAsType(source, R.id.rg_buycoach, "field 'rgBuycoach'", RadioGroup.class);
        target.tvCoachBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_coach_buycoach, "field 'tvCoachBuycoach'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_coach_buycoach, "field 'rlCoachBuycoach' and method 'onViewClicked'");
        target.rlCoachBuycoach = Utils.castView(view, R.id.rl_coach_buycoach, "field 'rlCoachBuycoach'", RelativeLayout.class);
        view7f09025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDonateBuycoach = Utils.findRequiredViewAsType(source, R.id.et_donate_buycoach, "field 'etDonateBuycoach'", EditText.class);
        target.etReduceBuycoach = Utils.findRequiredViewAsType(source, R.id.et_reduce_buycoach, "field 'etReduceBuycoach'", EditText.class);
        target.tvSaleBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_sale_buycoach, "field 'tvSaleBuycoach'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sale_buycoach, "field 'rlSaleBuycoach' and method 'onViewClicked'");
        target.rlSaleBuycoach = Utils.castView(view, R.id.rl_sale_buycoach, "field 'rlSaleBuycoach'", RelativeLayout.class);
        view7f090283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotal1Buycoach = Utils.findRequiredViewAsType(source, R.id.tv_total1_buycoach, "field 'tvTotal1Buycoach'", TextView.class);
        target.tvTotalBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_total_buycoach, "field 'tvTotalBuycoach'", TextView.class);
        // The confirm control is bound as a TextView. If the layout declared a type that cannot be
        // cast to TextView, castView would fail here.
        view = Utils.findRequiredView(source, R.id.tv_confirm_buycoach, "field 'tvConfirmBuycoach' and method 'onViewClicked'");
        target.tvConfirmBuycoach = Utils.castView(view, R.id.tv_confirm_buycoach, "field 'tvConfirmBuycoach'", TextView.class);
        view7f09035a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCourseinfo = Utils.findRequiredViewAsType(source, R.id.rl_courseinfo, "field 'rlCourseinfo'", RelativeLayout.class);
        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
        target.etMemoBuycoach = Utils.findRequiredViewAsType(source, R.id.et_memo_buycoach, "field 'etMemoBuycoach'", EditText.class);
        target.svCoachbuy = Utils.findRequiredViewAsType(source, R.id.sv_coachbuy, "field 'svCoachbuy'", ScrollView.class);
        target.rbCardBuycoach = Utils.findRequiredViewAsType(source, R.id.rb_card_buycoach, "field 'rbCardBuycoach'", RadioButton.class);
        target.rbPassportBuycoach = Utils.findRequiredViewAsType(source, R.id.rb_passport_buycoach, "field 'rbPassportBuycoach'", RadioButton.class);
        target.rgCardtypeBuycoach = Utils.findRequiredViewAsType(source, R.id.rg_cardtype_buycoach, "field 'rgCardtypeBuycoach'", RadioGroup.class);
        target.tvDurationBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_duration_buycoach, "field 'tvDurationBuycoach'", TextView.class);
        target.tvPriceBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_price_buycoach, "field 'tvPriceBuycoach'", TextView.class);
        // The grid is cast to the app's NoSlidingGridView class, so the layout must declare this
        // id with that class or a subclass.
        target.gvCoachListBuycoach = Utils.findRequiredViewAsType(source, R.id.gv_coachList_buycoach, "field 'gvCoachListBuycoach'", NoSlidingGridView.class);
        target.rlCoachlistBuycoach = Utils.findRequiredViewAsType(source, R.id.rl_coachlist_buycoach, "field 'rlCoachlistBuycoach'", RelativeLayout.class);
        // These two fields are bound as plain View with no cast, so any widget type under these
        // ids is accepted.
        target.viewcoach = Utils.findRequiredView(source, R.id.viewcoach, "field 'viewcoach'");
        target.tvTotalBuycoach1 = Utils.findRequiredViewAsType(source, R.id.tv_total_buycoach1, "field 'tvTotalBuycoach1'", TextView.class);
        target.viewcourse = Utils.findRequiredView(source, R.id.viewcourse, "field 'viewcourse'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the activity's fields
        // can still be nulled through it below.
        BuyCoachActivity target = this.target;
        // A second unbind, or one after a failed clear, is rejected instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are all null. Any activity code that
        // runs after unbind and reads them will get null.
        target.ivScanBack = null;
        target.rlHomeTitle = null;
        target.tvMemberBuycoach = null;
        target.rlMemberBuycoach = null;
        target.tvCourseBuycoach = null;
        target.rlCourseBuycoach = null;
        target.etNumBuycoach = null;
        target.tvDateBuycoach = null;
        target.rlDateBuycoach = null;
        target.rbPointBuycoach = null;
        target.rbAllBuycoach = null;
        target.rgBuycoach = null;
        target.tvCoachBuycoach = null;
        target.rlCoachBuycoach = null;
        target.etDonateBuycoach = null;
        target.etReduceBuycoach = null;
        target.tvSaleBuycoach = null;
        target.rlSaleBuycoach = null;
        target.tvTotal1Buycoach = null;
        target.tvTotalBuycoach = null;
        target.tvConfirmBuycoach = null;
        target.rlCourseinfo = null;
        target.rlBlackBg = null;
        target.etMemoBuycoach = null;
        target.svCoachbuy = null;
        target.rbCardBuycoach = null;
        target.rbPassportBuycoach = null;
        target.rgCardtypeBuycoach = null;
        target.tvDurationBuycoach = null;
        target.tvPriceBuycoach = null;
        target.gvCoachListBuycoach = null;
        target.rlCoachlistBuycoach = null;
        target.viewcoach = null;
        target.tvTotalBuycoach1 = null;
        target.viewcourse = null;

        // Each listener is removed before its reference is dropped. Otherwise the views would
        // still hold listeners that capture the activity, keeping it reachable from those views.
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
        view7f090267.setOnClickListener(null);
        view7f090267 = null;
        view7f09025e.setOnClickListener(null);
        view7f09025e = null;
        view7f090283.setOnClickListener(null);
        view7f090283 = null;
        view7f09035a.setOnClickListener(null);
        view7f09035a = null;
    }
}
