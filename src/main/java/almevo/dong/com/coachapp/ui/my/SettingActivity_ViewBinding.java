/*
 * Binds SettingActivity's six view fields from a root view. Five of them (the back image and the
 * four text rows) get debounced listeners that pass the clicked view to onViewClicked(View). Each
 * clickable view is also kept in a private field so unbind can remove its listener. unbind may run
 * only once: it nulls the target's fields and then detaches all five listeners.
 */
package almevo.dong.com.coachapp.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * One field per clickable view, five in all, each kept only so unbind can reach it after the
   * target's fields are cleared.
   */
  private View view2131296595;

  private View view2131297128;

  private View view2131297187;

  private View view2131297265;

  private View view2131297158;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the description names both the field and the click
    // method in the error.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    // The clicked view is forwarded so SettingActivity can switch on its id; clicks are debounced,
    // so a rapid repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar has no click handler, so it gets only a type-checked lookup and no stored
    // field here.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    // Each clickable row repeats the same steps: look up the view, cast it to TextView and store
    // it on the target, keep it locally, then attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_course_my, "field 'tvCourseMy' and method 'onViewClicked'");
    target.tvCourseMy = Utils.castView(view, R.id.tv_course_my, "field 'tvCourseMy'", TextView.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inside_my, "field 'tvInsideMy' and method 'onViewClicked'");
    target.tvInsideMy = Utils.castView(view, R.id.tv_inside_my, "field 'tvInsideMy'", TextView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_my, "field 'tvOrderMy' and method 'onViewClicked'");
    target.tvOrderMy = Utils.castView(view, R.id.tv_order_my, "field 'tvOrderMy'", TextView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_my, "field 'tvExitMy' and method 'onViewClicked'");
    target.tvExitMy = Utils.castView(view, R.id.tv_exit_my, "field 'tvExitMy'", TextView.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so the call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tvCourseMy = null;
    target.tvInsideMy = null;
    target.tvOrderMy = null;
    target.tvExitMy = null;

    // Removing the five listeners drops the views' references to the activity held by the
    // anonymous listeners.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
