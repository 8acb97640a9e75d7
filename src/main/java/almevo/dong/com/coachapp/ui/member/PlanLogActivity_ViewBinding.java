/*
 * Looks up PlanLogActivity's back icon, title bar, list, refresh view and no-data layout by id and
 * stores them in its fields. The back icon gets a debounced click listener that calls
 * onViewClicked(). unbind() nulls the fields and removes that listener, and a second call throws.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class PlanLogActivity_ViewBinding implements Unbinder {
  private PlanLogActivity target;

  /**
   * Kept only so unbind() can detach the back icon's listener.
   */
  private View view2131296595;

  public PlanLogActivity_ViewBinding(PlanLogActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PlanLogActivity_ViewBinding(final PlanLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's handler takes no view, since only one view is wired to it.
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvMycourse = Utils.findRequiredViewAsType(source, R.id.lv_mycourse, "field 'lvMycourse'", ListView.class);
    target.xrvMycourse = Utils.findRequiredViewAsType(source, R.id.xrv_mycourse, "field 'xrvMycourse'", XRefreshView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlanLogActivity target = this.target;
    // A null target means unbind() already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvMycourse = null;
    target.xrvMycourse = null;
    target.llNodata = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
