/*
 * Binds CoachSubLogFragment's six view fields to views looked up by id in the inflated layout, and
 * clears them again in unbind.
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

public class CoachSubLogFragment_ViewBinding implements Unbinder {
    private CoachSubLogFragment target;

    /**
     * findRequiredViewAsType fails if an id is missing or has the wrong view type. The quoted
     * field name goes into that failure's message.
     */
    public CoachSubLogFragment_ViewBinding(CoachSubLogFragment target, View source) {
        this.target = target;

        target.lvCoachsublog = Utils.findRequiredViewAsType(source, R.id.lv_coachsublog, "field 'lvCoachsublog'", NoSlidingListView.class);
        target.xrvCoachsublog = Utils.findRequiredViewAsType(source, R.id.xrv_coachsublog, "field 'xrvCoachsublog'", XRefreshView.class);
        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
        target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CoachSubLogFragment target = this.target;
        // Clearing target makes a second unbind call throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the fragment's references to the old views.
        target.lvCoachsublog = null;
        target.xrvCoachsublog = null;
        target.rlBlackBg = null;
        target.ivNodata = null;
        target.tvNodata = null;
        target.llNodata = null;
    }
}
