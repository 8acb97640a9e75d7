/*
 * Binds the views of MemberDetailActivity with ButterKnife. The constructor looks up each required
 * view by id in a root view, casts it to the field's type and stores it on the activity. It gives
 * thirteen of those views a click listener that calls the activity's onViewClicked, and it keeps
 * each of those views in a field of its own. unbind() must run once after binding: it clears every
 * activity field and detaches every listener it attached. A second call to unbind() throws.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

/**
 * Holds the activity being bound only while bindings are live; unbind() nulls it and tests it to
 * detect a repeated unbind.
 */
public class MemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here means the bindings were already
   * cleared.
   */
  private MemberDetailActivity target;

  /**
   * Each viewXXX field keeps one view that received a click listener, so that unbind() can detach
   * the listener later; views bound without a listener get no field of this kind.
   */
  private View view1118;

  private View view818;

  private View viewd65;

  private View viewc0b;

  private View viewfaf;

  private View view244;

  private View view328;

  private View view338;

  private View view538;

  private View view693;

  private View view530;

  private View viewcc4;

  private View viewcd5;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   * Call it only after setContentView; before that, the required views are absent and
   * findRequiredView throws.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the quoted description becomes
    // part of that error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view1118 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same handler, so the activity must tell them apart
        // by v.getId().
        target.onViewClicked(v);
      }
    });
    // Views with no click handler only need the field assignment, so no reference is kept for
    // unbind() to clean up.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.ivIconMember = Utils.findRequiredViewAsType(source, R.id.iv_icon_member, "field 'ivIconMember'", ImageView.class);
    target.ivTypeMemberdetail = Utils.findRequiredViewAsType(source, R.id.iv_type_memberdetail, "field 'ivTypeMemberdetail'", ImageView.class);
    target.rlIconMember = Utils.findRequiredViewAsType(source, R.id.rl_icon_member, "field 'rlIconMember'", RelativeLayout.class);
    target.tvNameMember = Utils.findRequiredViewAsType(source, R.id.tv_name_member, "field 'tvNameMember'", TextView.class);
    target.tvTimeMember = Utils.findRequiredViewAsType(source, R.id.tv_time_member, "field 'tvTimeMember'", TextView.class);
    target.tvFollowMember = Utils.findRequiredViewAsType(source, R.id.tv_follow_member, "field 'tvFollowMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_memberdetail, "field 'ivPhoneMemberdetail' and method 'onViewClicked'");
    target.ivPhoneMemberdetail = Utils.castView(view, R.id.iv_phone_memberdetail, "field 'ivPhoneMemberdetail'", ImageView.class);
    view818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlInfoMemberdetail = Utils.findRequiredViewAsType(source, R.id.rl_info_memberdetail, "field 'rlInfoMemberdetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_memberdetail, "field 'tvFollowMemberdetail' and method 'onViewClicked'");
    target.tvFollowMemberdetail = Utils.castView(view, R.id.tv_follow_memberdetail, "field 'tvFollowMemberdetail'", TextView.class);
    viewd65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace_memberdetail, "field 'tvReplaceMemberdetail' and method 'onViewClicked'");
    target.tvReplaceMemberdetail = Utils.castView(view, R.id.tv_replace_memberdetail, "field 'tvReplaceMemberdetail'", TextView.class);
    viewc0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strength_memberdetail, "field 'tvStrengthMemberdetail' and method 'onViewClicked'");
    target.tvStrengthMemberdetail = Utils.castView(view, R.id.tv_strength_memberdetail, "field 'tvStrengthMemberdetail'", TextView.class);
    viewfaf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan_memberdetail, "field 'tvPlanMemberdetail' and method 'onViewClicked'");
    target.tvPlanMemberdetail = Utils.castView(view, R.id.tv_plan_memberdetail, "field 'tvPlanMemberdetail'", TextView.class);
    view244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_financelog_memberdetail, "field 'tvFinancelogMemberdetail' and method 'onViewClicked'");
    target.tvFinancelogMemberdetail = Utils.castView(view, R.id.tv_financelog_memberdetail, "field 'tvFinancelogMemberdetail'", TextView.class);
    view328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_followlog_memberdetail, "field 'tvFollowlogMemberdetail' and method 'onViewClicked'");
    target.tvFollowlogMemberdetail = Utils.castView(view, R.id.tv_followlog_memberdetail, "field 'tvFollowlogMemberdetail'", TextView.class);
    view338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_planlog_memberdetail, "field 'tvPlanlogMemberdetail' and method 'onViewClicked'");
    target.tvPlanlogMemberdetail = Utils.castView(view, R.id.tv_planlog_memberdetail, "field 'tvPlanlogMemberdetail'", TextView.class);
    view538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strengthlog_memberdetail, "field 'tvStrengthlogMemberdetail' and method 'onViewClicked'");
    target.tvStrengthlogMemberdetail = Utils.castView(view, R.id.tv_strengthlog_memberdetail, "field 'tvStrengthlogMemberdetail'", TextView.class);
    view693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sublog_memberdetail, "field 'tvSublogMemberdetail' and method 'onViewClicked'");
    target.tvSublogMemberdetail = Utils.castView(view, R.id.tv_sublog_memberdetail, "field 'tvSublogMemberdetail'", TextView.class);
    view530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insidelog_memberdetail, "field 'tvInsidelogMemberdetail' and method 'onViewClicked'");
    target.tvInsidelogMemberdetail = Utils.castView(view, R.id.tv_insidelog_memberdetail, "field 'tvInsidelogMemberdetail'", TextView.class);
    viewcc4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cardlog_memberdetail, "field 'tvCardlogMemberdetail' and method 'onViewClicked'");
    target.tvCardlogMemberdetail = Utils.castView(view, R.id.tv_cardlog_memberdetail, "field 'tvCardlogMemberdetail'", TextView.class);
    viewcd5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInfoMemberdetail = Utils.findRequiredViewAsType(source, R.id.ll_info_memberdetail, "field 'llInfoMemberdetail'", LinearLayout.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    // viewplan and viewstrength are bound as plain View, so no cast and no type check is made.
    target.viewplan = Utils.findRequiredView(source, R.id.viewplan, "field 'viewplan'");
    target.viewstrength = Utils.findRequiredView(source, R.id.viewstrength, "field 'viewstrength'");
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second unbind() hit
    // the IllegalStateException, rather than nulling fields twice.
    MemberDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view hierarchy be released even while the
    // activity object is still referenced.
    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.ivIconMember = null;
    target.ivTypeMemberdetail = null;
    target.rlIconMember = null;
    target.tvNameMember = null;
    target.tvTimeMember = null;
    target.tvFollowMember = null;
    target.ivPhoneMemberdetail = null;
    target.rlInfoMemberdetail = null;
    target.tvFollowMemberdetail = null;
    target.tvReplaceMemberdetail = null;
    target.tvStrengthMemberdetail = null;
    target.tvPlanMemberdetail = null;
    target.tvFinancelogMemberdetail = null;
    target.tvFollowlogMemberdetail = null;
    target.tvPlanlogMemberdetail = null;
    target.tvStrengthlogMemberdetail = null;
    target.tvSublogMemberdetail = null;
    target.tvInsidelogMemberdetail = null;
    target.tvCardlogMemberdetail = null;
    target.llInfoMemberdetail = null;
    target.llOperate = null;
    target.rlBlackBg = null;
    target.viewplan = null;
    target.viewstrength = null;

    // Each anonymous listener captures the activity, so removing it stops a view that outlives the
    // binding from keeping the activity reachable.
    view1118.setOnClickListener(null);
    view1118 = null;
    view818.setOnClickListener(null);
    view818 = null;
    viewd65.setOnClickListener(null);
    viewd65 = null;
    viewc0b.setOnClickListener(null);
    viewc0b = null;
    viewfaf.setOnClickListener(null);
    viewfaf = null;
    view244.setOnClickListener(null);
    view244 = null;
    view328.setOnClickListener(null);
    view328 = null;
    view338.setOnClickListener(null);
    view338 = null;
    view538.setOnClickListener(null);
    view538 = null;
    view693.setOnClickListener(null);
    view693 = null;
    view530.setOnClickListener(null);
    view530 = null;
    viewcc4.setOnClickListener(null);
    viewcc4 = null;
    viewcd5.setOnClickListener(null);
    viewcd5 = null;
  }
}
