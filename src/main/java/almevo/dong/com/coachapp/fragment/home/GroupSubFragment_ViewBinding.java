/*
 * Copies the views of a GroupSubFragment layout into the fragment's fields and wires their clicks,
 * then undoes both in unbind. The constructor looks up each view by id, and any missing or wrongly
 * typed view fails with a message naming the field. Four views (member row, course row, card radio
 * button and OK text) forward clicks to the fragment's onViewClicked, and they are also kept here
 * so unbind can detach those listeners. Construct once per inflated view and call unbind once; a
 * second unbind throws.
 */
package almevo.dong.com.coachapp.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class GroupSubFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private GroupSubFragment target;

  /**
   * These four fields hold the views given click listeners; they are kept only so unbind can clear
   * those listeners without looking the views up again.
   */
  private View view7f090275;

  private View view7f090265;

  private View view7f09021b;

  private View view7f0903ea;

  /**
   * Runs against an already inflated source view. Each clickable view is looked up once with
   * findRequiredView, cast to its field type, stored, and then given its listener, so the same
   * object serves as field and click source.
   */
  public GroupSubFragment_ViewBinding(final GroupSubFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the failure message if the id is absent from source,
    // naming both the field and the click method it was meant for.
    view = Utils.findRequiredView(source, R.id.rl_member_groupsub, "field 'rlMemberGroupsub' and method 'onViewClicked'");
    target.rlMemberGroupsub = Utils.castView(view, R.id.rl_member_groupsub, "field 'rlMemberGroupsub'", RelativeLayout.class);
    view7f090275 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onViewClicked once; the clicked view is passed through so the
    // fragment can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_groupsub, "field 'rlCourseGroupsub' and method 'onViewClicked'");
    target.rlCourseGroupsub = Utils.castView(view, R.id.rl_course_groupsub, "field 'rlCourseGroupsub'", RelativeLayout.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers need only a typed lookup; none of them is kept in this class.
    target.etPeopleGroupsub = Utils.findRequiredViewAsType(source, R.id.et_people_groupsub, "field 'etPeopleGroupsub'", EditText.class);
    target.rlNumGroupsub = Utils.findRequiredViewAsType(source, R.id.rl_num_groupsub, "field 'rlNumGroupsub'", RelativeLayout.class);
    target.llTopGroupsub = Utils.findRequiredViewAsType(source, R.id.ll_top_groupsub, "field 'llTopGroupsub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_card_groupsub, "field 'rbCardGroupsub' and method 'onViewClicked'");
    target.rbCardGroupsub = Utils.castView(view, R.id.rb_card_groupsub, "field 'rbCardGroupsub'", RadioButton.class);
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rgGroupsub = Utils.findRequiredViewAsType(source, R.id.rg_groupsub, "field 'rgGroupsub'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_groupsub, "field 'tvOkGroupsub' and method 'onViewClicked'");
    target.tvOkGroupsub = Utils.castView(view, R.id.tv_ok_groupsub, "field 'tvOkGroupsub'", TextView.class);
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlCourseinfo = Utils.findRequiredViewAsType(source, R.id.rl_courseinfo, "field 'rlCourseinfo'", RelativeLayout.class);
    target.tvTitleGroupsub = Utils.findRequiredViewAsType(source, R.id.tv_title_groupsub, "field 'tvTitleGroupsub'", TextView.class);
    target.tvCardGroupsub = Utils.findRequiredViewAsType(source, R.id.tv_card_groupsub, "field 'tvCardGroupsub'", TextView.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    target.tvMemberGroup = Utils.findRequiredViewAsType(source, R.id.tv_member_group, "field 'tvMemberGroup'", TextView.class);
    target.tvCourseGroup = Utils.findRequiredViewAsType(source, R.id.tv_course_group, "field 'tvCourseGroup'", TextView.class);
    target.tvCoachnameSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_coachname_smallbuy, "field 'tvCoachnameSmallbuy'", TextView.class);
    target.tvSunnumSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_sunnum_smallbuy, "field 'tvSunnumSmallbuy'", TextView.class);
    target.tvSitenameSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_sitename_smallbuy, "field 'tvSitenameSmallbuy'", TextView.class);
    target.tvTimeSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_time_smallbuy, "field 'tvTimeSmallbuy'", TextView.class);
    target.tvEverymoneySmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_everymoney_smallbuy, "field 'tvEverymoneySmallbuy'", TextView.class);
    target.tvMemoSmallbuy = Utils.findRequiredViewAsType(source, R.id.tv_memo_smallbuy, "field 'tvMemoSmallbuy'", TextView.class);
    // Bound as a plain View, so no cast or type check is done.
    target.viewcourse = Utils.findRequiredView(source, R.id.viewcourse, "field 'viewcourse'");
  }

  /**
   * Clears every field set in the constructor so the fragment no longer holds the views after its
   * view is gone.
   */
  @Override
  public void unbind() {
    GroupSubFragment target = this.target;
    // Guards against a second call, since the target field is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMemberGroupsub = null;
    target.rlCourseGroupsub = null;
    target.etPeopleGroupsub = null;
    target.rlNumGroupsub = null;
    target.llTopGroupsub = null;
    target.rbCardGroupsub = null;
    target.rgGroupsub = null;
    target.tvOkGroupsub = null;
    target.rlCourseinfo = null;
    target.tvTitleGroupsub = null;
    target.tvCardGroupsub = null;
    target.rlBlackBg = null;
    target.tvMemberGroup = null;
    target.tvCourseGroup = null;
    target.tvCoachnameSmallbuy = null;
    target.tvSunnumSmallbuy = null;
    target.tvSitenameSmallbuy = null;
    target.tvTimeSmallbuy = null;
    target.tvEverymoneySmallbuy = null;
    target.tvMemoSmallbuy = null;
    target.viewcourse = null;

    // The listeners hold the fragment through their closure, so they are removed before the stored
    // views are dropped.
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
  }
}
