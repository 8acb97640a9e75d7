/*
 * Fills the fragment's five view fields from the inflated layout by id, and clears them again on
 * unbind. Utils.findRequiredViewAsType throws when a view is missing or of the wrong type, so
 * binding fails at once instead of leaving a null field.
 */
package almevo.dong.com.coachapp.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.NoSlidingListView;

public class SmallSubLogFragment_ViewBinding implements Unbinder {
  private SmallSubLogFragment target;

  public SmallSubLogFragment_ViewBinding(SmallSubLogFragment target, View source) {
    this.target = target;

    target.lvCoachsublog = Utils.findRequiredViewAsType(source, R.id.lv_coachsublog, "field 'lvCoachsublog'", NoSlidingListView.class);
    target.xrvCoachsublog = Utils.findRequiredViewAsType(source, R.id.xrv_coachsublog, "field 'xrvCoachsublog'", XRefreshView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmallSubLogFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCoachsublog = null;
    target.xrvCoachsublog = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}
