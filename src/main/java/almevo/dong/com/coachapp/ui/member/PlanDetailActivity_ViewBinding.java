/*
 * Looks up the detail screen's views by id in a source view and stores each one in the matching
 * field of a PlanDetailActivity, failing with the description string if a required id is absent.
 * The back icon and the add text view get debounced click listeners that both forward to the
 * activity's onViewClicked(View). unbind() nulls every bound field and removes both listeners. A
 * second call to unbind() throws.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

/**
 * Holds the activity from construction until unbind(); a null target marks the bindings as already
 * cleared.
 */
public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  /**
   * Kept only so unbind() can detach the back icon's click listener.
   */
  private View view2131296595;

  /**
   * Kept only so unbind() can detach the add text view's click listener.
   */
  private View view2131297047;

  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id cannot be found or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method with the clicked view, so the activity tells the
        // back icon from the add view by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.pbItemlv = Utils.findRequiredViewAsType(source, R.id.pb_itemlv, "field 'pbItemlv'", ProgressBar.class);
    target.llCourselist = Utils.findRequiredViewAsType(source, R.id.ll_courselist, "field 'llCourselist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_plandetail, "field 'tvAddPlandetail' and method 'onViewClicked'");
    target.tvAddPlandetail = Utils.castView(view, R.id.tv_add_plandetail, "field 'tvAddPlandetail'", TextView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivImgPlandetail = Utils.findRequiredViewAsType(source, R.id.iv_img_plandetail, "field 'ivImgPlandetail'", ImageView.class);
    target.tvCoachPlandetail = Utils.findRequiredViewAsType(source, R.id.tv_coach_plandetail, "field 'tvCoachPlandetail'", TextView.class);
    target.tvDatePlandetail = Utils.findRequiredViewAsType(source, R.id.tv_date_plandetail, "field 'tvDatePlandetail'", TextView.class);
    target.tvNamePlandetail = Utils.findRequiredViewAsType(source, R.id.tv_name_plandetail, "field 'tvNamePlandetail'", TextView.class);
    target.tvTimePlandetail = Utils.findRequiredViewAsType(source, R.id.tv_time_plandetail, "field 'tvTimePlandetail'", TextView.class);
    target.tvNumPlandetail = Utils.findRequiredViewAsType(source, R.id.tv_num_plandetail, "field 'tvNumPlandetail'", TextView.class);
    target.tvContentPlandetail = Utils.findRequiredViewAsType(source, R.id.tv_content_plandetail, "field 'tvContentPlandetail'", TextView.class);
    target.ivIconPlandetail = Utils.findRequiredViewAsType(source, R.id.iv_icon_plandetail, "field 'ivIconPlandetail'", ImageView.class);
    target.ivImg2Plandetail = Utils.findRequiredViewAsType(source, R.id.iv_img2_plandetail, "field 'ivImg2Plandetail'", ImageView.class);
    target.ivImg3Plandetail = Utils.findRequiredViewAsType(source, R.id.iv_img3_plandetail, "field 'ivImg3Plandetail'", ImageView.class);
    target.llImgsPlandetail = Utils.findRequiredViewAsType(source, R.id.ll_imgs_plandetail, "field 'llImgsPlandetail'", LinearLayout.class);
    target.tvNodataPlan = Utils.findRequiredViewAsType(source, R.id.tv_nodata_plan, "field 'tvNodataPlan'", TextView.class);
    target.tvStatusAttendclass = Utils.findRequiredViewAsType(source, R.id.tv_status_attendclass, "field 'tvStatusAttendclass'", TextView.class);
    target.tvNumCourse = Utils.findRequiredViewAsType(source, R.id.tv_num_course, "field 'tvNumCourse'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanDetailActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind() fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.pbItemlv = null;
    target.llCourselist = null;
    target.tvAddPlandetail = null;
    target.ivImgPlandetail = null;
    target.tvCoachPlandetail = null;
    target.tvDatePlandetail = null;
    target.tvNamePlandetail = null;
    target.tvTimePlandetail = null;
    target.tvNumPlandetail = null;
    target.tvContentPlandetail = null;
    target.ivIconPlandetail = null;
    target.ivImg2Plandetail = null;
    target.ivImg3Plandetail = null;
    target.llImgsPlandetail = null;
    target.tvNodataPlan = null;
    target.tvStatusAttendclass = null;
    target.tvNumCourse = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the stored views.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
