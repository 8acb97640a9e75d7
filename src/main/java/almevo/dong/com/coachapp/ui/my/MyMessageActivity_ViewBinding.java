/*
 * Fills MyMessageActivity's four view fields from a root view and sends debounced clicks on the
 * back image to onViewClicked(). unbind, which may run only once, clears those fields and removes
 * the listener.
 */
package almevo.dong.com.coachapp.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import almevo.dong.com.coachapp.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Kept so unbind can detach the back image's listener after the target's field has been cleared.
   */
  private View view2131296595;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Defaults the root to the window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    // The remaining views only get a type-checked lookup; castView throws if a view is not of the
    // declared class.
    target.tabMyarchieves = Utils.findRequiredViewAsType(source, R.id.tab_myarchieves, "field 'tabMyarchieves'", TabLayout.class);
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.vpMyarchives = Utils.findRequiredViewAsType(source, R.id.vp_myarchives, "field 'vpMyarchives'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.tabMyarchieves = null;
    target.rlHomeTitle = null;
    target.vpMyarchives = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
