/*
 * Binds the views of a MyArrangeTimeActivity layout into the activity's fields and forwards clicks
 * on three image views (ivScanBack, ivLastweek, ivNextweek) to target.onViewClicked(View). The
 * constructor looks up each view under the given root, checks its type and stores it on the
 * target. It also keeps each clickable view in a private field so unbind can later remove its
 * listener. unbind may run only once: it clears the target's view fields first and then detaches
 * the listeners.
 */
package almevo.dong.com.coachapp.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class MyArrangeTimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which makes any later unbind call
   * throw.
   */
  private MyArrangeTimeActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener after the target's field for it has
   * been cleared.
   */
  private View view2131296595;

  private View view2131296795;

  private View view2131296800;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window; the activity's
   * content must already be set when this runs.
   */
  public MyArrangeTimeActivity_ViewBinding(MyArrangeTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyArrangeTimeActivity_ViewBinding(final MyArrangeTimeActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, findRequiredView throws, and the description string
    // names the field and method in the error, so binding stops here.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    // Clicks are debounced, so a rapid repeat tap is dropped; the clicked view is passed on, so
    // the one shared handler must tell the three sources apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no click handler, so it is only looked up, type-checked and stored on the
    // target.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_lastweek, "field 'ivLastweek' and method 'onViewClicked'");
    target.ivLastweek = Utils.castView(view, R.id.iv_lastweek, "field 'ivLastweek'", ImageView.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateArrange = Utils.findRequiredViewAsType(source, R.id.tv_date_arrange, "field 'tvDateArrange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nextweek, "field 'ivNextweek' and method 'onViewClicked'");
    target.ivNextweek = Utils.castView(view, R.id.iv_nextweek, "field 'ivNextweek'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvMyarrange = Utils.findRequiredViewAsType(source, R.id.lv_myarrange, "field 'lvMyarrange'", ListView.class);
    target.xrvMyarrange = Utils.findRequiredViewAsType(source, R.id.xrv_myarrange, "field 'xrvMyarrange'", XRefreshView.class);
    target.llDateArrange = Utils.findRequiredViewAsType(source, R.id.ll_date_arrange, "field 'llDateArrange'", LinearLayout.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyArrangeTimeActivity target = this.target;
    // Reading target and nulling it before anything else makes a second call fail at once instead
    // of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.ivLastweek = null;
    target.tvDateArrange = null;
    target.ivNextweek = null;
    target.lvMyarrange = null;
    target.xrvMyarrange = null;
    target.llDateArrange = null;
    target.rlBlackBg = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by the
    // views.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
  }
}
