/*
 * Connects FollowLogActivity's fields to views by id. The constructor looks each id up under the
 * given root, which defaults to the window's decor view, stores the view in the activity's field,
 * and routes back-arrow clicks to onViewClicked. unbind reverses this.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class FollowLogActivity_ViewBinding implements Unbinder {
  private FollowLogActivity target;

  private View ivScanBackView;

  public FollowLogActivity_ViewBinding(FollowLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowLogActivity_ViewBinding(final FollowLogActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks this id; the view is also kept in ivScanBackView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    ivScanBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so finish is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvMycourse = Utils.findRequiredViewAsType(source, R.id.lv_mycourse, "field 'lvMycourse'", ListView.class);
    target.xrvMycourse = Utils.findRequiredViewAsType(source, R.id.xrv_mycourse, "field 'xrvMycourse'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    FollowLogActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvMycourse = null;
    target.xrvMycourse = null;

    // Removing the listener drops its reference to the activity.
    ivScanBackView.setOnClickListener(null);
    ivScanBackView = null;
  }
}
