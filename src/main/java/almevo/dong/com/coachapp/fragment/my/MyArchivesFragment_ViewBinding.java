package almevo.dong.com.coachapp.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

/**
 * Binds MyArchivesFragment's form: text fields, marital and gender radio buttons with their
 * groups, and the dim layer. Six clickable TextViews all send debounced taps to
 * onViewClicked(View) with the tapped view, so one handler tells them apart by the view. Each
 * clickable view is also kept in its own field, so unbind can remove its listener after clearing
 * the fragment's fields. Both steps fail fast: a missing or wrongly typed view throws while
 * binding, and a second unbind throws.
 */
public class MyArchivesFragment_ViewBinding implements Unbinder {
  private MyArchivesFragment target;

  /**
   * One stored reference for each clickable view, kept only so that unbind can detach its
   * listener.
   */
  private View tvDateLearnView;
  private View tvEducationLearnView;
  private View tvWorkyearLearnView;
  private View tvAreaLearnView;
  private View tvOkFollowView;
  private View tvProjectMyinfoView;

  /**
   * Binds the views in layout order, attaching a listener right after each clickable view is cast.
   */
  public MyArchivesFragment_ViewBinding(final MyArchivesFragment target, View source) {
    this.target = target;

    target.etEmailMyinfo = Utils.findRequiredViewAsType(source, R.id.et_email_myinfo, "field 'etEmailMyinfo'", EditText.class);
    target.etWxMyinfo = Utils.findRequiredViewAsType(source, R.id.et_wx_myinfo, "field 'etWxMyinfo'", EditText.class);
    View view;
    // findRequiredView returns a plain View for the listener, and castView then checks that it is
    // a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.tv_date_learn, "field 'tvDateLearn' and method 'onViewClicked'");
    target.tvDateLearn = Utils.castView(view, R.id.tv_date_learn, "field 'tvDateLearn'", TextView.class);
    tvDateLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets a single onViewClicked serve all six clickable
        // TextViews.
        target.onViewClicked(p0);
      }
    });
    target.etHeightMyinfo = Utils.findRequiredViewAsType(source, R.id.et_height_myinfo, "field 'etHeightMyinfo'", EditText.class);
    target.etWeightMyinfo = Utils.findRequiredViewAsType(source, R.id.et_weight_myinfo, "field 'etWeightMyinfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_education_learn, "field 'tvEducationLearn' and method 'onViewClicked'");
    target.tvEducationLearn = Utils.castView(view, R.id.tv_education_learn, "field 'tvEducationLearn'", TextView.class);
    tvEducationLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSchoolMyinfo = Utils.findRequiredViewAsType(source, R.id.et_school_myinfo, "field 'etSchoolMyinfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_workyear_learn, "field 'tvWorkyearLearn' and method 'onViewClicked'");
    target.tvWorkyearLearn = Utils.castView(view, R.id.tv_workyear_learn, "field 'tvWorkyearLearn'", TextView.class);
    tvWorkyearLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbNomarrAddmember = Utils.findRequiredViewAsType(source, R.id.rb_nomarr_addmember, "field 'rbNomarrAddmember'", RadioButton.class);
    target.rbYesmarrAddmember = Utils.findRequiredViewAsType(source, R.id.rb_yesmarr_addmember, "field 'rbYesmarrAddmember'", RadioButton.class);
    // The groups hold the paired radio buttons bound just before each one, so the fragment can
    // read a single checked choice per group.
    target.rgCoachsub = Utils.findRequiredViewAsType(source, R.id.rg_coachsub, "field 'rgCoachsub'", RadioGroup.class);
    target.rbManAddmember = Utils.findRequiredViewAsType(source, R.id.rb_man_addmember, "field 'rbManAddmember'", RadioButton.class);
    target.rbWomenAddmember = Utils.findRequiredViewAsType(source, R.id.rb_women_addmember, "field 'rbWomenAddmember'", RadioButton.class);
    target.rgChildren = Utils.findRequiredViewAsType(source, R.id.rg_children, "field 'rgChildren'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_area_learn, "field 'tvAreaLearn' and method 'onViewClicked'");
    target.tvAreaLearn = Utils.castView(view, R.id.tv_area_learn, "field 'tvAreaLearn'", TextView.class);
    tvAreaLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressMyinfo = Utils.findRequiredViewAsType(source, R.id.et_address_myinfo, "field 'etAddressMyinfo'", EditText.class);
    target.etMemoStregth = Utils.findRequiredViewAsType(source, R.id.et_memo_stregth, "field 'etMemoStregth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_follow, "field 'tvOkFollow' and method 'onViewClicked'");
    target.tvOkFollow = Utils.castView(view, R.id.tv_ok_follow, "field 'tvOkFollow'", TextView.class);
    tvOkFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dim layer is bound like the other fields, without a click listener.
    target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_project_myinfo, "field 'tvProjectMyinfo' and method 'onViewClicked'");
    target.tvProjectMyinfo = Utils.castView(view, R.id.tv_project_myinfo, "field 'tvProjectMyinfo'", TextView.class);
    tvProjectMyinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyArchivesFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmailMyinfo = null;
    target.etWxMyinfo = null;
    target.tvDateLearn = null;
    target.etHeightMyinfo = null;
    target.etWeightMyinfo = null;
    target.tvEducationLearn = null;
    target.etSchoolMyinfo = null;
    target.tvWorkyearLearn = null;
    target.rbNomarrAddmember = null;
    target.rbYesmarrAddmember = null;
    target.rgCoachsub = null;
    target.rbManAddmember = null;
    target.rbWomenAddmember = null;
    target.rgChildren = null;
    target.tvAreaLearn = null;
    target.etAddressMyinfo = null;
    target.etMemoStregth = null;
    target.tvOkFollow = null;
    target.rlBlackBg = null;
    target.tvProjectMyinfo = null;

    // The listeners are removed after the fields are cleared, so no later tap reaches a fragment
    // whose views are null.
    tvDateLearnView.setOnClickListener(null);
    tvDateLearnView = null;
    tvEducationLearnView.setOnClickListener(null);
    tvEducationLearnView = null;
    tvWorkyearLearnView.setOnClickListener(null);
    tvWorkyearLearnView = null;
    tvAreaLearnView.setOnClickListener(null);
    tvAreaLearnView = null;
    tvOkFollowView.setOnClickListener(null);
    tvOkFollowView = null;
    tvProjectMyinfoView.setOnClickListener(null);
    tvProjectMyinfoView = null;
  }
}
