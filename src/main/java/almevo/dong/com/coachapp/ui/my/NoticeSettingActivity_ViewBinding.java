/*
 * Fills NoticeSettingActivity's five view fields from a root view and sends debounced back-image
 * clicks to onViewClicked(). unbind, allowed once, nulls the fields and removes the listener.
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

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  private NoticeSettingActivity target;

  /**
   * Kept so unbind can detach the listener even after the target's field is cleared.
   */
  private View view2131296595;

  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    // Defaults the root to the window's decor view, so binding requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target, View source) {
    this.target = target;

    View view;
    // A layout missing this id makes the lookup throw, and the description names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    // The three text rows only get a type-checked lookup; castView throws if a view is not a
    // TextView.
    target.tvCourseMy = Utils.findRequiredViewAsType(source, R.id.tv_course_my, "field 'tvCourseMy'", TextView.class);
    target.tvInsideMy = Utils.findRequiredViewAsType(source, R.id.tv_inside_my, "field 'tvInsideMy'", TextView.class);
    target.tvOrderMy = Utils.findRequiredViewAsType(source, R.id.tv_order_my, "field 'tvOrderMy'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeSettingActivity target = this.target;
    // target is read and nulled first, so a repeat unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tvCourseMy = null;
    target.tvInsideMy = null;
    target.tvOrderMy = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
