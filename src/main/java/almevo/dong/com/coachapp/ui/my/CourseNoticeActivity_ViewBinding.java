/*
 * Binds the course notice screen's back icon, title bar, list and refresh container into
 * CourseNoticeActivity's fields from a root view, and sends back-icon clicks to the activity's
 * no-argument onViewClicked. unbind clears the four fields and the click listener, and throws if
 * it is called a second time.
 */
package almevo.dong.com.coachapp.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class CourseNoticeActivity_ViewBinding implements Unbinder {
  private CourseNoticeActivity target;

  /**
   * Kept so that unbind can remove the back icon's click listener.
   */
  private View view7f090153;

  public CourseNoticeActivity_ViewBinding(CourseNoticeActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseNoticeActivity_ViewBinding(final CourseNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed on, because this activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvMycourse = Utils.findRequiredViewAsType(source, R.id.lv_mycourse, "field 'lvMycourse'", ListView.class);
    target.xrvMycourse = Utils.findRequiredViewAsType(source, R.id.xrv_mycourse, "field 'xrvMycourse'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    CourseNoticeActivity target = this.target;
    // The null target is what shows that this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvMycourse = null;
    target.xrvMycourse = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
