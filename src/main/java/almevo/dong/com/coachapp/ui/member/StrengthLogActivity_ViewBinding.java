/*
 * Looks up the strength log screen's back image, title bar, list view and refresh view under a
 * root view, which defaults to the window's decor view, and stores them in the activity. A back
 * click calls onViewClicked through a debouncing listener. unbind nulls the four fields, removes
 * the listener, and throws if it is called again after the bindings are cleared.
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

public class StrengthLogActivity_ViewBinding implements Unbinder {
  private StrengthLogActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's ivScanBack field has been
   * nulled.
   */
  private View viewScanBack;

  public StrengthLogActivity_ViewBinding(StrengthLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrengthLogActivity_ViewBinding(final StrengthLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    viewScanBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvMycourse = Utils.findRequiredViewAsType(source, R.id.lv_mycourse, "field 'lvMycourse'", ListView.class);
    // The refresh view must have this exact type, or the lookup throws at bind time.
    target.xrvMycourse = Utils.findRequiredViewAsType(source, R.id.xrv_mycourse, "field 'xrvMycourse'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    StrengthLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvMycourse = null;
    target.xrvMycourse = null;

    // Drops the listener that holds the activity, so the retained view no longer references it.
    viewScanBack.setOnClickListener(null);
    viewScanBack = null;
  }
}
