/*
 * Generated view binding for MyArchivesActivity: the constructors look up each required view by id
 * under a root view, store it in the activity's fields, and forward clicks on the back and camera
 * icons to onViewClicked. The binder keeps a reference to the activity and to both clickable views
 * so that unbind can null the fields and detach the listeners.
 */
package almevo.dong.com.coachapp.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import almevo.dong.com.coachapp.R;

public class MyArchivesActivity_ViewBinding implements Unbinder {
  private MyArchivesActivity target;

  /**
   * Kept only so unbind can detach the click listener placed on the back icon.
   */
  private View view7f090153;

  private View view7f090136;

  public MyArchivesActivity_ViewBinding(MyArchivesActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MyArchivesActivity_ViewBinding(final MyArchivesActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the IllegalStateException that Butter Knife throws when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view7f090153 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then hands the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.ivIconMyarchives = Utils.findRequiredViewAsType(source, R.id.iv_icon_myarchives, "field 'ivIconMyarchives'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_myarchives, "field 'ivCameraMyarchives' and method 'onViewClicked'");
    target.ivCameraMyarchives = Utils.castView(view, R.id.iv_camera_myarchives, "field 'ivCameraMyarchives'", ImageView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameMyarchives = Utils.findRequiredViewAsType(source, R.id.tv_name_myarchives, "field 'tvNameMyarchives'", TextView.class);
    target.tabMyarchieves = Utils.findRequiredViewAsType(source, R.id.tab_myarchieves, "field 'tabMyarchieves'", TabLayout.class);
    target.vpMyarchives = Utils.findRequiredViewAsType(source, R.id.vp_myarchives, "field 'vpMyarchives'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyArchivesActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.ivIconMyarchives = null;
    target.ivCameraMyarchives = null;
    target.tvNameMyarchives = null;
    target.tabMyarchieves = null;
    target.vpMyarchives = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
