/*
 * Finds the back image, title bar and drop-down menu of MyAchievementActivity under a root view
 * and stores them in the activity's fields. It also sends clicks on the back image to the
 * activity's onViewClicked, and unbind undoes all of this. Each lookup is required, so binding
 * must happen after the activity's layout is set.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.DropDownMenu;

public class MyAchievementActivity_ViewBinding implements Unbinder {
  private MyAchievementActivity target;

  /**
   * Holds the one view that got a click listener, so unbind can detach that listener.
   */
  private View view7f090153;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public MyAchievementActivity_ViewBinding(MyAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAchievementActivity_ViewBinding(final MyAchievementActivity target, View source) {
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
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    MyAchievementActivity target = this.target;
    // A second call fails here, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.dropDownMenu = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
