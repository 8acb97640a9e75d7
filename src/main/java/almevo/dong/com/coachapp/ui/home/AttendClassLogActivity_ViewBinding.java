/*
 * Binds AttendClassLogActivity's back arrow, title bar, list and refresh view from a layout tree,
 * and sends back-arrow clicks to the activity's no-argument onViewClicked. unbind clears those
 * fields and the one stored listener, and throws if called a second time.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class AttendClassLogActivity_ViewBinding implements Unbinder {
  private AttendClassLogActivity target;

  /**
   * Kept only so unbind can remove the back arrow's click listener.
   */
  private View view2131296595;

  public AttendClassLogActivity_ViewBinding(AttendClassLogActivity target) {
    // Looks up views under the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public AttendClassLogActivity_ViewBinding(final AttendClassLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvAttendclass = Utils.findRequiredViewAsType(source, R.id.lv_attendclass, "field 'lvAttendclass'", ListView.class);
    target.xrvAttendclass = Utils.findRequiredViewAsType(source, R.id.xrv_attendclass, "field 'xrvAttendclass'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    AttendClassLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvAttendclass = null;
    target.xrvAttendclass = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
