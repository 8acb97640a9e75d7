/*
 * Connects BuySmallActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches click handlers to five of
 * those views, and every handler calls the activity's single onViewClicked(View). The five
 * clickable views are also kept in private fields here so that unbind() can detach their listeners
 * later. unbind() may be called only once, and it sets the activity's view fields back to null.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class BuySmallActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, and a null value here is how a second
   * unbind() is detected.
   */
  private BuySmallActivity target;

  /**
   * These hold the clickable views only so unbind() can clear their listeners. Views without a
   * click handler need no such field.
   */
  private View ivScanBackView;
  private View rlMemberBuysmallView;
  private View rlCourseBuysmallView;
  private View rlSaleBuysmallView;
  private View tvConfirmBuysmallView;

  public BuySmallActivity_ViewBinding(BuySmallActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuySmallActivity_ViewBinding(final BuySmallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the message names the
    // given description. A layout that lacks any of these ids therefore fails here, at binding
    // time, instead of with a null later on.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    ivScanBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession. It then
    // passes the view to the activity's shared handler, which has to tell the click sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. A view of the wrong class
    // raises IllegalStateException.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.tvMemberBuysmall = Utils.findRequiredViewAsType(source, R.id.tv_member_buysmall, "field 'tvMemberBuysmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_member_buysmall, "field 'rlMemberBuysmall' and method 'onViewClicked'");
    target.rlMemberBuysmall = Utils.castView(view, R.id.rl_member_buysmall, "field 'rlMemberBuysmall'", RelativeLayout.class);
    rlMemberBuysmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseBuysmall = Utils.findRequiredViewAsType(source, R.id.tv_course_buysmall, "field 'tvCourseBuysmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_buysmall, "field 'rlCourseBuysmall' and method 'onViewClicked'");
    target.rlCourseBuysmall = Utils.castView(view, R.id.rl_course_buysmall, "field 'rlCourseBuysmall'", RelativeLayout.class);
    rlCourseBuysmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCourseinfo = Utils.findRequiredViewAsType(source, R.id.rl_courseinfo, "field 'rlCourseinfo'", RelativeLayout.class);
    target.etNumBuysmall = Utils.findRequiredViewAsType(source, R.id.et_num_buysmall, "field 'etNumBuysmall'", TextView.class);
    target.etDonateBuysmall = Utils.findRequiredViewAsType(source, R.id.et_donate_buysmall, "field 'etDonateBuysmall'", EditText.class);
    target.etReduceBuysmall = Utils.findRequiredViewAsType(source, R.id.et_reduce_buysmall, "field 'etReduceBuysmall'", EditText.class);
    target.tvSaleBuysmall = Utils.findRequiredViewAsType(source, R.id.tv_sale_buysmall, "field 'tvSaleBuysmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sale_buysmall, "field 'rlSaleBuysmall' and method 'onViewClicked'");
    target.rlSaleBuysmall = Utils.castView(view, R.id.rl_sale_buysmall, "field 'rlSaleBuysmall'", RelativeLayout.class);
    rlSaleBuysmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal1Buysmall = Utils.findRequiredViewAsType(source, R.id.tv_total1_buysmall, "field 'tvTotal1Buysmall'", TextView.class);
    target.tvTotalBuysmall = Utils.findRequiredViewAsType(source, R.id.tv_total_buysmall, "field 'tvTotalBuysmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_buysmall, "field 'tvConfirmBuysmall' and method 'onViewClicked'");
    target.tvConfirmBuysmall = Utils.castView(view, R.id.tv_confirm_buysmall, "field 'tvConfirmBuysmall'", TextView.class);
    tvConfirmBuysmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvCoachnameSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_coachname_smallbuy, "field 'tvCoachnameSmallbuy'", TextView.class);
    target.tvLeaderSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_leader_smallbuy, "field 'tvLeaderSmallbuy'", TextView.class);
    target.tvHourSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_hour_smallbuy, "field 'tvHourSmallbuy'", TextView.class);
    target.tvDurationSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_duration_smallbuy, "field 'tvDurationSmallbuy'", TextView.class);
    target.tvConditionSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_condition_smallbuy, "field 'tvConditionSmallbuy'", TextView.class);
    target.tvEverymoneySmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_everymoney_smallbuy, "field 'tvEverymoneySmallbuy'", TextView.class);
    target.tvTimeSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_time_smallbuy, "field 'tvTimeSmallbuy'", TextView.class);
    target.etMemoBuysmall = Utils.findRequiredViewAsType(source, R.id.et_memo_buysmall, "field 'etMemoBuysmall'", EditText.class);
    // Bound as a plain View, so no cast is done for this id.
    target.viewcourse = Utils.findRequiredView(source, R.id.viewcourse, "field 'viewcourse'");
  }

  @Override
  public void unbind() {
    BuySmallActivity target = this.target;
    // Bindings are single-use. The check runs before any field is touched, so a second call throws
    // without changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null lets the views be collected even while the activity
    // object is still reachable.
    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tvMemberBuysmall = null;
    target.rlMemberBuysmall = null;
    target.tvCourseBuysmall = null;
    target.rlCourseBuysmall = null;
    target.rlCourseinfo = null;
    target.etNumBuysmall = null;
    target.etDonateBuysmall = null;
    target.etReduceBuysmall = null;
    target.tvSaleBuysmall = null;
    target.rlSaleBuysmall = null;
    target.tvTotal1Buysmall = null;
    target.tvTotalBuysmall = null;
    target.tvConfirmBuysmall = null;
    target.ivArrow = null;
    target.tvCoachnameSmallbuy = null;
    target.tvLeaderSmallbuy = null;
    target.tvHourSmallbuy = null;
    target.tvDurationSmallbuy = null;
    target.tvConditionSmallbuy = null;
    target.tvEverymoneySmallbuy = null;
    target.tvTimeSmallbuy = null;
    target.etMemoBuysmall = null;
    target.viewcourse = null;

    // Each listener captured the activity, so leaving a listener in place would keep the activity
    // reachable from its view. These fields cannot be null here, because the constructor always
    // assigned them.
    ivScanBackView.setOnClickListener(null);
    ivScanBackView = null;
    rlMemberBuysmallView.setOnClickListener(null);
    rlMemberBuysmallView = null;
    rlCourseBuysmallView.setOnClickListener(null);
    rlCourseBuysmallView = null;
    rlSaleBuysmallView.setOnClickListener(null);
    rlSaleBuysmallView = null;
    tvConfirmBuysmallView.setOnClickListener(null);
    tvConfirmBuysmallView = null;
  }
}
