/*
 * Finds the views of a group course detail screen inside a root view, stores each one in the
 * matching field of GroupSubDetailActivity, and sends clicks on the back icon and on the edit,
 * cancel and add texts to the activity's one onViewClicked method. All binding happens in the
 * constructor. unbind() undoes it by nulling the activity's fields and detaching the four
 * listeners. The listeners are kept in this object's own fields only so that unbind() can reach
 * them.
 */
package almevo.dong.com.coachapp.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.NoSlidingListView;

/**
 * Binds the views of GroupSubDetailActivity to its fields and routes clicks on four of them to
 * onViewClicked. unbind() may be called once per instance.
 */
public class GroupSubDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that null is how a repeated unbind()
     * is detected.
     */
    private GroupSubDetailActivity target;

    /**
     * Only views that have a click listener get a field here, because unbind() must detach those
     * listeners. Views bound only to an activity field need no reference of their own.
     */
    private View ivTableBackView;
    private View tvEditGroupdetailView;
    private View tvCancelGroupdetailView;
    private View tvAddGroupdetailView;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
     * found. The content view must already be set when this runs, or every required lookup fails.
     */
    public GroupSubDetailActivity_ViewBinding(GroupSubDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupSubDetailActivity_ViewBinding(final GroupSubDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not under source, and its message carries this
        // description. A layout without iv_table_back therefore stops binding here instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_table_back, "field 'ivTableBack' and method 'onViewClicked'");
        // castView fails the same way when the view found is not an ImageView.
        target.ivTableBack = Utils.castView(view, R.id.iv_table_back, "field 'ivTableBack'", ImageView.class);
        ivTableBackView = view;
        // All four listeners call the same onViewClicked, so that method must tell the views apart
        // by their ids. The debouncing listener ignores further debounced clicks, on any view,
        // until its posted re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and type-checked in a single call.
        target.tvNameCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_name_coachdetail, "field 'tvNameCoachdetail'", TextView.class);
        target.llBgCoach = Utils.findRequiredViewAsType(source, R.id.ll_bg_coach, "field 'llBgCoach'", LinearLayout.class);
        target.tvRemainnumGroupdetail = Utils.findRequiredViewAsType(source, R.id.tv_remainnum_groupdetail, "field 'tvRemainnumGroupdetail'", TextView.class);
        target.tvSubnumGroupdetail = Utils.findRequiredViewAsType(source, R.id.tv_subnum_groupdetail, "field 'tvSubnumGroupdetail'", TextView.class);
        target.tvSignnumGroupdetail = Utils.findRequiredViewAsType(source, R.id.tv_signnum_groupdetail, "field 'tvSignnumGroupdetail'", TextView.class);
        target.tvCoachnameCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_coachname_coachdetail, "field 'tvCoachnameCoachdetail'", TextView.class);
        target.tvDurationCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_duration_coachdetail, "field 'tvDurationCoachdetail'", TextView.class);
        target.lvGroupdetail = Utils.findRequiredViewAsType(source, R.id.lv_groupdetail, "field 'lvGroupdetail'", NoSlidingListView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_groupdetail, "field 'tvEditGroupdetail' and method 'onViewClicked'");
        target.tvEditGroupdetail = Utils.castView(view, R.id.tv_edit_groupdetail, "field 'tvEditGroupdetail'", TextView.class);
        tvEditGroupdetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_groupdetail, "field 'tvCancelGroupdetail' and method 'onViewClicked'");
        target.tvCancelGroupdetail = Utils.castView(view, R.id.tv_cancel_groupdetail, "field 'tvCancelGroupdetail'", TextView.class);
        tvCancelGroupdetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_groupdetail, "field 'tvAddGroupdetail' and method 'onViewClicked'");
        target.tvAddGroupdetail = Utils.castView(view, R.id.tv_add_groupdetail, "field 'tvAddGroupdetail'", TextView.class);
        tvAddGroupdetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitleDetail = Utils.findRequiredViewAsType(source, R.id.rl_title_detail, "field 'rlTitleDetail'", RelativeLayout.class);
        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and then cleared. A second call finds null and throws
        // instead of nulling fields again.
        GroupSubDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so code running after
        // unbind() sees null rather than stale views.
        target.ivTableBack = null;
        target.tvNameCoachdetail = null;
        target.llBgCoach = null;
        target.tvRemainnumGroupdetail = null;
        target.tvSubnumGroupdetail = null;
        target.tvSignnumGroupdetail = null;
        target.tvCoachnameCoachdetail = null;
        target.tvDurationCoachdetail = null;
        target.lvGroupdetail = null;
        target.tvEditGroupdetail = null;
        target.tvCancelGroupdetail = null;
        target.tvAddGroupdetail = null;
        target.rlTitleDetail = null;
        target.rlBlackBg = null;

        // Each listener captures target. Removing the listener stops the view from keeping the
        // activity reachable and from calling onViewClicked after unbind().
        ivTableBackView.setOnClickListener(null);
        ivTableBackView = null;
        tvEditGroupdetailView.setOnClickListener(null);
        tvEditGroupdetailView = null;
        tvCancelGroupdetailView.setOnClickListener(null);
        tvCancelGroupdetailView = null;
        tvAddGroupdetailView.setOnClickListener(null);
        tvAddGroupdetailView = null;
    }
}
