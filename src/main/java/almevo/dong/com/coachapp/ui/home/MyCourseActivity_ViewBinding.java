/*
 * Finds the seven views of MyCourseActivity under a root view and stores them in the activity's
 * fields: the title bar, the list, the refresh view and the empty-state views. It also sends
 * clicks on the back image to onViewClicked. unbind nulls every field and detaches the listener,
 * so the activity no longer holds its views. It may run only once.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.NoSlidingListView;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * The only view given a listener here, kept so unbind can remove that listener.
   */
  private View view7f090153;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Searches the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another type, makes binding fail. So the
   * layout set before binding must contain all seven ids.
   */
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view7f090153 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvMycourse = Utils.findRequiredViewAsType(source, R.id.lv_mycourse, "field 'lvMycourse'", NoSlidingListView.class);
    target.xrvMycourse = Utils.findRequiredViewAsType(source, R.id.xrv_mycourse, "field 'xrvMycourse'", XRefreshView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvMycourse = null;
    target.xrvMycourse = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.llNodata = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
