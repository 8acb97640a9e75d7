/*
 * Looks up the strength detail screen's views under a root view, stores them in the activity's
 * fields, and makes a click on the back image call the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument constructor does all
 * the lookups in one pass. ButterKnife's lookup helpers throw if an id is missing or the view has
 * a different type, so a layout change that drops or retypes a view fails at bind time. unbind
 * reverses every assignment and removes the click listener, and it may run only once per binding.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

/**
 * Implements Unbinder, so whoever creates this object keeps it and calls unbind when the
 * activity's views should be released.
 */
public class StrengthDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private StrengthDetailActivity target;

  /**
   * Keeps the back view itself, so unbind can still remove its listener after the activity's
   * ivScanBack field has been nulled.
   */
  private View viewScanBack;

  /**
   * Searches the whole window, so it must run after setContentView; before that the required
   * lookups find nothing and throw.
   */
  public StrengthDetailActivity_ViewBinding(StrengthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrengthDetailActivity_ViewBinding(final StrengthDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, so the same object serves both the field and the click
    // listener; the description string only goes into the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and names the field in the error if it
    // is not.
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    viewScanBack = view;
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier one is still
    // being handled, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // From here on the views are only fetched and type-checked, with no listeners; each call
    // throws if its id is absent under source or the view has another type.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.tvWeightAddmember = Utils.findRequiredViewAsType(source, R.id.tv_weight_addmember, "field 'tvWeightAddmember'", TextView.class);
    target.tvHeightAddmember = Utils.findRequiredViewAsType(source, R.id.tv_height_addmember, "field 'tvHeightAddmember'", TextView.class);
    target.tvBmiAddmember = Utils.findRequiredViewAsType(source, R.id.tv_bmi_addmember, "field 'tvBmiAddmember'", TextView.class);
    target.tvWaistAddmember = Utils.findRequiredViewAsType(source, R.id.tv_waist_addmember, "field 'tvWaistAddmember'", TextView.class);
    target.tvHiplineAddmember = Utils.findRequiredViewAsType(source, R.id.tv_hipline_addmember, "field 'tvHiplineAddmember'", TextView.class);
    target.tvBustAddmember = Utils.findRequiredViewAsType(source, R.id.tv_bust_addmember, "field 'tvBustAddmember'", TextView.class);
    target.tvArmleftAddmember = Utils.findRequiredViewAsType(source, R.id.tv_armleft_addmember, "field 'tvArmleftAddmember'", TextView.class);
    target.tvArmrightAddmember = Utils.findRequiredViewAsType(source, R.id.tv_armright_addmember, "field 'tvArmrightAddmember'", TextView.class);
    target.tvThighlAddmember = Utils.findRequiredViewAsType(source, R.id.tv_thighl_addmember, "field 'tvThighlAddmember'", TextView.class);
    target.tvThighrAddmember = Utils.findRequiredViewAsType(source, R.id.tv_thighr_addmember, "field 'tvThighrAddmember'", TextView.class);
    target.tvSthighlAddmember = Utils.findRequiredViewAsType(source, R.id.tv_sthighl_addmember, "field 'tvSthighlAddmember'", TextView.class);
    target.tvSthighrAddmember = Utils.findRequiredViewAsType(source, R.id.tv_sthighr_addmember, "field 'tvSthighrAddmember'", TextView.class);
    target.tvWhrAddmember = Utils.findRequiredViewAsType(source, R.id.tv_whr_addmember, "field 'tvWhrAddmember'", TextView.class);
    target.tvSitupAddmember = Utils.findRequiredViewAsType(source, R.id.tv_situp_addmember, "field 'tvSitupAddmember'", TextView.class);
    target.tvSitforwardAddmember = Utils.findRequiredViewAsType(source, R.id.tv_sitforward_addmember, "field 'tvSitforwardAddmember'", TextView.class);
    target.tvStandAddmember = Utils.findRequiredViewAsType(source, R.id.tv_stand_addmember, "field 'tvStandAddmember'", TextView.class);
    target.tvPushupAddmember = Utils.findRequiredViewAsType(source, R.id.tv_pushup_addmember, "field 'tvPushupAddmember'", TextView.class);
    target.tvSquatwallAddmember = Utils.findRequiredViewAsType(source, R.id.tv_squatwall_addmember, "field 'tvSquatwallAddmember'", TextView.class);
    target.tvStepAddmember = Utils.findRequiredViewAsType(source, R.id.tv_step_addmember, "field 'tvStepAddmember'", TextView.class);
    target.tvSquatAddmember = Utils.findRequiredViewAsType(source, R.id.tv_squat_addmember, "field 'tvSquatAddmember'", TextView.class);
    target.tvVitalcapacityAddmember = Utils.findRequiredViewAsType(source, R.id.tv_vitalcapacity_addmember, "field 'tvVitalcapacityAddmember'", TextView.class);
    target.tvGriplAddmember = Utils.findRequiredViewAsType(source, R.id.tv_gripl_addmember, "field 'tvGriplAddmember'", TextView.class);
    target.tvGriprAddmember = Utils.findRequiredViewAsType(source, R.id.tv_gripr_addmember, "field 'tvGriprAddmember'", TextView.class);
    target.tvMuscleAddmember = Utils.findRequiredViewAsType(source, R.id.tv_muscle_addmember, "field 'tvMuscleAddmember'", TextView.class);
    target.tvBodyfatAddmember = Utils.findRequiredViewAsType(source, R.id.tv_bodyfat_addmember, "field 'tvBodyfatAddmember'", TextView.class);
    target.tvFatfreeweightAddmember = Utils.findRequiredViewAsType(source, R.id.tv_fatfreeweight_addmember, "field 'tvFatfreeweightAddmember'", TextView.class);
    target.tvWaterAddmember = Utils.findRequiredViewAsType(source, R.id.tv_water_addmember, "field 'tvWaterAddmember'", TextView.class);
    target.tvPbfAddmember = Utils.findRequiredViewAsType(source, R.id.tv_pbf_addmember, "field 'tvPbfAddmember'", TextView.class);
    target.tvBmrAddmember = Utils.findRequiredViewAsType(source, R.id.tv_bmr_addmember, "field 'tvBmrAddmember'", TextView.class);
    // The four image views are bound the same way as the text views; nothing here loads images
    // into them.
    target.ivSelectpicAdd = Utils.findRequiredViewAsType(source, R.id.iv_selectpic_add, "field 'ivSelectpicAdd'", ImageView.class);
    target.ivPositiveAdd = Utils.findRequiredViewAsType(source, R.id.iv_positive_add, "field 'ivPositiveAdd'", ImageView.class);
    target.ivSideAdd = Utils.findRequiredViewAsType(source, R.id.iv_side_add, "field 'ivSideAdd'", ImageView.class);
    target.ivBackAdd = Utils.findRequiredViewAsType(source, R.id.iv_back_add, "field 'ivBackAdd'", ImageView.class);
    target.tvMemoStregth = Utils.findRequiredViewAsType(source, R.id.tv_memo_stregth, "field 'tvMemoStregth'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so its view fields can still
    // be nulled below.
    StrengthDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so callers must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity keeps no
    // references to the views after unbinding.
    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tvWeightAddmember = null;
    target.tvHeightAddmember = null;
    target.tvBmiAddmember = null;
    target.tvWaistAddmember = null;
    target.tvHiplineAddmember = null;
    target.tvBustAddmember = null;
    target.tvArmleftAddmember = null;
    target.tvArmrightAddmember = null;
    target.tvThighlAddmember = null;
    target.tvThighrAddmember = null;
    target.tvSthighlAddmember = null;
    target.tvSthighrAddmember = null;
    target.tvWhrAddmember = null;
    target.tvSitupAddmember = null;
    target.tvSitforwardAddmember = null;
    target.tvStandAddmember = null;
    target.tvPushupAddmember = null;
    target.tvSquatwallAddmember = null;
    target.tvStepAddmember = null;
    target.tvSquatAddmember = null;
    target.tvVitalcapacityAddmember = null;
    target.tvGriplAddmember = null;
    target.tvGriprAddmember = null;
    target.tvMuscleAddmember = null;
    target.tvBodyfatAddmember = null;
    target.tvFatfreeweightAddmember = null;
    target.tvWaterAddmember = null;
    target.tvPbfAddmember = null;
    target.tvBmrAddmember = null;
    target.ivSelectpicAdd = null;
    target.ivPositiveAdd = null;
    target.ivSideAdd = null;
    target.ivBackAdd = null;
    target.tvMemoStregth = null;

    // Removes the listener, whose anonymous class holds the activity, from the retained back view;
    // the listener could otherwise keep the activity reachable through that view.
    viewScanBack.setOnClickListener(null);
    viewScanBack = null;
  }
}
