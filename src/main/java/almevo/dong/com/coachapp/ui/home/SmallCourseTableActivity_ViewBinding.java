/*
 * Links SmallCourseTableActivity's view fields to views found by id under a root view, and sends
 * clicks on the back, previous-month and next-month images to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls the fields, detaches the
 * click listeners and may run only once.
 */
package almevo.dong.com.coachapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.view.NoSlidingListView;

public class SmallCourseTableActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private SmallCourseTableActivity target;

    /**
     * These hold the three clickable views so that unbind can remove the listeners it attached to
     * them.
     */
    private View view7f090159;
    private View view7f090148;
    private View view7f09014c;

    public SmallCourseTableActivity_ViewBinding(SmallCourseTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmallCourseTableActivity_ViewBinding(final SmallCourseTableActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_table_back, "field 'ivTableBack' and method 'onViewClicked'");
        target.ivTableBack = Utils.castView(view, R.id.iv_table_back, "field 'ivTableBack'", ImageView.class);
        view7f090159 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Finds the view and casts it to TextView in one step, failing with the quoted description
        // if either step fails.
        target.tvTodayGamecalendar = Utils.findRequiredViewAsType(source, R.id.tv_today_gamecalendar, "field 'tvTodayGamecalendar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_lastmonth_game, "field 'ivLastmonthGame' and method 'onViewClicked'");
        target.ivLastmonthGame = Utils.castView(view, R.id.iv_lastmonth_game, "field 'ivLastmonthGame'", ImageView.class);
        view7f090148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMonthGame = Utils.findRequiredViewAsType(source, R.id.tv_month_game, "field 'tvMonthGame'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_nextmonth_game, "field 'ivNextmonthGame' and method 'onViewClicked'");
        target.ivNextmonthGame = Utils.castView(view, R.id.iv_nextmonth_game, "field 'ivNextmonthGame'", ImageView.class);
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvCoursetable = Utils.findRequiredViewAsType(source, R.id.lv_coursetable, "field 'lvCoursetable'", NoSlidingListView.class);
        target.m10Calendar = Utils.findRequiredViewAsType(source, R.id.m10Calendar, "field 'm10Calendar'", Miui10Calendar.class);
    }

    @Override
    public void unbind() {
        SmallCourseTableActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTableBack = null;
        target.tvTodayGamecalendar = null;
        target.ivLastmonthGame = null;
        target.tvMonthGame = null;
        target.ivNextmonthGame = null;
        target.lvCoursetable = null;
        target.m10Calendar = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
    }
}
