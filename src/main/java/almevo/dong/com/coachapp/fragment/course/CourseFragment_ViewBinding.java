/*
 * Connects CourseFragment's bound fields and its calendar click handler to views found by id in
 * the inflated layout, and undoes that in unbind. The constructor does every lookup at once.
 * unbind clears each field and the click listener, and may run only once per binding.
 */
package almevo.dong.com.coachapp.fragment.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import almevo.dong.com.coachapp.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the calendar icon.
   */
  private View view7f090134;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has another type, so the layout and the fields must stay in step.
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", TabLayout.class);
    target.viewPagerCourse = Utils.findRequiredViewAsType(source, R.id.viewPager_course, "field 'viewPagerCourse'", ViewPager.class);
    target.rbOneCourse = Utils.findRequiredViewAsType(source, R.id.rb_one_course, "field 'rbOneCourse'", RadioButton.class);
    target.rbTwoCourse = Utils.findRequiredViewAsType(source, R.id.rb_two_course, "field 'rbTwoCourse'", RadioButton.class);
    target.rbThreeCourse = Utils.findRequiredViewAsType(source, R.id.rb_three_course, "field 'rbThreeCourse'", RadioButton.class);
    target.rbFourCourse = Utils.findRequiredViewAsType(source, R.id.rb_four_course, "field 'rbFourCourse'", RadioButton.class);
    target.rbFiveCourse = Utils.findRequiredViewAsType(source, R.id.rb_five_course, "field 'rbFiveCourse'", RadioButton.class);
    target.rbSixCourse = Utils.findRequiredViewAsType(source, R.id.rb_six_course, "field 'rbSixCourse'", RadioButton.class);
    target.rbSevenCourse = Utils.findRequiredViewAsType(source, R.id.rb_seven_course, "field 'rbSevenCourse'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar_course, "field 'ivCalendarCourse' and method 'onViewClicked'");
    target.ivCalendarCourse = Utils.castView(view, R.id.iv_calendar_course, "field 'ivCalendarCourse'", ImageView.class);
    view7f090134 = view;
    // The debouncing listener drops clicks that come before the main thread has re-enabled it
    // after the previous one, so a fast double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rgCoachsub = Utils.findRequiredViewAsType(source, R.id.rg_coachsub, "field 'rgCoachsub'", RadioGroup.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCourse = null;
    target.viewPagerCourse = null;
    target.rbOneCourse = null;
    target.rbTwoCourse = null;
    target.rbThreeCourse = null;
    target.rbFourCourse = null;
    target.rbFiveCourse = null;
    target.rbSixCourse = null;
    target.rbSevenCourse = null;
    target.ivCalendarCourse = null;
    target.rgCoachsub = null;
    target.rlBlackBg = null;

    // Clearing the listener drops the reference that the anonymous listener holds to the fragment.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
  }
}
