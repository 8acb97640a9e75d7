/*
 * Binds the views of MemberFollowActivity to its fields and sends taps on seven of those views to
 * its onViewClicked method, then undoes all of it in unbind. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it on the activity. For every
 * clickable view it also keeps a private reference, so unbind can later remove the listener.
 * Construct this once the activity's layout is in place, because every lookup is required. Call
 * unbind at most once per instance.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class MemberFollowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value is how unbind knows the
   * bindings were already cleared.
   */
  private MemberFollowActivity target;

  /**
   * This and the other private View fields below keep the clickable views alone, because unbind
   * nulls the activity's fields before it reaches the listeners and then has no other handle on
   * them.
   */
  private View view2131296595;

  /**
   * Keeps the rl_goal_follow row for the same reason: unbind must be able to remove its listener.
   */
  private View clickRlGoalFollow;

  private View view2131296887;

  private View view2131296901;

  private View view2131296850;

  private View view2131296892;

  private View view2131297257;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window.
   * Call it only after the activity has set its content view, or the required lookups fail.
   */
  public MemberFollowActivity_ViewBinding(MemberFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberFollowActivity_ViewBinding(final MemberFollowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description when no view with the id
    // exists under source. A layout missing any of these ids therefore fails at bind time rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    // castView fails with an exception if the found view is not an ImageView, so the layout and
    // the field type must agree.
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views go to one handler, which must tell them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call. They need no private reference
    // because unbind only nulls their field.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.tvNameAddfollow = Utils.findRequiredViewAsType(source, R.id.tv_name_addfollow, "field 'tvNameAddfollow'", TextView.class);
    target.rlMemberCoachsub = Utils.findRequiredViewAsType(source, R.id.rl_member_coachsub, "field 'rlMemberCoachsub'", RelativeLayout.class);
    target.tvGoalFollow = Utils.findRequiredViewAsType(source, R.id.tv_goal_follow, "field 'tvGoalFollow'", TextView.class);
    // Each clickable row repeats the same four steps: find the view, cast it into the field,
    // remember it for unbind, and attach the shared click forwarder.
    view = Utils.findRequiredView(source, R.id.rl_goal_follow, "field 'rlGoalFollow' and method 'onViewClicked'");
    target.rlGoalFollow = Utils.castView(view, R.id.rl_goal_follow, "field 'rlGoalFollow'", RelativeLayout.class);
    clickRlGoalFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMethodFollow = Utils.findRequiredViewAsType(source, R.id.tv_method_follow, "field 'tvMethodFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_method_follow, "field 'rlMethodFollow' and method 'onViewClicked'");
    target.rlMethodFollow = Utils.castView(view, R.id.rl_method_follow, "field 'rlMethodFollow'", RelativeLayout.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatusFollow = Utils.findRequiredViewAsType(source, R.id.tv_status_follow, "field 'tvStatusFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_status_follow, "field 'rlStatusFollow' and method 'onViewClicked'");
    target.rlStatusFollow = Utils.castView(view, R.id.rl_status_follow, "field 'rlStatusFollow'", RelativeLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAttitudeFollow = Utils.findRequiredViewAsType(source, R.id.tv_attitude_follow, "field 'tvAttitudeFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attitude_follow, "field 'rlAttitudeFollow' and method 'onViewClicked'");
    target.rlAttitudeFollow = Utils.castView(view, R.id.rl_attitude_follow, "field 'rlAttitudeFollow'", RelativeLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons, their group and the text views here get no listener from this binding, so
    // the activity has to read their state itself.
    target.rbYesAddfollow = Utils.findRequiredViewAsType(source, R.id.rb_yes_addfollow, "field 'rbYesAddfollow'", RadioButton.class);
    target.rbNoAddfollow = Utils.findRequiredViewAsType(source, R.id.rb_no_addfollow, "field 'rbNoAddfollow'", RadioButton.class);
    target.rgAddfollow = Utils.findRequiredViewAsType(source, R.id.rg_addfollow, "field 'rgAddfollow'", RadioGroup.class);
    target.tvNextFollow = Utils.findRequiredViewAsType(source, R.id.tv_next_follow, "field 'tvNextFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next_follow, "field 'rlNextFollow' and method 'onViewClicked'");
    target.rlNextFollow = Utils.castView(view, R.id.rl_next_follow, "field 'rlNextFollow'", RelativeLayout.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text is bound as a field only; its content is read by the activity when it needs
    // it.
    target.etContentAddfollow = Utils.findRequiredViewAsType(source, R.id.et_content_addfollow, "field 'etContentAddfollow'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_follow, "field 'tvOkFollow' and method 'onViewClicked'");
    target.tvOkFollow = Utils.castView(view, R.id.tv_ok_follow, "field 'tvOkFollow'", TextView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null.
    MemberFollowActivity target = this.target;
    // A second unbind on the same instance lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views. After this, any use of them
    // through these fields fails with a null pointer instead of touching a dead layout.
    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tvNameAddfollow = null;
    target.rlMemberCoachsub = null;
    target.tvGoalFollow = null;
    target.rlGoalFollow = null;
    target.tvMethodFollow = null;
    target.rlMethodFollow = null;
    target.tvStatusFollow = null;
    target.rlStatusFollow = null;
    target.tvAttitudeFollow = null;
    target.rlAttitudeFollow = null;
    target.rbYesAddfollow = null;
    target.rbNoAddfollow = null;
    target.rgAddfollow = null;
    target.tvNextFollow = null;
    target.rlNextFollow = null;
    target.etContentAddfollow = null;
    target.tvOkFollow = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    // None of these fields can be null here, since the constructor either assigned all seven or
    // threw an exception.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    clickRlGoalFollow.setOnClickListener(null);
    clickRlGoalFollow = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
