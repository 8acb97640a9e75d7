/*
 * Connects the six @BindView fields of LearnSubLogFragment to views in an inflated layout and
 * clears them again. The constructor looks up each id under source. unbind nulls the fields and
 * allows only one call per binding.
 */
package almevo.dong.com.coachapp.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.NoSlidingListView;

public class LearnSubLogFragment_ViewBinding implements Unbinder {
  private LearnSubLogFragment target;

  public LearnSubLogFragment_ViewBinding(LearnSubLogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.lvCoachsublog = Utils.findRequiredViewAsType(source, R.id.lv_coachsublog, "field 'lvCoachsublog'", NoSlidingListView.class);
    target.xrvCoachsublog = Utils.findRequiredViewAsType(source, R.id.xrv_coachsublog, "field 'xrvCoachsublog'", XRefreshView.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnSubLogFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCoachsublog = null;
    target.xrvCoachsublog = null;
    target.rlBlackBg = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}
