/*
 * Binds the views of an AddFollowActivity layout to the activity's fields and sends clicks on nine
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * required view under a root view and casts it to the field's type. For each clickable view it
 * also keeps the view in a private field and attaches a debouncing listener. unbind undoes this by
 * clearing the activity's fields and detaching the listeners, and it may run only once per
 * binding.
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

public class AddFollowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here is what marks the binding as already
   * cleared.
   */
  private AddFollowActivity target;

  /**
   * Kept separately from the activity's field so unbind can still detach the listener after the
   * activity's references have been nulled; the other click fields follow the same pattern.
   */
  private View clickIvScanBack;

  private View clickRlMemberCoachsub;

  private View clickRlGoalFollow;

  private View clickRlMethodFollow;

  private View clickRlStatusFollow;

  private View clickRlAttitudeFollow;

  private View clickRlContactFollow;

  private View clickRlNextFollow;

  private View clickTvOkFollow;

  /**
   * Searches the whole window, so the activity's content view must be set before this runs, or the
   * required lookups below fail.
   */
  public AddFollowActivity_ViewBinding(AddFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs lookups in order and stops at the first id missing from the source tree, leaving the
   * fields bound before it set and the rest unset.
   */
  public AddFollowActivity_ViewBinding(final AddFollowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks the view's type against the field's.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    clickIvScanBack = view;
    // The debouncing listener drops further clicks until its reset runs on the next main-thread
    // pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view funnels into this one handler, which must tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; no click listener is attached to the title bar.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_member_coachsub, "field 'rlMemberCoachsub' and method 'onViewClicked'");
    target.rlMemberCoachsub = Utils.castView(view, R.id.rl_member_coachsub, "field 'rlMemberCoachsub'", RelativeLayout.class);
    clickRlMemberCoachsub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goal_follow, "field 'rlGoalFollow' and method 'onViewClicked'");
    target.rlGoalFollow = Utils.castView(view, R.id.rl_goal_follow, "field 'rlGoalFollow'", RelativeLayout.class);
    clickRlGoalFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_method_follow, "field 'rlMethodFollow' and method 'onViewClicked'");
    target.rlMethodFollow = Utils.castView(view, R.id.rl_method_follow, "field 'rlMethodFollow'", RelativeLayout.class);
    clickRlMethodFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status_follow, "field 'rlStatusFollow' and method 'onViewClicked'");
    target.rlStatusFollow = Utils.castView(view, R.id.rl_status_follow, "field 'rlStatusFollow'", RelativeLayout.class);
    clickRlStatusFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attitude_follow, "field 'rlAttitudeFollow' and method 'onViewClicked'");
    target.rlAttitudeFollow = Utils.castView(view, R.id.rl_attitude_follow, "field 'rlAttitudeFollow'", RelativeLayout.class);
    clickRlAttitudeFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_follow, "field 'rlContactFollow' and method 'onViewClicked'");
    target.rlContactFollow = Utils.castView(view, R.id.rl_contact_follow, "field 'rlContactFollow'", RelativeLayout.class);
    clickRlContactFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next_follow, "field 'rlNextFollow' and method 'onViewClicked'");
    target.rlNextFollow = Utils.castView(view, R.id.rl_next_follow, "field 'rlNextFollow'", RelativeLayout.class);
    clickRlNextFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is a TextView but is wired exactly like the row layouts above.
    view = Utils.findRequiredView(source, R.id.tv_ok_follow, "field 'tvOkFollow' and method 'onViewClicked'");
    target.tvOkFollow = Utils.castView(view, R.id.tv_ok_follow, "field 'tvOkFollow'", TextView.class);
    clickTvOkFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and edit fields from here on are only looked up, not made clickable, so none of
    // them has a click field to clean up.
    target.tvNameFollow = Utils.findRequiredViewAsType(source, R.id.tv_name_follow, "field 'tvNameFollow'", TextView.class);
    target.tvGoalFollow = Utils.findRequiredViewAsType(source, R.id.tv_goal_follow, "field 'tvGoalFollow'", TextView.class);
    target.tvMethodFollow = Utils.findRequiredViewAsType(source, R.id.tv_method_follow, "field 'tvMethodFollow'", TextView.class);
    target.tvStatusFollow = Utils.findRequiredViewAsType(source, R.id.tv_status_follow, "field 'tvStatusFollow'", TextView.class);
    target.tvAttitudeFollow = Utils.findRequiredViewAsType(source, R.id.tv_attitude_follow, "field 'tvAttitudeFollow'", TextView.class);
    target.tvContactFollow = Utils.findRequiredViewAsType(source, R.id.tv_contact_follow, "field 'tvContactFollow'", TextView.class);
    target.tvNextFollow = Utils.findRequiredViewAsType(source, R.id.tv_next_follow, "field 'tvNextFollow'", TextView.class);
    target.etContentFollow = Utils.findRequiredViewAsType(source, R.id.et_content_follow, "field 'etContentFollow'", EditText.class);
    target.etMemberFeedbackFollow = Utils.findRequiredViewAsType(source, R.id.et_memberFeedback_follow, "field 'etMemberFeedbackFollow'", EditText.class);
  }

  @Override
  public void unbind() {
    AddFollowActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding drops its reference to the activity even
    // though the views are still reachable.
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.rlMemberCoachsub = null;
    target.rlGoalFollow = null;
    target.rlMethodFollow = null;
    target.rlStatusFollow = null;
    target.rlAttitudeFollow = null;
    target.rlContactFollow = null;
    target.rlNextFollow = null;
    target.tvOkFollow = null;
    target.tvNameFollow = null;
    target.tvGoalFollow = null;
    target.tvMethodFollow = null;
    target.tvStatusFollow = null;
    target.tvAttitudeFollow = null;
    target.tvContactFollow = null;
    target.tvNextFollow = null;
    target.etContentFollow = null;
    target.etMemberFeedbackFollow = null;

    // Removing each listener breaks the view → listener → activity chain, so views that outlive
    // the activity no longer hold it.
    clickIvScanBack.setOnClickListener(null);
    clickIvScanBack = null;
    clickRlMemberCoachsub.setOnClickListener(null);
    clickRlMemberCoachsub = null;
    clickRlGoalFollow.setOnClickListener(null);
    clickRlGoalFollow = null;
    clickRlMethodFollow.setOnClickListener(null);
    clickRlMethodFollow = null;
    clickRlStatusFollow.setOnClickListener(null);
    clickRlStatusFollow = null;
    clickRlAttitudeFollow.setOnClickListener(null);
    clickRlAttitudeFollow = null;
    clickRlContactFollow.setOnClickListener(null);
    clickRlContactFollow = null;
    clickRlNextFollow.setOnClickListener(null);
    clickRlNextFollow = null;
    clickTvOkFollow.setOnClickListener(null);
    clickTvOkFollow = null;
  }
}
