/*
 * Looks up the five views of a GroupSubLogFragment layout by id and stores them in its fields when
 * constructed, and nulls them again in unbind. A missing or wrongly typed view fails at
 * construction with a message naming the field. No click listeners are attached here, so unbind
 * only clears fields; it must run once, since a second call throws.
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

public class GroupSubLogFragment_ViewBinding implements Unbinder {
  private GroupSubLogFragment target;

  public GroupSubLogFragment_ViewBinding(GroupSubLogFragment target, View source) {
    this.target = target;

    target.lvCoachsublog = Utils.findRequiredViewAsType(source, R.id.lv_coachsublog, "field 'lvCoachsublog'", NoSlidingListView.class);
    target.xrvCoachsublog = Utils.findRequiredViewAsType(source, R.id.xrv_coachsublog, "field 'xrvCoachsublog'", XRefreshView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupSubLogFragment target = this.target;
    // The target is nulled first, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCoachsublog = null;
    target.xrvCoachsublog = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}
