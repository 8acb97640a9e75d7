/*
 * Binds ChooseCoachActivity's views by id and routes clicks on the back icon, the search hint view
 * and the OK button to its onViewClicked. The constructor looks up each required view in the
 * source view and casts it into the activity's fields. unbind reverses this once, nulling the
 * fields and removing the three listeners; a second call throws.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;

public class ChooseCoachActivity_ViewBinding implements Unbinder {
  private ChooseCoachActivity target;

  private View ivScanBackView;
  private View tvOkCoachView;
  private View llSearchinfoView;

  public ChooseCoachActivity_ViewBinding(ChooseCoachActivity target) {
    // Uses the window's decor view as the root, so lookups cover all content set by
    // setContentView; binding therefore has to come after that call, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCoachActivity_ViewBinding(final ChooseCoachActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    // The view is kept so unbind can detach its listener after the field has been nulled.
    ivScanBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a double tap on OK does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.gvChoosecoach = Utils.findRequiredViewAsType(source, R.id.gv_choosecoach, "field 'gvChoosecoach'", GridView.class);
    target.xrvChoosecoach = Utils.findRequiredViewAsType(source, R.id.xrv_choosecoach, "field 'xrvChoosecoach'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_coach, "field 'tvOkCoach' and method 'onViewClicked'");
    target.tvOkCoach = Utils.castView(view, R.id.tv_ok_coach, "field 'tvOkCoach'", TextView.class);
    tvOkCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearchMemebr = Utils.findRequiredViewAsType(source, R.id.et_search_memebr, "field 'etSearchMemebr'", EditText.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.llSearchCoach = Utils.findRequiredViewAsType(source, R.id.ll_search_coach, "field 'llSearchCoach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_searchinfo, "field 'llSearchinfo' and method 'onViewClicked'");
    target.llSearchinfo = Utils.castView(view, R.id.ll_searchinfo, "field 'llSearchinfo'", LinearLayout.class);
    llSearchinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCoachActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.gvChoosecoach = null;
    target.xrvChoosecoach = null;
    target.tvOkCoach = null;
    target.etSearchMemebr = null;
    target.tvTotalMember = null;
    target.llSearchCoach = null;
    target.llSearchinfo = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    ivScanBackView.setOnClickListener(null);
    ivScanBackView = null;
    tvOkCoachView.setOnClickListener(null);
    tvOkCoachView = null;
    llSearchinfoView.setOnClickListener(null);
    llSearchinfoView = null;
  }
}
