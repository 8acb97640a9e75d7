/*
 * Binds AssignFollowActivity's fields to views found in a layout tree and routes clicks on the
 * back arrow, the confirm text and the search hint bar to onViewClicked. The constructor looks up
 * each id, casts the view to the field's type and stores it on the target. The three clickable
 * views are also kept here so unbind can detach their listeners. unbind reverses the binding and
 * may run only once per instance.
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

public class AssignFollowActivity_ViewBinding implements Unbinder {
  private AssignFollowActivity target;

  private View view2131296595;

  private View view2131297252;

  private View view2131296658;

  public AssignFollowActivity_ViewBinding(AssignFollowActivity target) {
    // Searches the activity's whole window through its decor view, so setContentView must already
    // have been called.
    this(target, target.getWindow().getDecorView());
  }

  public AssignFollowActivity_ViewBinding(final AssignFollowActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception carrying this description if the id is not found, instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released. It then forwards the view to onViewClicked, whose switch tells the sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, for views that need no click listener.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.etSearchMemebr = Utils.findRequiredViewAsType(source, R.id.et_search_memebr, "field 'etSearchMemebr'", EditText.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.llSearchCoach = Utils.findRequiredViewAsType(source, R.id.ll_search_coach, "field 'llSearchCoach'", LinearLayout.class);
    target.gvChoosecoach = Utils.findRequiredViewAsType(source, R.id.gv_choosecoach, "field 'gvChoosecoach'", GridView.class);
    target.xrvChoosecoach = Utils.findRequiredViewAsType(source, R.id.xrv_choosecoach, "field 'xrvChoosecoach'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_coach, "field 'tvOkCoach' and method 'onViewClicked'");
    target.tvOkCoach = Utils.castView(view, R.id.tv_ok_coach, "field 'tvOkCoach'", TextView.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchinfo, "field 'llSearchinfo' and method 'onViewClicked'");
    target.llSearchinfo = Utils.castView(view, R.id.ll_searchinfo, "field 'llSearchinfo'", LinearLayout.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssignFollowActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.etSearchMemebr = null;
    target.tvTotalMember = null;
    target.llSearchCoach = null;
    target.gvChoosecoach = null;
    target.xrvChoosecoach = null;
    target.tvOkCoach = null;
    target.llSearchinfo = null;

    // Clearing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
