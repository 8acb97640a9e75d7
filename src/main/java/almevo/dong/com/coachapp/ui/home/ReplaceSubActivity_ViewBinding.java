/*
 * Finds the back image, title bar, tab strip and pager of ReplaceSubActivity under a root view,
 * stores them in its fields, and sends back-image clicks to onViewClicked. unbind nulls those four
 * fields and removes the click listener, throwing if the bindings were already cleared.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import almevo.dong.com.coachapp.R;

public class ReplaceSubActivity_ViewBinding implements Unbinder {
  private ReplaceSubActivity target;

  /**
   * Kept so unbind can detach the click listener set on the back image.
   */
  private View view7f090153;

  public ReplaceSubActivity_ViewBinding(ReplaceSubActivity target) {
    // Uses the decor view so the entire activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and fails on a missing id or a wrong view type, so the layout must be
   * set before this runs.
   */
  public ReplaceSubActivity_ViewBinding(final ReplaceSubActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.tabMyclassActivity = Utils.findRequiredViewAsType(source, R.id.tab_myclass_activity, "field 'tabMyclassActivity'", TabLayout.class);
    target.viewPagerMyclassActivity = Utils.findRequiredViewAsType(source, R.id.viewPager_myclass_activity, "field 'viewPagerMyclassActivity'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReplaceSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tabMyclassActivity = null;
    target.viewPagerMyclassActivity = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
