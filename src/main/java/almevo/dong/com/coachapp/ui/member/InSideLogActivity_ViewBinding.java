/*
 * Connects InSideLogActivity's fields to views by id. The constructor looks each id up under the
 * given root, which defaults to the window's decor view, and stores the view in the activity. That
 * covers the list, refresh view, title bar and the two header TextViews; back-arrow clicks are
 * sent to onViewClicked. unbind nulls the fields and removes the click listener.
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

public class InSideLogActivity_ViewBinding implements Unbinder {
  private InSideLogActivity target;

  private View ivScanBackView;

  public InSideLogActivity_ViewBinding(InSideLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InSideLogActivity_ViewBinding(final InSideLogActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks this id; the view is kept in ivScanBackView so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    ivScanBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.lvChoosecourse = Utils.findRequiredViewAsType(source, R.id.lv_choosecourse, "field 'lvChoosecourse'", ListView.class);
    target.xrvChoosecourse = Utils.findRequiredViewAsType(source, R.id.xrv_choosecourse, "field 'xrvChoosecourse'", XRefreshView.class);
    // The two header TextViews that initData fills with the total minutes and the record count.
    target.tvTotalhourInside = Utils.findRequiredViewAsType(source, R.id.tv_totalhour_inside, "field 'tvTotalhourInside'", TextView.class);
    target.tvInshoptimeInside = Utils.findRequiredViewAsType(source, R.id.tv_inshoptime_inside, "field 'tvInshoptimeInside'", TextView.class);
  }

  @Override
  public void unbind() {
    InSideLogActivity target = this.target;
    // target is cleared by the first unbind, so calling it again throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.lvChoosecourse = null;
    target.xrvChoosecourse = null;
    target.tvTotalhourInside = null;
    target.tvInshoptimeInside = null;

    // Clearing the listener drops its captured reference to the activity.
    ivScanBackView.setOnClickListener(null);
    ivScanBackView = null;
  }
}
