/*
 * Connects MyFragment to its inflated layout. The constructor looks up each view by id, casts it
 * and stores it in the matching fragment field. For the six tappable views it also installs a
 * click listener that forwards to MyFragment.onViewClicked. unbind reverses this by nulling the
 * fragment fields and removing those listeners, and it may run only once per instance. A missing
 * id or a wrong view type makes the constructor throw, and the quoted field and method text is
 * used in the message.
 */
package almevo.dong.com.coachapp.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * The six click targets are kept here, apart from the fragment fields, so unbind can still
   * remove their listeners after the fragment fields have been nulled.
   */
  private View tvScanHomeView;
  private View tvArchivesMyView;
  private View tvMessageMyView;
  private View tvArrangeMyView;
  private View tvChangeMyView;
  private View tvSettingMyView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.ivMycenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_mycenter_icon, "field 'ivMycenterIcon'", ImageView.class);
    target.tvMycenterName = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_name, "field 'tvMycenterName'", TextView.class);
    target.tvMycenterPhone = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_phone, "field 'tvMycenterPhone'", TextView.class);
    // Where a view also needs a listener, findRequiredView and castView are used instead of
    // findRequiredViewAsType, so the plain View reference is kept for it.
    view = Utils.findRequiredView(source, R.id.tv_scan_home, "field 'tvScanHome' and method 'onViewClicked'");
    target.tvScanHome = Utils.castView(view, R.id.tv_scan_home, "field 'tvScanHome'", ImageView.class);
    tvScanHomeView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. doClick passes
    // the tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_archives_my, "field 'tvArchivesMy' and method 'onViewClicked'");
    target.tvArchivesMy = Utils.castView(view, R.id.tv_archives_my, "field 'tvArchivesMy'", TextView.class);
    tvArchivesMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_my, "field 'tvMessageMy' and method 'onViewClicked'");
    target.tvMessageMy = Utils.castView(view, R.id.tv_message_my, "field 'tvMessageMy'", TextView.class);
    tvMessageMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrange_my, "field 'tvArrangeMy' and method 'onViewClicked'");
    target.tvArrangeMy = Utils.castView(view, R.id.tv_arrange_my, "field 'tvArrangeMy'", TextView.class);
    tvArrangeMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_my, "field 'tvChangeMy' and method 'onViewClicked'");
    target.tvChangeMy = Utils.castView(view, R.id.tv_change_my, "field 'tvChangeMy'", TextView.class);
    tvChangeMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_my, "field 'tvSettingMy' and method 'onViewClicked'");
    target.tvSettingMy = Utils.castView(view, R.id.tv_setting_my, "field 'tvSettingMy'", TextView.class);
    tvSettingMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoachnumMy = Utils.findRequiredViewAsType(source, R.id.tv_coachnum_my, "field 'tvCoachnumMy'", TextView.class);
    target.tvGroupnumMy = Utils.findRequiredViewAsType(source, R.id.tv_groupnum_my, "field 'tvGroupnumMy'", TextView.class);
    target.tvSmallnumMy = Utils.findRequiredViewAsType(source, R.id.tv_smallnum_my, "field 'tvSmallnumMy'", TextView.class);
    // xrvHome must be set here before MyFragment.initListener runs, since that method configures
    // it right after binding.
    target.xrvHome = Utils.findRequiredViewAsType(source, R.id.xrv_home, "field 'xrvHome'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target doubles as the bound flag. It is cleared first, so a second unbind fails here instead
    // of touching already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMycenterIcon = null;
    target.tvMycenterName = null;
    target.tvMycenterPhone = null;
    target.tvScanHome = null;
    target.rlHomeTitle = null;
    target.tvArchivesMy = null;
    target.tvMessageMy = null;
    target.tvArrangeMy = null;
    target.tvChangeMy = null;
    target.tvSettingMy = null;
    target.tvCoachnumMy = null;
    target.tvGroupnumMy = null;
    target.tvSmallnumMy = null;
    target.xrvHome = null;

    // Removing the listeners stops a late tap from calling onViewClicked after the fragment's
    // views are gone.
    tvScanHomeView.setOnClickListener(null);
    tvScanHomeView = null;
    tvArchivesMyView.setOnClickListener(null);
    tvArchivesMyView = null;
    tvMessageMyView.setOnClickListener(null);
    tvMessageMyView = null;
    tvArrangeMyView.setOnClickListener(null);
    tvArrangeMyView = null;
    tvChangeMyView.setOnClickListener(null);
    tvChangeMyView = null;
    tvSettingMyView.setOnClickListener(null);
    tvSettingMyView = null;
  }
}
