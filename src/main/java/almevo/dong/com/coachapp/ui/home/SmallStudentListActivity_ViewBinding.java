/*
 * Binds SmallStudentListActivity's view fields by finding each id under a source view, checking
 * its type and assigning it to the activity. For the back arrow and the two bottom links it also
 * installs click listeners that forward to the activity's onViewClicked. unbind reverses this: it
 * nulls every field, removes the three listeners and marks the binding as cleared, so a second
 * call fails.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class SmallStudentListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind detects that the bindings are
   * already cleared.
   */
  private SmallStudentListActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewScanBack;
  private View viewClasslog;
  private View viewCoursetale;

  /**
   * Uses the window's decor view as the source, so the whole hierarchy is searched; setContentView
   * must already have run, or the required lookups fail.
   */
  public SmallStudentListActivity_ViewBinding(SmallStudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmallStudentListActivity_ViewBinding(final SmallStudentListActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    viewScanBack = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without handlers are found and cast in one call and are not kept for unbind.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.ivIconCourse = Utils.findRequiredViewAsType(source, R.id.iv_icon_course, "field 'ivIconCourse'", ImageView.class);
    target.ivTypeSublog = Utils.findRequiredViewAsType(source, R.id.iv_type_sublog, "field 'ivTypeSublog'", ImageView.class);
    target.rlIconCourse = Utils.findRequiredViewAsType(source, R.id.rl_icon_course, "field 'rlIconCourse'", RelativeLayout.class);
    target.tvNameCourse = Utils.findRequiredViewAsType(source, R.id.tv_name_course, "field 'tvNameCourse'", TextView.class);
    target.tvTimeCourse = Utils.findRequiredViewAsType(source, R.id.tv_time_course, "field 'tvTimeCourse'", TextView.class);
    target.llCenterSublog = Utils.findRequiredViewAsType(source, R.id.ll_center_sublog, "field 'llCenterSublog'", LinearLayout.class);
    target.tvStatusSublog = Utils.findRequiredViewAsType(source, R.id.tv_status_sublog, "field 'tvStatusSublog'", TextView.class);
    target.rlRootMember = Utils.findRequiredViewAsType(source, R.id.rl_root_member, "field 'rlRootMember'", RelativeLayout.class);
    target.tvRemainStudent = Utils.findRequiredViewAsType(source, R.id.tv_remain_student, "field 'tvRemainStudent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_classlog_student, "field 'tvClasslogStudent' and method 'onViewClicked'");
    target.tvClasslogStudent = Utils.castView(view, R.id.tv_classlog_student, "field 'tvClasslogStudent'", TextView.class);
    viewClasslog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetale_student, "field 'tvCoursetaleStudent' and method 'onViewClicked'");
    target.tvCoursetaleStudent = Utils.castView(view, R.id.tv_coursetale_student, "field 'tvCoursetaleStudent'", TextView.class);
    viewCoursetale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottomSublog = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sublog, "field 'rlBottomSublog'", RelativeLayout.class);
    target.lvStudentlist = Utils.findRequiredViewAsType(source, R.id.lv_studentlist, "field 'lvStudentlist'", ListView.class);
    target.llTopStudent = Utils.findRequiredViewAsType(source, R.id.ll_top_student, "field 'llTopStudent'", LinearLayout.class);
    target.tvTitleStudent = Utils.findRequiredViewAsType(source, R.id.tv_title_student, "field 'tvTitleStudent'", TextView.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    target.tvAddressCourse = Utils.findRequiredViewAsType(source, R.id.tv_address_course, "field 'tvAddressCourse'", TextView.class);
  }

  @Override
  public void unbind() {
    SmallStudentListActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds views after unbinding.
    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.ivIconCourse = null;
    target.ivTypeSublog = null;
    target.rlIconCourse = null;
    target.tvNameCourse = null;
    target.tvTimeCourse = null;
    target.llCenterSublog = null;
    target.tvStatusSublog = null;
    target.rlRootMember = null;
    target.tvRemainStudent = null;
    target.tvClasslogStudent = null;
    target.tvCoursetaleStudent = null;
    target.rlBottomSublog = null;
    target.lvStudentlist = null;
    target.llTopStudent = null;
    target.tvTitleStudent = null;
    target.rlBlackBg = null;
    target.tvAddressCourse = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewScanBack.setOnClickListener(null);
    viewScanBack = null;
    viewClasslog.setOnClickListener(null);
    viewClasslog = null;
    viewCoursetale.setOnClickListener(null);
    viewCoursetale = null;
  }
}
