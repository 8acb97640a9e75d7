/*
 * Binds an activity's view fields to views found under a root view and sends clicks on four of
 * them to the activity's onViewClicked. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the target. The four clickable views are also kept in
 * this object so that unbind can detach their listeners later. Construct once and unbind at most
 * once, because a second unbind throws. Each listener is a DebouncingOnClickListener, which
 * suppresses rapid repeated clicks.
 */
package almevo.dong.com.coachapp.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.NoSlidingListView;

/**
 * Implementing Unbinder gives the owner one call, unbind, that releases every reference this
 * constructor set up.
 */
public class SmallSubDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SmallSubDetailActivity target;

  /**
   * The clickable views are kept here as well as on the target, so unbind can still remove their
   * listeners after the target's fields are cleared.
   */
  private View view7f090159;

  private View view7f090380;

  private View view7f090336;

  private View view7f090318;

  public SmallSubDetailActivity_ViewBinding(SmallSubDetailActivity target) {
    // Uses the window's decor view as the root, so each id below must already exist in the
    // activity's inflated hierarchy, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SmallSubDetailActivity_ViewBinding(final SmallSubDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_table_back, "field 'ivTableBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout type change surfaces here
    // rather than as a later ClassCastException.
    target.ivTableBack = Utils.castView(view, R.id.iv_table_back, "field 'ivTableBack'", ImageView.class);
    view7f090159 = view;
    // All four click listeners call the same onViewClicked, which must tell the buttons apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.rlTitleDetail = Utils.findRequiredViewAsType(source, R.id.rl_title_detail, "field 'rlTitleDetail'", RelativeLayout.class);
    target.tvNameCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_name_coachdetail, "field 'tvNameCoachdetail'", TextView.class);
    target.tvCoachnameCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_coachname_coachdetail, "field 'tvCoachnameCoachdetail'", TextView.class);
    target.tvTeacherCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_teacher_coachdetail, "field 'tvTeacherCoachdetail'", TextView.class);
    target.tvDurationCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_duration_coachdetail, "field 'tvDurationCoachdetail'", TextView.class);
    target.tvSiteSmalldetail = Utils.findRequiredViewAsType(source, R.id.tv_site_smalldetail, "field 'tvSiteSmalldetail'", TextView.class);
    target.tvHourSmalldetail = Utils.findRequiredViewAsType(source, R.id.tv_hour_smalldetail, "field 'tvHourSmalldetail'", TextView.class);
    target.tvSignnumSmalldetail = Utils.findRequiredViewAsType(source, R.id.tv_signnum_smalldetail, "field 'tvSignnumSmalldetail'", TextView.class);
    target.tvSubnumSmalldetail = Utils.findRequiredViewAsType(source, R.id.tv_subnum_smalldetail, "field 'tvSubnumSmalldetail'", TextView.class);
    target.tvRemainnumSmalldetail = Utils.findRequiredViewAsType(source, R.id.tv_remainnum_smalldetail, "field 'tvRemainnumSmalldetail'", TextView.class);
    target.lvSmalldetail = Utils.findRequiredViewAsType(source, R.id.lv_smalldetail, "field 'lvSmalldetail'", NoSlidingListView.class);
    // The edit, cancel and add views repeat the back-button pattern: lookup, cast, keep a
    // reference, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_smalldetail, "field 'tvEditSmalldetail' and method 'onViewClicked'");
    target.tvEditSmalldetail = Utils.castView(view, R.id.tv_edit_smalldetail, "field 'tvEditSmalldetail'", TextView.class);
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_smalldetail, "field 'tvCancelSmalldetail' and method 'onViewClicked'");
    target.tvCancelSmalldetail = Utils.castView(view, R.id.tv_cancel_smalldetail, "field 'tvCancelSmalldetail'", TextView.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_smalldetail, "field 'tvAddSmalldetail' and method 'onViewClicked'");
    target.tvAddSmalldetail = Utils.castView(view, R.id.tv_add_smalldetail, "field 'tvAddSmalldetail'", TextView.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    target.llBgCoach = Utils.findRequiredViewAsType(source, R.id.ll_bg_coach, "field 'llBgCoach'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmallSubDetailActivity target = this.target;
    // A null target means unbind already ran, so the call fails fast instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view hierarchy.
    target.ivTableBack = null;
    target.rlTitleDetail = null;
    target.tvNameCoachdetail = null;
    target.tvCoachnameCoachdetail = null;
    target.tvTeacherCoachdetail = null;
    target.tvDurationCoachdetail = null;
    target.tvSiteSmalldetail = null;
    target.tvHourSmalldetail = null;
    target.tvSignnumSmalldetail = null;
    target.tvSubnumSmalldetail = null;
    target.tvRemainnumSmalldetail = null;
    target.lvSmalldetail = null;
    target.tvEditSmalldetail = null;
    target.tvCancelSmalldetail = null;
    target.tvAddSmalldetail = null;
    target.rlBlackBg = null;
    target.llBgCoach = null;

    // Each listener captures target, so it is detached from its view; otherwise the views would
    // keep the activity reachable.
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
  }
}
