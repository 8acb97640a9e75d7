/*
 * Binds MemberListFragment's six view fields to views found by id in the given source view, and
 * clears them again on unbind.
 */
package almevo.dong.com.coachapp.fragment.my;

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

public class MemberListFragment_ViewBinding implements Unbinder {
  private MemberListFragment target;

  public MemberListFragment_ViewBinding(MemberListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lvMember'", NoSlidingListView.class);
    target.xrvMember = Utils.findRequiredViewAsType(source, R.id.xrv_member, "field 'xrvMember'", XRefreshView.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMember = null;
    target.xrvMember = null;
    target.rlBlackBg = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}
