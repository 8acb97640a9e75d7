/*
 * Finds each view of the group student list screen in a root view, stores it in the matching
 * GroupStudentListActivity field, and wires the back icon to the activity's no-argument
 * onViewClicked. unbind clears those fields and the one listener. It must run at most once, since
 * a second call finds target already null and throws.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class GroupStudentListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private GroupStudentListActivity target;

    /**
     * Back icon, kept only so unbind can remove its click listener after the activity's own field
     * has been nulled.
     */
    private View view1aa6;

    public GroupStudentListActivity_ViewBinding(GroupStudentListActivity target) {
        // Uses the decor view as the search root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public GroupStudentListActivity_ViewBinding(final GroupStudentListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an exception quoting the description string instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
        target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
        view1aa6 = view;
        // Repeat taps are filtered before the handler runs. The clicked view is not passed on
        // because the activity's handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each lookup also checks the widget class; a view of another type in the layout fails at
        // bind time.
        target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
        target.ivIconCourse = Utils.findRequiredViewAsType(source, R.id.iv_icon_course, "field 'ivIconCourse'", ImageView.class);
        target.ivTypeSublog = Utils.findRequiredViewAsType(source, R.id.iv_type_sublog, "field 'ivTypeSublog'", ImageView.class);
        target.rlIconCourse = Utils.findRequiredViewAsType(source, R.id.rl_icon_course, "field 'rlIconCourse'", RelativeLayout.class);
        target.tvNameCourse = Utils.findRequiredViewAsType(source, R.id.tv_name_course, "field 'tvNameCourse'", TextView.class);
        target.tvTimeCourse = Utils.findRequiredViewAsType(source, R.id.tv_time_course, "field 'tvTimeCourse'", TextView.class);
        target.llCenterSublog = Utils.findRequiredViewAsType(source, R.id.ll_center_sublog, "field 'llCenterSublog'", LinearLayout.class);
        target.tvStatusSublog = Utils.findRequiredViewAsType(source, R.id.tv_status_sublog, "field 'tvStatusSublog'", TextView.class);
        target.rlRootMember = Utils.findRequiredViewAsType(source, R.id.rl_root_member, "field 'rlRootMember'", RelativeLayout.class);
        target.lvStudentlist = Utils.findRequiredViewAsType(source, R.id.lv_studentlist, "field 'lvStudentlist'", ListView.class);
        target.tvAddressCourse = Utils.findRequiredViewAsType(source, R.id.tv_address_course, "field 'tvAddressCourse'", TextView.class);
        target.llInfoTop = Utils.findRequiredViewAsType(source, R.id.ll_info_top, "field 'llInfoTop'", LinearLayout.class);
        target.tvTitleStudent = Utils.findRequiredViewAsType(source, R.id.tv_title_student, "field 'tvTitleStudent'", TextView.class);
        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GroupStudentListActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivScanBack = null;
        target.rlHomeTitle = null;
        target.ivIconCourse = null;
        target.ivTypeSublog = null;
        target.rlIconCourse = null;
        target.tvNameCourse = null;
        target.tvTimeCourse = null;
        target.llCenterSublog = null;
        target.tvStatusSublog = null;
        target.rlRootMember = null;
        target.lvStudentlist = null;
        target.tvAddressCourse = null;
        target.llInfoTop = null;
        target.tvTitleStudent = null;
        target.rlBlackBg = null;

        // Removing the listener drops the anonymous class that references the activity.
        view1aa6.setOnClickListener(null);
        view1aa6 = null;
    }
}
