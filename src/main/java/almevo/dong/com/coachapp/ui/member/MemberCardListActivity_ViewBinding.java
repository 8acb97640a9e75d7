/*
 * Binds MemberCardListActivity's views by id from a root view. A missing view or one of the wrong
 * type fails with an error naming the field. It also routes clicks on the back icon to
 * onViewClicked through a debouncing listener. ButterKnife.bind(this) in onCreate uses the first
 * constructor, so setContentView must run before it. unbind nulls every bound field and removes
 * the click listener. It may run only once.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.NoSlidingListView;

public class MemberCardListActivity_ViewBinding implements Unbinder {
  private MemberCardListActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View scanBackView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public MemberCardListActivity_ViewBinding(MemberCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCardListActivity_ViewBinding(final MemberCardListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    scanBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.xrvMycourse = Utils.findRequiredViewAsType(source, R.id.xrv_mycourse, "field 'xrvMycourse'", XRefreshView.class);
    target.tvAllnumCardlist = Utils.findRequiredViewAsType(source, R.id.tv_allnum_cardlist, "field 'tvAllnumCardlist'", TextView.class);
    target.tvUptodateCardlist = Utils.findRequiredViewAsType(source, R.id.tv_uptodate_cardlist, "field 'tvUptodateCardlist'", TextView.class);
    target.tvFinanceCardlist = Utils.findRequiredViewAsType(source, R.id.tv_finance_cardlist, "field 'tvFinanceCardlist'", TextView.class);
    target.tvOverMycard = Utils.findRequiredViewAsType(source, R.id.tv_over_mycard, "field 'tvOverMycard'", TextView.class);
    target.tvNormalMycard = Utils.findRequiredViewAsType(source, R.id.tv_normal_mycard, "field 'tvNormalMycard'", TextView.class);
    target.lvMycourse = Utils.findRequiredViewAsType(source, R.id.lv_mycourse, "field 'lvMycourse'", NoSlidingListView.class);
    target.lvMycard = Utils.findRequiredViewAsType(source, R.id.lv_mycard, "field 'lvMycard'", NoSlidingListView.class);
  }

  @Override
  public void unbind() {
    MemberCardListActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.xrvMycourse = null;
    target.tvAllnumCardlist = null;
    target.tvUptodateCardlist = null;
    target.tvFinanceCardlist = null;
    target.tvOverMycard = null;
    target.tvNormalMycard = null;
    target.lvMycourse = null;
    target.lvMycard = null;

    scanBackView.setOnClickListener(null);
    scanBackView = null;
  }
}
