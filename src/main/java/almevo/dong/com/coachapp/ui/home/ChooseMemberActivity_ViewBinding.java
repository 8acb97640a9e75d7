/*
 * Attaches ChooseMemberActivity's view fields to the views in its layout and sends clicks on three
 * of those views to the activity's onViewClicked. The constructor looks up each view by id under a
 * source view, casts it to the field's type, and keeps the three clickable views in fields so
 * their listeners can be removed later. unbind undoes all of this: it nulls the activity's view
 * fields and clears the click listeners. unbind works once per binding; a second call throws.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class ChooseMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ChooseMemberActivity target;

  /**
   * Holds the back image view only so unbind can remove its click listener; the other two view
   * fields serve the same purpose for the OK text and the search-info layout.
   */
  private View view7f090153;

  private View view7f0903ed;

  private View view7f090192;

  public ChooseMemberActivity_ViewBinding(ChooseMemberActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMemberActivity_ViewBinding(final ChooseMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null if the id is missing, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view7f090153 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no click handler, so they are only assigned and are not kept in fields of
    // the binding.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.etSearchMemebr = Utils.findRequiredViewAsType(source, R.id.et_search_memebr, "field 'etSearchMemebr'", EditText.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.lvChoosemember = Utils.findRequiredViewAsType(source, R.id.lv_choosemember, "field 'lvChoosemember'", ListView.class);
    target.xrvChoosemember = Utils.findRequiredViewAsType(source, R.id.xrv_choosemember, "field 'xrvChoosemember'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_member, "field 'tvOkMember' and method 'onViewClicked'");
    target.tvOkMember = Utils.castView(view, R.id.tv_ok_member, "field 'tvOkMember'", TextView.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchinfo, "field 'llSearchinfo' and method 'onViewClicked'");
    target.llSearchinfo = Utils.castView(view, R.id.ll_searchinfo, "field 'llSearchinfo'", LinearLayout.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearchMember = Utils.findRequiredViewAsType(source, R.id.ll_search_member, "field 'llSearchMember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so the
    // next unbind call hits the null check and throws.
    ChooseMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.etSearchMemebr = null;
    target.tvTotalMember = null;
    target.lvChoosemember = null;
    target.xrvChoosemember = null;
    target.tvOkMember = null;
    target.llSearchinfo = null;
    target.llSearchMember = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity after unbind.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
  }
}
