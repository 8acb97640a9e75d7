/*
 * Looks up the views of the fragment's layout by resource id, stores them in the fragment's
 * fields, and routes clicks on nine of them to the fragment's single onViewClicked handler. The
 * constructor does all lookups and listener wiring in one pass over a root view. A separate
 * reference to each clickable view is kept here so that unbind can detach those listeners later.
 * unbind then clears every field it set on the fragment and may be called only once per instance.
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

import almevo.dong.com.coachapp.R;

/**
 * Holds the fragment between construction and unbind; a null target marks the bindings as cleared.
 */
public class CoachSubFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; unbind checks it to reject a second
   * call.
   */
  private CoachSubFragment target;

  /**
   * These nine references exist only so unbind can remove the click listeners. They are taken
   * before the fragment's fields are nulled, so unbind does not depend on the fragment's own
   * references.
   */
  private View rlMemberCoachsubView;
  private View rlCourseCoachsubView;
  private View rlCoachCoachsubView;
  private View rlTimeCoachsubView;
  private View tvOkCoachsubView;
  private View tvCardCoachsubView;
  private View rlDateCoachsubView;
  private View rlCardCoachsubView;
  private View rlOrderCoachsubView;

  /**
   * Each required lookup throws IllegalStateException, with the quoted description in its message,
   * if the id is missing from source or the view has the wrong type. A layout change that drops or
   * retypes one of these ids therefore fails here, not later on first use. The local view is
   * reused for each clickable entry, so its value is captured into the matching field before the
   * next lookup.
   */
  public CoachSubFragment_ViewBinding(final CoachSubFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView only checks that the id exists; the cast to the field's type follows
    // separately so the same untyped view can also be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_member_coachsub, "field 'rlMemberCoachsub' and method 'onViewClicked'");
    target.rlMemberCoachsub = Utils.castView(view, R.id.rl_member_coachsub, "field 'rlMemberCoachsub'", RelativeLayout.class);
    rlMemberCoachsubView = view;
    // The debouncing listener ignores further clicks on any debounced view until its reset is
    // posted back to the main thread. A double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine clickable views call the same handler with the clicked view, so the fragment
        // must tell them apart by the view's id. Adding a clickable view means handling its id
        // there too.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_coachsub, "field 'rlCourseCoachsub' and method 'onViewClicked'");
    target.rlCourseCoachsub = Utils.castView(view, R.id.rl_course_coachsub, "field 'rlCourseCoachsub'", RelativeLayout.class);
    rlCourseCoachsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coach_coachsub, "field 'rlCoachCoachsub' and method 'onViewClicked'");
    target.rlCoachCoachsub = Utils.castView(view, R.id.rl_coach_coachsub, "field 'rlCoachCoachsub'", RelativeLayout.class);
    rlCoachCoachsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_coachsub, "field 'rlTimeCoachsub' and method 'onViewClicked'");
    target.rlTimeCoachsub = Utils.castView(view, R.id.rl_time_coachsub, "field 'rlTimeCoachsub'", RelativeLayout.class);
    rlTimeCoachsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no listener, so a single typed lookup is enough and no separate reference is
    // kept for unbind.
    target.rbCardCoachsub = Utils.findRequiredViewAsType(source, R.id.rb_card_coachsub, "field 'rbCardCoachsub'", RadioButton.class);
    target.rbCoachCoachsub = Utils.findRequiredViewAsType(source, R.id.rb_coach_coachsub, "field 'rbCoachCoachsub'", RadioButton.class);
    target.rgCoachsub = Utils.findRequiredViewAsType(source, R.id.rg_coachsub, "field 'rgCoachsub'", RadioGroup.class);
    target.llTopCoachsub = Utils.findRequiredViewAsType(source, R.id.ll_top_coachsub, "field 'llTopCoachsub'", LinearLayout.class);
    // A TextView, unlike the surrounding clickable rows, but it is wired to the same shared
    // handler in the same way.
    view = Utils.findRequiredView(source, R.id.tv_ok_coachsub, "field 'tvOkCoachsub' and method 'onViewClicked'");
    target.tvOkCoachsub = Utils.castView(view, R.id.tv_ok_coachsub, "field 'tvOkCoachsub'", TextView.class);
    tvOkCoachsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlRootCoach = Utils.findRequiredViewAsType(source, R.id.rl_root_coach, "field 'rlRootCoach'", RelativeLayout.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    target.tvTitleCoachsub = Utils.findRequiredViewAsType(source, R.id.tv_title_coachsub, "field 'tvTitleCoachsub'", TextView.class);
    // A second clickable view on the card row, alongside rlCardCoachsub; both reach onViewClicked
    // with different ids.
    view = Utils.findRequiredView(source, R.id.tv_card_coachsub, "field 'tvCardCoachsub' and method 'onViewClicked'");
    target.tvCardCoachsub = Utils.castView(view, R.id.tv_card_coachsub, "field 'tvCardCoachsub'", TextView.class);
    tvCardCoachsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMemberCoach = Utils.findRequiredViewAsType(source, R.id.tv_member_coach, "field 'tvMemberCoach'", TextView.class);
    target.tvCourseCoach = Utils.findRequiredViewAsType(source, R.id.tv_course_coach, "field 'tvCourseCoach'", TextView.class);
    target.rlCourseinfo = Utils.findRequiredViewAsType(source, R.id.rl_courseinfo, "field 'rlCourseinfo'", RelativeLayout.class);
    target.tvCoachCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach_coach, "field 'tvCoachCoach'", TextView.class);
    target.tvTimeCoach = Utils.findRequiredViewAsType(source, R.id.tv_time_coach, "field 'tvTimeCoach'", TextView.class);
    target.tvDateCoach = Utils.findRequiredViewAsType(source, R.id.tv_date_coach, "field 'tvDateCoach'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_coachsub, "field 'rlDateCoachsub' and method 'onViewClicked'");
    target.rlDateCoachsub = Utils.castView(view, R.id.rl_date_coachsub, "field 'rlDateCoachsub'", RelativeLayout.class);
    rlDateCoachsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two RadioButtons and the RadioGroup are bound separately; only the views are looked up
    // here, and any group check-change logic lives outside this binding.
    target.rbCardAddmember = Utils.findRequiredViewAsType(source, R.id.rb_card_addmember, "field 'rbCardAddmember'", RadioButton.class);
    target.rbOrderAddmember = Utils.findRequiredViewAsType(source, R.id.rb_order_addmember, "field 'rbOrderAddmember'", RadioButton.class);
    target.rgMembercard = Utils.findRequiredViewAsType(source, R.id.rg_membercard, "field 'rgMembercard'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_card_coachsub, "field 'rlCardCoachsub' and method 'onViewClicked'");
    target.rlCardCoachsub = Utils.castView(view, R.id.rl_card_coachsub, "field 'rlCardCoachsub'", RelativeLayout.class);
    rlCardCoachsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderCoachsub = Utils.findRequiredViewAsType(source, R.id.tv_order_coachsub, "field 'tvOrderCoachsub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_coachsub, "field 'rlOrderCoachsub' and method 'onViewClicked'");
    target.rlOrderCoachsub = Utils.castView(view, R.id.rl_order_coachsub, "field 'rlOrderCoachsub'", RelativeLayout.class);
    rlOrderCoachsubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCardbottomCoachsub = Utils.findRequiredViewAsType(source, R.id.tv_cardbottom_coachsub, "field 'tvCardbottomCoachsub'", TextView.class);
    target.tvDurationBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_duration_buycoach, "field 'tvDurationBuycoach'", TextView.class);
    target.tvPriceBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_price_buycoach, "field 'tvPriceBuycoach'", TextView.class);
    target.ivIconCourse = Utils.findRequiredViewAsType(source, R.id.iv_icon_course, "field 'ivIconCourse'", ImageView.class);
    target.tvNameCourse = Utils.findRequiredViewAsType(source, R.id.tv_name_course, "field 'tvNameCourse'", TextView.class);
    target.tvTimeCourse = Utils.findRequiredViewAsType(source, R.id.tv_time_course, "field 'tvTimeCourse'", TextView.class);
    target.rlBuycourseinfo = Utils.findRequiredViewAsType(source, R.id.rl_buycourseinfo, "field 'rlBuycourseinfo'", RelativeLayout.class);
    // These three are stored as plain View with no cast, so the layout may use any view class for
    // these ids.
    target.viewcard = Utils.findRequiredView(source, R.id.viewcard, "field 'viewcard'");
    target.viewcourse = Utils.findRequiredView(source, R.id.viewcourse, "field 'viewcourse'");
    target.vieworder = Utils.findRequiredView(source, R.id.vieworder, "field 'vieworder'");
  }

  /**
   * Releases the fragment's view references so that the views, and their listeners, are not kept
   * alive through the fragment after its view is gone.
   */
  @Override
  public void unbind() {
    CoachSubFragment target = this.target;
    // A second unbind, or an unbind after a failed constructor, finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the instance is marked as unbound even if a later step
    // throws.
    this.target = null;

    // Nulls every field the constructor set, thirty-six in all; code in the fragment that reads
    // these fields after unbind gets null.
    target.rlMemberCoachsub = null;
    target.rlCourseCoachsub = null;
    target.rlCoachCoachsub = null;
    target.rlTimeCoachsub = null;
    target.rbCardCoachsub = null;
    target.rbCoachCoachsub = null;
    target.rgCoachsub = null;
    target.llTopCoachsub = null;
    target.tvOkCoachsub = null;
    target.rlRootCoach = null;
    target.rlBlackBg = null;
    target.tvTitleCoachsub = null;
    target.tvCardCoachsub = null;
    target.tvMemberCoach = null;
    target.tvCourseCoach = null;
    target.rlCourseinfo = null;
    target.tvCoachCoach = null;
    target.tvTimeCoach = null;
    target.tvDateCoach = null;
    target.rlDateCoachsub = null;
    target.rbCardAddmember = null;
    target.rbOrderAddmember = null;
    target.rgMembercard = null;
    target.rlCardCoachsub = null;
    target.tvOrderCoachsub = null;
    target.rlOrderCoachsub = null;
    target.tvCardbottomCoachsub = null;
    target.tvDurationBuycoach = null;
    target.tvPriceBuycoach = null;
    target.ivIconCourse = null;
    target.tvNameCourse = null;
    target.tvTimeCourse = null;
    target.rlBuycourseinfo = null;
    target.viewcard = null;
    target.viewcourse = null;
    target.vieworder = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from the view
    // back to the fragment. Each view reference is then dropped. These fields are never null here
    // when the constructor completed, since each was assigned right after a required lookup
    // succeeded.
    rlMemberCoachsubView.setOnClickListener(null);
    rlMemberCoachsubView = null;
    rlCourseCoachsubView.setOnClickListener(null);
    rlCourseCoachsubView = null;
    rlCoachCoachsubView.setOnClickListener(null);
    rlCoachCoachsubView = null;
    rlTimeCoachsubView.setOnClickListener(null);
    rlTimeCoachsubView = null;
    tvOkCoachsubView.setOnClickListener(null);
    tvOkCoachsubView = null;
    tvCardCoachsubView.setOnClickListener(null);
    tvCardCoachsubView = null;
    rlDateCoachsubView.setOnClickListener(null);
    rlDateCoachsubView = null;
    rlCardCoachsubView.setOnClickListener(null);
    rlCardCoachsubView = null;
    rlOrderCoachsubView.setOnClickListener(null);
    rlOrderCoachsubView = null;
  }
}
