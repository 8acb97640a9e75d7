/*
 * Connects a LearnSubFragment to the views in its layout. The constructor finds each id under
 * source, checks its type, and assigns it to the target. Six clickable views get a debounced
 * listener that forwards to target.onViewClicked, and this class keeps those six so unbind can
 * detach them. A missing or wrongly typed view throws during construction. unbind may run once; a
 * second call throws.
 */
package almevo.dong.com.coachapp.fragment.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class LearnSubFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind begins; unbind checks it to reject a repeat call.
   */
  private LearnSubFragment target;

  /**
   * This field and the five after it keep the clickable views, because their listeners must still
   * be removed after the target's fields are nulled.
   */
  private View view2131558699;

  private View view2131558703;

  private View view2131558705;

  private View view2131558707;

  private View view2131558713;

  private View view2131558721;

  /**
   * Clickable and plain lookups are mixed in layout order. Each clickable one follows the same
   * steps: find, cast, keep, then attach a listener that calls onViewClicked.
   */
  public LearnSubFragment_ViewBinding(final LearnSubFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_member_coachsub, "field 'rlMemberCoachsub' and method 'onViewClicked'");
    target.rlMemberCoachsub = Utils.castView(view, R.id.rl_member_coachsub, "field 'rlMemberCoachsub'", RelativeLayout.class);
    view2131558699 = view;
    // The listener holds the captured target. All six clickable views share one handler, which
    // tells them apart by the View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_coachsub, "field 'rlCourseCoachsub' and method 'onViewClicked'");
    target.rlCourseCoachsub = Utils.castView(view, R.id.rl_course_coachsub, "field 'rlCourseCoachsub'", RelativeLayout.class);
    view2131558703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coach_coachsub, "field 'rlCoachCoachsub' and method 'onViewClicked'");
    target.rlCoachCoachsub = Utils.castView(view, R.id.rl_coach_coachsub, "field 'rlCoachCoachsub'", RelativeLayout.class);
    view2131558705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_coachsub, "field 'rlTimeCoachsub' and method 'onViewClicked'");
    target.rlTimeCoachsub = Utils.castView(view, R.id.rl_time_coachsub, "field 'rlTimeCoachsub'", RelativeLayout.class);
    view2131558707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOkLearnsub is clickable like the row views and goes through the same handler, so it is
    // kept and detached in the same way.
    view = Utils.findRequiredView(source, R.id.tv_ok_learnsub, "field 'tvOkLearnsub' and method 'onViewClicked'");
    target.tvOkLearnsub = Utils.castView(view, R.id.tv_ok_learnsub, "field 'tvOkLearnsub'", TextView.class);
    view2131558721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here down have no listener, so only the target's field holds them.
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    target.tvMemberLearn = Utils.findRequiredViewAsType(source, R.id.tv_member_learn, "field 'tvMemberLearn'", TextView.class);
    target.tvCoachLearn = Utils.findRequiredViewAsType(source, R.id.tv_coach_learn, "field 'tvCoachLearn'", TextView.class);
    target.tvDateLearn = Utils.findRequiredViewAsType(source, R.id.tv_date_learn, "field 'tvDateLearn'", TextView.class);
    target.tvTimeLearn = Utils.findRequiredViewAsType(source, R.id.tv_time_learn, "field 'tvTimeLearn'", TextView.class);
    target.tvCourseCoach = Utils.findRequiredViewAsType(source, R.id.tv_course_coach, "field 'tvCourseCoach'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_coachsub, "field 'rlDateCoachsub' and method 'onViewClicked'");
    target.rlDateCoachsub = Utils.castView(view, R.id.rl_date_coachsub, "field 'rlDateCoachsub'", RelativeLayout.class);
    view2131558713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDurationBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_duration_buycoach, "field 'tvDurationBuycoach'", TextView.class);
    target.tvPriceBuycoach = Utils.findRequiredViewAsType(source, R.id.tv_price_buycoach, "field 'tvPriceBuycoach'", TextView.class);
    target.rlCourseinfo = Utils.findRequiredViewAsType(source, R.id.rl_courseinfo, "field 'rlCourseinfo'", RelativeLayout.class);
    // No type is given here, so any view class is accepted, and the field receives the plain View.
    target.viewcourse = Utils.findRequiredView(source, R.id.viewcourse, "field 'viewcourse'");
    target.rgMembercard = Utils.findRequiredViewAsType(source, R.id.rg_membercard, "field 'rgMembercard'", RadioGroup.class);
    target.rbMemberAddmember = Utils.findRequiredViewAsType(source, R.id.rb_member_addmember, "field 'rbMemberAddmember'", RadioButton.class);
    target.rbVisitorAddmember = Utils.findRequiredViewAsType(source, R.id.rb_visitor_addmember, "field 'rbVisitorAddmember'", RadioButton.class);
    target.rlTypeCourse = Utils.findRequiredViewAsType(source, R.id.rl_type_course, "field 'rlTypeCourse'", RelativeLayout.class);
    target.viewtype = Utils.findRequiredView(source, R.id.viewtype, "field 'viewtype'");
  }

  @Override
  public void unbind() {
    LearnSubFragment target = this.target;
    // A second call throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMemberCoachsub = null;
    target.rlCourseCoachsub = null;
    target.rlCoachCoachsub = null;
    target.rlTimeCoachsub = null;
    target.tvOkLearnsub = null;
    target.rlBlackBg = null;
    target.tvMemberLearn = null;
    target.tvCoachLearn = null;
    target.tvDateLearn = null;
    target.tvTimeLearn = null;
    target.tvCourseCoach = null;
    target.rlDateCoachsub = null;
    target.tvDurationBuycoach = null;
    target.tvPriceBuycoach = null;
    target.rlCourseinfo = null;
    target.viewcourse = null;
    target.rgMembercard = null;
    target.rbMemberAddmember = null;
    target.rbVisitorAddmember = null;
    target.rlTypeCourse = null;
    target.viewtype = null;

    // All six kept views were set before the constructor returned, so none of these calls can
    // receive a null view.
    view2131558699.setOnClickListener(null);
    view2131558699 = null;
    view2131558703.setOnClickListener(null);
    view2131558703 = null;
    view2131558705.setOnClickListener(null);
    view2131558705 = null;
    view2131558707.setOnClickListener(null);
    view2131558707 = null;
    view2131558721.setOnClickListener(null);
    view2131558721 = null;
    view2131558713.setOnClickListener(null);
    view2131558713 = null;
  }
}
