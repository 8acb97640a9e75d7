/*
 * Connects ChooseGCourseActivity's annotated fields to views found under a given root view, and
 * routes clicks on the back image and the confirm text to its onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind may run only once: it nulls the
 * fields and removes both click listeners, and a second call throws IllegalStateException.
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

public class ChooseGCourseActivity_ViewBinding implements Unbinder {
  private ChooseGCourseActivity target;

  /**
   * Kept so that unbind can remove the listeners from the back image (this field) and the confirm
   * text (the next field).
   */
  private View view7f090153;

  private View view7f0903e6;

  public ChooseGCourseActivity_ViewBinding(ChooseGCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGCourseActivity_ViewBinding(final ChooseGCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description that is used in the error raised when the view is absent.
    // The same view object then serves as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view7f090153 = view;
    // The listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvChoosecourse = Utils.findRequiredViewAsType(source, R.id.lv_choosecourse, "field 'lvChoosecourse'", ListView.class);
    target.xrvChoosecourse = Utils.findRequiredViewAsType(source, R.id.xrv_choosecourse, "field 'xrvChoosecourse'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_course, "field 'tvOkCourse' and method 'onViewClicked'");
    target.tvOkCourse = Utils.castView(view, R.id.tv_ok_course, "field 'tvOkCourse'", TextView.class);
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvChoosecourse = null;
    target.xrvChoosecourse = null;
    target.tvOkCourse = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
  }
}
