/*
 * Binds BuySuccessActivity's four layout views into its fields and sends clicks on three of them
 * to its onViewClicked(View). Those three views are kept here so that unbind() can detach their
 * listeners. The constructor must run after the layout is in the window. unbind() clears
 * everything and may be called only once.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class BuySuccessActivity_ViewBinding implements Unbinder {
  private BuySuccessActivity target;

  /**
   * Held only so unbind() can clear the listeners. rlHomeTitle gets no listener, so it has no
   * field here.
   */
  private View ivScanBackView;
  private View homeSubsucessView;
  private View okSubsucessView;

  public BuySuccessActivity_ViewBinding(BuySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuySuccessActivity_ViewBinding(final BuySuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying the description text, so a mismatch
    // between layout and activity shows up at this point.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    ivScanBackView = view;
    // Each listener captures the final target, which is why unbind() has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_subsucess, "field 'tvHomeSubsucess' and method 'onViewClicked'");
    target.tvHomeSubsucess = Utils.castView(view, R.id.tv_home_subsucess, "field 'tvHomeSubsucess'", TextView.class);
    homeSubsucessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_subsucess, "field 'tvOkSubsucess' and method 'onViewClicked'");
    target.tvOkSubsucess = Utils.castView(view, R.id.tv_ok_subsucess, "field 'tvOkSubsucess'", TextView.class);
    okSubsucessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuySuccessActivity target = this.target;
    // A null target means unbind() has already run. Throwing before any change keeps the second
    // call from touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tvHomeSubsucess = null;
    target.tvOkSubsucess = null;

    // Detaching the listeners drops the views' references to the activity. The constructor sets
    // these fields unconditionally, so they are non-null on the first call.
    ivScanBackView.setOnClickListener(null);
    ivScanBackView = null;
    homeSubsucessView.setOnClickListener(null);
    homeSubsucessView = null;
    okSubsucessView.setOnClickListener(null);
    okSubsucessView = null;
  }
}
