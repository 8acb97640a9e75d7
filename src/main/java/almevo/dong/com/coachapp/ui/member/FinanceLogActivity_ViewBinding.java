/*
 * Binds FinanceLogActivity's seven view fields from its layout and sends debounced clicks on the
 * back icon to onViewClicked(). unbind nulls those fields and removes that one listener. A second
 * unbind throws IllegalStateException because the first one clears target.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class FinanceLogActivity_ViewBinding implements Unbinder {
  private FinanceLogActivity target;

  private View view2131296595;

  public FinanceLogActivity_ViewBinding(FinanceLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong class throws here and names
   * the field.
   */
  public FinanceLogActivity_ViewBinding(final FinanceLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on; the back icon
        // is the only view with a click binding.
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvMycourse = Utils.findRequiredViewAsType(source, R.id.lv_mycourse, "field 'lvMycourse'", ListView.class);
    target.xrvMycourse = Utils.findRequiredViewAsType(source, R.id.xrv_mycourse, "field 'xrvMycourse'", XRefreshView.class);
    target.tvCardFinance = Utils.findRequiredViewAsType(source, R.id.tv_card_finance, "field 'tvCardFinance'", TextView.class);
    target.tvOtherFinance = Utils.findRequiredViewAsType(source, R.id.tv_other_finance, "field 'tvOtherFinance'", TextView.class);
    target.tvTotalFinance = Utils.findRequiredViewAsType(source, R.id.tv_total_finance, "field 'tvTotalFinance'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvMycourse = null;
    target.xrvMycourse = null;
    target.tvCardFinance = null;
    target.tvOtherFinance = null;
    target.tvTotalFinance = null;

    // Only the back icon got a listener, so only it needs clearing; removing it drops the
    // listener's captured reference to the activity.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
