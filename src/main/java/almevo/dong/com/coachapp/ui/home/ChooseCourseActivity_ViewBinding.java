/*
 * Connects ChooseCourseActivity's view fields to the views in its layout, and sends clicks on the
 * back icon and the OK text to its onViewClicked. The constructor looks up each view by id under a
 * root view and casts it to the field's type. unbind later clears those fields and the click
 * listeners, and it can be called only once.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class ChooseCourseActivity_ViewBinding implements Unbinder {
  private ChooseCourseActivity target;

  private View ivScanBackView;

  private View tvOkCourseView;

  public ChooseCourseActivity_ViewBinding(ChooseCourseActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCourseActivity_ViewBinding(final ChooseCourseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: the message names the field and method to report if the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    ivScanBackView = view;
    // The debouncing wrapper drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvChoosecourse = Utils.findRequiredViewAsType(source, R.id.lv_choosecourse, "field 'lvChoosecourse'", ListView.class);
    target.xrvChoosecourse = Utils.findRequiredViewAsType(source, R.id.xrv_choosecourse, "field 'xrvChoosecourse'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_course, "field 'tvOkCourse' and method 'onViewClicked'");
    target.tvOkCourse = Utils.castView(view, R.id.tv_ok_course, "field 'tvOkCourse'", TextView.class);
    tvOkCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCourseActivity target = this.target;
    // Clearing target first makes a second unbind call fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvChoosecourse = null;
    target.xrvChoosecourse = null;
    target.tvOkCourse = null;

    // Removing the listeners means these views no longer reach the activity through them.
    ivScanBackView.setOnClickListener(null);
    ivScanBackView = null;
    tvOkCourseView.setOnClickListener(null);
    tvOkCourseView = null;
  }
}
