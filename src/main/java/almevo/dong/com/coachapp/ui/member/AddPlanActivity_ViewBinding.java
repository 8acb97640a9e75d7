/*
 * Binds the AddPlanActivity's view fields to views found by id under a root view, and sends clicks
 * from five of them to the activity's onViewClicked. The constructor looks up each view with
 * ButterKnife's Utils and assigns it into the activity. Utils throws if a required id is absent or
 * has the wrong type, so the layout must contain every id listed here. For clickable views it also
 * keeps the view in a field of its own, so that unbind can detach the listener later. unbind
 * clears all of this and may run only once per instance.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

/**
 * Holds the link between one activity and its views, from construction until unbind. Each instance
 * serves exactly one activity.
 */
public class AddPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private AddPlanActivity target;

  /**
   * These five fields exist only so unbind can reach the views that got click listeners and remove
   * those listeners again.
   */
  private View ivScanBackView;

  private View ivSelectpicAddView;

  private View tvOkFollowView;

  private View tvStartDateAddmemberView;

  private View tvEndDateAddmemberView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs or every lookup fails.
   */
  public AddPlanActivity_ViewBinding(AddPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPlanActivity_ViewBinding(final AddPlanActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing or the cast
    // fails, naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    ivScanBackView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked, which has to tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are looked up and cast in one step, and no extra reference to
    // them is kept.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.tvNameAddfollow = Utils.findRequiredViewAsType(source, R.id.tv_name_addfollow, "field 'tvNameAddfollow'", TextView.class);
    target.rlMemberCoachsub = Utils.findRequiredViewAsType(source, R.id.rl_member_coachsub, "field 'rlMemberCoachsub'", RelativeLayout.class);
    target.etPlannameAddmember = Utils.findRequiredViewAsType(source, R.id.et_planname_addmember, "field 'etPlannameAddmember'", EditText.class);
    target.etHourAddmember = Utils.findRequiredViewAsType(source, R.id.et_hour_addmember, "field 'etHourAddmember'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_selectpic_add, "field 'ivSelectpicAdd' and method 'onViewClicked'");
    target.ivSelectpicAdd = Utils.castView(view, R.id.iv_selectpic_add, "field 'ivSelectpicAdd'", ImageView.class);
    ivSelectpicAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMemoStregth = Utils.findRequiredViewAsType(source, R.id.et_memo_stregth, "field 'etMemoStregth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_follow, "field 'tvOkFollow' and method 'onViewClicked'");
    target.tvOkFollow = Utils.castView(view, R.id.tv_ok_follow, "field 'tvOkFollow'", TextView.class);
    tvOkFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startDate_addmember, "field 'tvStartDateAddmember' and method 'onViewClicked'");
    target.tvStartDateAddmember = Utils.castView(view, R.id.tv_startDate_addmember, "field 'tvStartDateAddmember'", TextView.class);
    tvStartDateAddmemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endDate_addmember, "field 'tvEndDateAddmember' and method 'onViewClicked'");
    target.tvEndDateAddmember = Utils.castView(view, R.id.tv_endDate_addmember, "field 'tvEndDateAddmember'", TextView.class);
    tvEndDateAddmemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContentStregth = Utils.findRequiredViewAsType(source, R.id.et_content_stregth, "field 'etContentStregth'", EditText.class);
    target.recyclertop = Utils.findRequiredViewAsType(source, R.id.recyclertop, "field 'recyclertop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddPlanActivity target = this.target;
    // A second unbind on the same instance fails here instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so code that reads a
    // field after unbind gets null.
    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tvNameAddfollow = null;
    target.rlMemberCoachsub = null;
    target.etPlannameAddmember = null;
    target.etHourAddmember = null;
    target.ivSelectpicAdd = null;
    target.etMemoStregth = null;
    target.tvOkFollow = null;
    target.tvStartDateAddmember = null;
    target.tvEndDateAddmember = null;
    target.etContentStregth = null;
    target.recyclertop = null;

    // The anonymous listeners hold the final target, so removing them breaks the link from the
    // views back to the activity.
    ivScanBackView.setOnClickListener(null);
    ivScanBackView = null;
    ivSelectpicAddView.setOnClickListener(null);
    ivSelectpicAddView = null;
    tvOkFollowView.setOnClickListener(null);
    tvOkFollowView = null;
    tvStartDateAddmemberView.setOnClickListener(null);
    tvStartDateAddmemberView = null;
    tvEndDateAddmemberView.setOnClickListener(null);
    tvEndDateAddmemberView = null;
  }
}
