/*
 * Connects a CoachSubDetailActivity to its layout: the constructor looks up each view by id under
 * a source view, casts it to the expected widget type and stores it in a field of the activity.
 * Five of those views also get a click listener that forwards to the activity's onViewClicked. The
 * binder keeps its own references to those five so that unbind can later detach their listeners,
 * after it has nulled every field it assigned on the activity. Construct it once the layout is in
 * place, and call unbind at most once afterwards.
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

public class CoachSubDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CoachSubDetailActivity target;

  /**
   * Held separately from the activity's field so unbind can still reach the view to remove its
   * listener after that field is nulled.
   */
  private View viewIvTableBack;

  private View viewTvAddplanCoachdetail;

  private View viewTvContactCoachdetail;

  private View viewTvCancelCoachdetail;

  private View viewTvSignCoachdetail;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set,
   * otherwise the required lookups fail for ids not yet in the hierarchy.
   */
  public CoachSubDetailActivity_ViewBinding(CoachSubDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachSubDetailActivity_ViewBinding(final CoachSubDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the handler method and is used in the failure message
    // when the id is missing from the source view.
    view = Utils.findRequiredView(source, R.id.iv_table_back, "field 'ivTableBack' and method 'onViewClicked'");
    target.ivTableBack = Utils.castView(view, R.id.iv_table_back, "field 'ivTableBack'", ImageView.class);
    viewIvTableBack = view;
    // Debouncing listener, so several clicks arriving together trigger the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, so onViewClicked must tell them apart
        // by the id of the view it receives.
        target.onViewClicked(v);
      }
    });
    // Lookup and cast in a single call; these views take no listener, so the binder keeps no
    // reference to them.
    target.tvNameCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_name_coachdetail, "field 'tvNameCoachdetail'", TextView.class);
    target.tvDurationCoachdetail = Utils.findRequiredViewAsType(source, R.id.tv_duration_coachdetail, "field 'tvDurationCoachdetail'", TextView.class);
    target.ivIconCourse = Utils.findRequiredViewAsType(source, R.id.iv_icon_course, "field 'ivIconCourse'", ImageView.class);
    target.ivTypeSublog = Utils.findRequiredViewAsType(source, R.id.iv_type_sublog, "field 'ivTypeSublog'", ImageView.class);
    target.rlIconCourse = Utils.findRequiredViewAsType(source, R.id.rl_icon_course, "field 'rlIconCourse'", RelativeLayout.class);
    target.tvNameMember = Utils.findRequiredViewAsType(source, R.id.tv_name_member, "field 'tvNameMember'", TextView.class);
    target.tvTimeMember = Utils.findRequiredViewAsType(source, R.id.tv_time_member, "field 'tvTimeMember'", TextView.class);
    target.tvStatusSublog = Utils.findRequiredViewAsType(source, R.id.tv_status_sublog, "field 'tvStatusSublog'", TextView.class);
    target.rlRootMember = Utils.findRequiredViewAsType(source, R.id.rl_root_member, "field 'rlRootMember'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addplan_coachdetail, "field 'tvAddplanCoachdetail' and method 'onViewClicked'");
    target.tvAddplanCoachdetail = Utils.castView(view, R.id.tv_addplan_coachdetail, "field 'tvAddplanCoachdetail'", TextView.class);
    viewTvAddplanCoachdetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_coachdetail, "field 'tvContactCoachdetail' and method 'onViewClicked'");
    target.tvContactCoachdetail = Utils.castView(view, R.id.tv_contact_coachdetail, "field 'tvContactCoachdetail'", TextView.class);
    viewTvContactCoachdetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_coachdetail, "field 'tvCancelCoachdetail' and method 'onViewClicked'");
    target.tvCancelCoachdetail = Utils.castView(view, R.id.tv_cancel_coachdetail, "field 'tvCancelCoachdetail'", TextView.class);
    viewTvCancelCoachdetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_coachdetail, "field 'tvSignCoachdetail' and method 'onViewClicked'");
    target.tvSignCoachdetail = Utils.castView(view, R.id.tv_sign_coachdetail, "field 'tvSignCoachdetail'", TextView.class);
    viewTvSignCoachdetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout containers bound last; like the text fields above they are only stored, not made
    // clickable.
    target.rlBottomSublog = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sublog, "field 'rlBottomSublog'", RelativeLayout.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    target.rlTitleCoach = Utils.findRequiredViewAsType(source, R.id.rl_title_coach, "field 'rlTitleCoach'", RelativeLayout.class);
    target.llBgCoach = Utils.findRequiredViewAsType(source, R.id.ll_bg_coach, "field 'llBgCoach'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy taken because the field is cleared before the activity's view fields are nulled.
    CoachSubDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTableBack = null;
    target.tvNameCoachdetail = null;
    target.tvDurationCoachdetail = null;
    target.ivIconCourse = null;
    target.ivTypeSublog = null;
    target.rlIconCourse = null;
    target.tvNameMember = null;
    target.tvTimeMember = null;
    target.tvStatusSublog = null;
    target.rlRootMember = null;
    target.tvAddplanCoachdetail = null;
    target.tvContactCoachdetail = null;
    target.tvCancelCoachdetail = null;
    target.tvSignCoachdetail = null;
    target.rlBottomSublog = null;
    target.rlBlackBg = null;
    target.rlTitleCoach = null;
    target.llBgCoach = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    viewIvTableBack.setOnClickListener(null);
    viewIvTableBack = null;
    viewTvAddplanCoachdetail.setOnClickListener(null);
    viewTvAddplanCoachdetail = null;
    viewTvContactCoachdetail.setOnClickListener(null);
    viewTvContactCoachdetail = null;
    viewTvCancelCoachdetail.setOnClickListener(null);
    viewTvCancelCoachdetail = null;
    viewTvSignCoachdetail.setOnClickListener(null);
    viewTvSignCoachdetail = null;
  }
}
