/*
 * Finds the views of a small-group lesson detail screen under a root view, stores them in
 * LearnSubDetailActivity's fields, and sends clicks on seven of them to the activity's
 * onViewClicked: the back icon, sign, add, cancel (two kinds), edit and contact. The constructor
 * does all the lookups, mixing plain field bindings with clickable ones in layout order. unbind()
 * reverses both kinds: it clears every field on the activity, then detaches each listener through
 * the view references that the constructor kept.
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
 * Binds the views of LearnSubDetailActivity to its fields and routes clicks on seven of them to
 * onViewClicked. unbind() may be called once per instance.
 */
public class LearnSubDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. A null value marks the binding as already cleared.
     */
    private LearnSubDetailActivity target;

    /**
     * One field per clickable view, so that unbind() can remove that view's listener. The order of
     * these fields and of the constructor's bindings is unrelated; unbind() only has to cover all
     * seven.
     */
    private View ivTableBackView;
    private View tvCancelSmalldetailView;
    private View tvAddSmalldetailView;
    private View tvContactCoachdetailView;
    private View tvSignCoachdetailView;
    private View tvCancelCoachdetailView;
    private View tvEditSmalldetailView;

    /**
     * The decor view covers the whole window, so the layout must be set on the activity before
     * this constructor runs.
     */
    public LearnSubDetailActivity_ViewBinding(LearnSubDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LearnSubDetailActivity_ViewBinding(final LearnSubDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing required id throws, with this description in the message. A layout change that
        // drops a clickable view therefore fails here at binding, not later when it is clicked.
        view = Utils.findRequiredView(source, R.id.iv_table_back, "field 'ivTableBack' and method 'onViewClicked'");
        target.ivTableBack = Utils.castView(view, R.id.iv_table_back, "field 'ivTableBack'", ImageView.class);
        ivTableBackView = view;
        // The same onViewClicked receives all seven views, so it has to branch on the view id. A
        // burst of clicks is reduced to one call until the debouncer's posted re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Non-clickable views are found and checked for the expected type in one step, with no
        // extra reference kept here.
        target.rlTitleDetail = Utils.findRequiredViewAsType(source, R.id.rl_title_detail, "field 'rlTitleDetail'", RelativeLayout.class);
        target.tvNameLearndetail = Utils.findRequiredViewAsType(source, R.id.tv_name_learndetail, "field 'tvNameLearndetail'", TextView.class);
        // The sign text is both a field and a click target, so it follows the same find, cast,
        // keep, listen steps as the back icon.
        view = Utils.findRequiredView(source, R.id.tv_sign_coachdetail, "field 'tvSignCoachdetail' and method 'onViewClicked'");
        target.tvSignCoachdetail = Utils.castView(view, R.id.tv_sign_coachdetail, "field 'tvSignCoachdetail'", TextView.class);
        tvSignCoachdetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoachnameLearndetail = Utils.findRequiredViewAsType(source, R.id.tv_coachname_learndetail, "field 'tvCoachnameLearndetail'", TextView.class);
        target.tvDurationLearndetail = Utils.findRequiredViewAsType(source, R.id.tv_duration_learndetail, "field 'tvDurationLearndetail'", TextView.class);
        target.tvStatusSublog = Utils.findRequiredViewAsType(source, R.id.tv_status_sublog, "field 'tvStatusSublog'", TextView.class);
        target.ivIconCourse = Utils.findRequiredViewAsType(source, R.id.iv_icon_course, "field 'ivIconCourse'", ImageView.class);
        target.tvNameMember = Utils.findRequiredViewAsType(source, R.id.tv_name_member, "field 'tvNameMember'", TextView.class);
        target.ivTypeSublog = Utils.findRequiredViewAsType(source, R.id.iv_type_sublog, "field 'ivTypeSublog'", ImageView.class);
        target.tvTimeMember = Utils.findRequiredViewAsType(source, R.id.tv_time_member, "field 'tvTimeMember'", TextView.class);
        target.tvSubnumSmalldetail = Utils.findRequiredViewAsType(source, R.id.tv_subnum_smalldetail, "field 'tvSubnumSmalldetail'", TextView.class);
        target.tvSignnumSmalldetail = Utils.findRequiredViewAsType(source, R.id.tv_signnum_smalldetail, "field 'tvSignnumSmalldetail'", TextView.class);
        // The list is bound as NoSlidingListView. castView rejects any other class found under
        // this id.
        target.lvSmalldetail = Utils.findRequiredViewAsType(source, R.id.lv_smalldetail, "field 'lvSmalldetail'", NoSlidingListView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_smalldetail, "field 'tvAddSmalldetail' and method 'onViewClicked'");
        target.tvAddSmalldetail = Utils.castView(view, R.id.tv_add_smalldetail, "field 'tvAddSmalldetail'", TextView.class);
        tvAddSmalldetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_smalldetail, "field 'tvCancelSmalldetail' and method 'onViewClicked'");
        target.tvCancelSmalldetail = Utils.castView(view, R.id.tv_cancel_smalldetail, "field 'tvCancelSmalldetail'", TextView.class);
        tvCancelSmalldetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSiteSmalldetail = Utils.findRequiredViewAsType(source, R.id.tv_site_smalldetail, "field 'tvSiteSmalldetail'", TextView.class);
        // llBgCoach and rlBlackBg use the same ids as on the group detail screen, so each
        // activity's layout has to contain them.
        target.llBgCoach = Utils.findRequiredViewAsType(source, R.id.ll_bg_coach, "field 'llBgCoach'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_smalldetail, "field 'tvEditSmalldetail' and method 'onViewClicked'");
        target.tvEditSmalldetail = Utils.castView(view, R.id.tv_edit_smalldetail, "field 'tvEditSmalldetail'", TextView.class);
        tvEditSmalldetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlRootMember is only stored. Clicks inside it are handled only by the views bound with
        // listeners.
        target.rlRootMember = Utils.findRequiredViewAsType(source, R.id.rl_root_member, "field 'rlRootMember'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_coachdetail, "field 'tvContactCoachdetail' and method 'onViewClicked'");
        target.tvContactCoachdetail = Utils.castView(view, R.id.tv_contact_coachdetail, "field 'tvContactCoachdetail'", TextView.class);
        tvContactCoachdetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_coachdetail, "field 'tvCancelCoachdetail' and method 'onViewClicked'");
        target.tvCancelCoachdetail = Utils.castView(view, R.id.tv_cancel_coachdetail, "field 'tvCancelCoachdetail'", TextView.class);
        tvCancelCoachdetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottomSublog = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sublog, "field 'rlBottomSublog'", RelativeLayout.class);
        target.rlIconCourse = Utils.findRequiredViewAsType(source, R.id.rl_icon_course, "field 'rlIconCourse'", RelativeLayout.class);
        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied and cleared before the work below. A second unbind() throws at the
        // check rather than touching fields that are already null.
        LearnSubDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field that the constructor filled is nulled again, including the seven clickable
        // ones, so the activity keeps no view after unbinding.
        target.ivTableBack = null;
        target.rlTitleDetail = null;
        target.tvNameLearndetail = null;
        target.tvSignCoachdetail = null;
        target.tvCoachnameLearndetail = null;
        target.tvDurationLearndetail = null;
        target.tvStatusSublog = null;
        target.ivIconCourse = null;
        target.tvNameMember = null;
        target.ivTypeSublog = null;
        target.tvTimeMember = null;
        target.tvSubnumSmalldetail = null;
        target.tvSignnumSmalldetail = null;
        target.lvSmalldetail = null;
        target.tvAddSmalldetail = null;
        target.tvCancelSmalldetail = null;
        target.tvSiteSmalldetail = null;
        target.llBgCoach = null;
        target.tvEditSmalldetail = null;
        target.rlRootMember = null;
        target.tvContactCoachdetail = null;
        target.tvCancelCoachdetail = null;
        target.rlBottomSublog = null;
        target.rlIconCourse = null;
        target.rlBlackBg = null;

        // Listeners are removed through this object's own references, because the activity's
        // fields were nulled above. Removing them breaks the link from each view back to the
        // activity captured in the listener.
        ivTableBackView.setOnClickListener(null);
        ivTableBackView = null;
        tvCancelSmalldetailView.setOnClickListener(null);
        tvCancelSmalldetailView = null;
        tvAddSmalldetailView.setOnClickListener(null);
        tvAddSmalldetailView = null;
        tvContactCoachdetailView.setOnClickListener(null);
        tvContactCoachdetailView = null;
        tvSignCoachdetailView.setOnClickListener(null);
        tvSignCoachdetailView = null;
        tvCancelCoachdetailView.setOnClickListener(null);
        tvCancelCoachdetailView = null;
        tvEditSmalldetailView.setOnClickListener(null);
        tvEditSmalldetailView = null;
    }
}
