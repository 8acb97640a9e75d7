/*
 * Connects a HomeFragment to the views in its inflated layout. The constructor looks up each view
 * by id under source, checks its type, and stores it in a field of the target. Eleven of those
 * views also get a debounced click listener that passes the clicked View to target.onViewClicked,
 * and this class keeps its own reference to each of them. unbind reverses all of this and can run
 * only once per instance.
 */
package almevo.dong.com.coachapp.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null here is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * This field and the ten like it each keep one clickable view, so unbind can remove its listener
   * after the target's field has already been nulled.
   */
  private View view2131558646;

  private View view2131558651;

  private View view2131558652;

  private View view2131558653;

  private View view2131558655;

  private View view2131558656;

  private View view2131558657;

  private View view2131558658;

  private View view2131558660;

  private View view2131558666;

  private View view2131558671;

  /**
   * Every lookup is required: a missing id, or a view that is not the expected class, throws
   * during construction. A layout change therefore fails here instead of leaving a null field to
   * fail later.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView returns it as a plain View,
    // castView narrows it for the target's field, and the same reference is stored for cleanup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_mycenter_icon, "field 'ivMycenterIcon' and method 'onViewClicked'");
    target.ivMycenterIcon = Utils.castView(view, R.id.iv_mycenter_icon, "field 'ivMycenterIcon'", ImageView.class);
    view2131558646 = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind clears the listener. Every clickable view sends its clicks to the same
    // onViewClicked, which has to tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without a click handler is found and cast in one call and is not kept here, because
    // unbind only needs to null the target's field for it.
    target.tvMycenterName = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_name, "field 'tvMycenterName'", TextView.class);
    target.tvMycenterPhone = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_phone, "field 'tvMycenterPhone'", TextView.class);
    target.xrvHome = Utils.findRequiredViewAsType(source, R.id.xrv_home, "field 'xrvHome'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_home, "field 'tvTypeHome' and method 'onViewClicked'");
    target.tvTypeHome = Utils.castView(view, R.id.tv_type_home, "field 'tvTypeHome'", TextView.class);
    view2131558651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_home, "field 'tvScanHome' and method 'onViewClicked'");
    // The field is typed ImageView, so the element with id tv_scan_home must be an ImageView or
    // castView throws.
    target.tvScanHome = Utils.castView(view, R.id.tv_scan_home, "field 'tvScanHome'", ImageView.class);
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.rbWeekHome = Utils.findRequiredViewAsType(source, R.id.rb_week_home, "field 'rbWeekHome'", RadioButton.class);
    target.rbMonthHome = Utils.findRequiredViewAsType(source, R.id.rb_month_home, "field 'rbMonthHome'", RadioButton.class);
    target.tvWeekAchievement = Utils.findRequiredViewAsType(source, R.id.tv_week_achievement, "field 'tvWeekAchievement'", TextView.class);
    target.tvWeekOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_week_ordernum, "field 'tvWeekOrdernum'", TextView.class);
    target.llWeekAchievement = Utils.findRequiredViewAsType(source, R.id.ll_week_achievement, "field 'llWeekAchievement'", LinearLayout.class);
    target.tvTodayAchievement = Utils.findRequiredViewAsType(source, R.id.tv_today_achievement, "field 'tvTodayAchievement'", TextView.class);
    target.tvTodayOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_today_ordernum, "field 'tvTodayOrdernum'", TextView.class);
    target.llFinanceMoney = Utils.findRequiredViewAsType(source, R.id.ll_finance_money, "field 'llFinanceMoney'", LinearLayout.class);
    // castView and findRequiredViewAsType check against the class passed in, whatever the id
    // suggests; rl_home_top1 must be a LinearLayout.
    target.rlHomeTop1 = Utils.findRequiredViewAsType(source, R.id.rl_home_top1, "field 'rlHomeTop1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_subscribe_home, "field 'rlSubscribeHome' and method 'onViewClicked'");
    target.rlSubscribeHome = Utils.castView(view, R.id.rl_subscribe_home, "field 'rlSubscribeHome'", RelativeLayout.class);
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subscribe_aboutclass, "field 'rlSubscribeAboutclass' and method 'onViewClicked'");
    target.rlSubscribeAboutclass = Utils.castView(view, R.id.rl_subscribe_aboutclass, "field 'rlSubscribeAboutclass'", RelativeLayout.class);
    view2131558660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyclass_leave, "field 'rlBuyclassLeave' and method 'onViewClicked'");
    target.rlBuyclassLeave = Utils.castView(view, R.id.rl_buyclass_leave, "field 'rlBuyclassLeave'", RelativeLayout.class);
    view2131558653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myachievement, "field 'rlMyachievement' and method 'onViewClicked'");
    target.rlMyachievement = Utils.castView(view, R.id.rl_myachievement, "field 'rlMyachievement'", RelativeLayout.class);
    view2131558671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_buyclass_home, "field 'rlBuyclassHome' and method 'onViewClicked'");
    target.rlBuyclassHome = Utils.castView(view, R.id.rl_buyclass_home, "field 'rlBuyclassHome'", RelativeLayout.class);
    view2131558657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myclass_home, "field 'rlMyclassHome' and method 'onViewClicked'");
    target.rlMyclassHome = Utils.castView(view, R.id.rl_myclass_home, "field 'rlMyclassHome'", RelativeLayout.class);
    view2131558656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_classlog_home, "field 'rlClasslogHome' and method 'onViewClicked'");
    target.rlClasslogHome = Utils.castView(view, R.id.rl_classlog_home, "field 'rlClasslogHome'", RelativeLayout.class);
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buysmall_home, "field 'rlBuysmallHome' and method 'onViewClicked'");
    target.rlBuysmallHome = Utils.castView(view, R.id.rl_buysmall_home, "field 'rlBuysmallHome'", RelativeLayout.class);
    view2131558666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHome1 = Utils.findRequiredViewAsType(source, R.id.ll_home1, "field 'llHome1'", LinearLayout.class);
    target.tvCoachHome = Utils.findRequiredViewAsType(source, R.id.tv_coach_home, "field 'tvCoachHome'", TextView.class);
    target.tvGroupHome = Utils.findRequiredViewAsType(source, R.id.tv_group_home, "field 'tvGroupHome'", TextView.class);
    target.llCoachHome = Utils.findRequiredViewAsType(source, R.id.ll_coach_home, "field 'llCoachHome'", LinearLayout.class);
    target.tvSmallHome = Utils.findRequiredViewAsType(source, R.id.tv_small_home, "field 'tvSmallHome'", TextView.class);
    target.tvFollowPeople = Utils.findRequiredViewAsType(source, R.id.tv_follow_people, "field 'tvFollowPeople'", TextView.class);
    target.llSmallHome = Utils.findRequiredViewAsType(source, R.id.ll_small_home, "field 'llSmallHome'", LinearLayout.class);
    target.rlHomeBottom = Utils.findRequiredViewAsType(source, R.id.rl_home_bottom, "field 'rlHomeBottom'", LinearLayout.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    target.rgHome = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rgHome'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Binding and unbinding are one-to-one; the message tells the caller that this instance was
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMycenterIcon = null;
    target.tvMycenterName = null;
    target.tvMycenterPhone = null;
    target.xrvHome = null;
    target.tvTypeHome = null;
    target.tvScanHome = null;
    target.rlHomeTitle = null;
    target.rbWeekHome = null;
    target.rbMonthHome = null;
    target.tvWeekAchievement = null;
    target.tvWeekOrdernum = null;
    target.llWeekAchievement = null;
    target.tvTodayAchievement = null;
    target.tvTodayOrdernum = null;
    target.llFinanceMoney = null;
    target.rlHomeTop1 = null;
    target.rlSubscribeHome = null;
    target.rlSubscribeAboutclass = null;
    target.rlBuyclassLeave = null;
    target.rlMyachievement = null;
    target.llHome = null;
    target.rlBuyclassHome = null;
    target.rlMyclassHome = null;
    target.rlClasslogHome = null;
    target.rlBuysmallHome = null;
    target.llHome1 = null;
    target.tvCoachHome = null;
    target.tvGroupHome = null;
    target.llCoachHome = null;
    target.tvSmallHome = null;
    target.tvFollowPeople = null;
    target.llSmallHome = null;
    target.rlHomeBottom = null;
    target.tvMoneyTitle = null;
    target.tvNumTitle = null;
    target.rgHome = null;

    // Every kept view is non-null here because the constructor sets all eleven before it can
    // return. Removing each listener drops the view's link to the fragment, and nulling the field
    // drops this object's link to the view.
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558651.setOnClickListener(null);
    view2131558651 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558660.setOnClickListener(null);
    view2131558660 = null;
    view2131558653.setOnClickListener(null);
    view2131558653 = null;
    view2131558671.setOnClickListener(null);
    view2131558671 = null;
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558656.setOnClickListener(null);
    view2131558656 = null;
    view2131558658.setOnClickListener(null);
    view2131558658 = null;
    view2131558666.setOnClickListener(null);
    view2131558666 = null;
  }
}
