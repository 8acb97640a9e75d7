/*
 * Looks up the change-password screen's views inside a root view, stores them in
 * ChangePasswordActivity's fields, and routes clicks on the back icon and the confirm text to the
 * activity's onViewClicked(View). The constructor does every lookup at once, so each listed id
 * must exist in the inflated layout or construction fails. unbind reverses this: it clears the
 * activity's fields and the two click listeners, and it can succeed only once per binding.
 */
package almevo.dong.com.coachapp.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; that null is how a second unbind call
   * is detected.
   */
  private ChangePasswordActivity target;

  /**
   * Keeps the back icon view, so unbind can still detach its listener after the activity's own
   * field has been cleared.
   */
  private View view7f090153;

  /**
   * Keeps the confirm text view for the same reason: unbind detaches its listener.
   */
  private View view7f0903e9;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the description string here goes into the error that ButterKnife
    // throws.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view7f090153 = view;
    // The debouncing listener ignores a second click posted before the first one is handled, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so that one handler can tell the back icon and the confirm text
        // apart by id.
        target.onViewClicked(v);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.llAccountChange = Utils.findRequiredViewAsType(source, R.id.ll_account_change, "field 'llAccountChange'", LinearLayout.class);
    target.llPasswordChange = Utils.findRequiredViewAsType(source, R.id.ll_password_change, "field 'llPasswordChange'", LinearLayout.class);
    target.llNewpasswordChange = Utils.findRequiredViewAsType(source, R.id.ll_newpassword_change, "field 'llNewpasswordChange'", LinearLayout.class);
    target.llMobileChange = Utils.findRequiredViewAsType(source, R.id.ll_mobile_change, "field 'llMobileChange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_follow, "field 'tvOkFollow' and method 'onViewClicked'");
    target.tvOkFollow = Utils.castView(view, R.id.tv_ok_follow, "field 'tvOkFollow'", TextView.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUsernameChange = Utils.findRequiredViewAsType(source, R.id.tv_username_change, "field 'tvUsernameChange'", TextView.class);
    target.etOldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'etOldpassword'", EditText.class);
    target.etNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'etNewpassword'", EditText.class);
    target.etRepeatpassword = Utils.findRequiredViewAsType(source, R.id.et_repeatpassword, "field 'etRepeatpassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.llAccountChange = null;
    target.llPasswordChange = null;
    target.llNewpasswordChange = null;
    target.llMobileChange = null;
    target.tvOkFollow = null;
    target.tvUsernameChange = null;
    target.etOldpassword = null;
    target.etNewpassword = null;
    target.etRepeatpassword = null;

    // Uses the stored view references, because the matching activity fields were already set to
    // null above.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
  }
}
