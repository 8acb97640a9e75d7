/*
 * Binds an AddStrengthActivity's views to its fields and sends clicks on seven of them to the
 * activity's onViewClicked(View), then undoes all of it in unbind. The constructor looks up each
 * view under a root view by id, checks its type and stores it on the target. The seven clickable
 * views are also kept in this object's own fields so unbind can detach their listeners later. The
 * constructor must run first; unbind may then be called once, and a second call throws
 * IllegalStateException because the first one clears target.
 */
package almevo.dong.com.coachapp.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class AddStrengthActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how unbind detects that the bindings were already
   * cleared.
   */
  private AddStrengthActivity target;

  /**
   * This field and the six like it hold the clickable views. Each is set once in the constructor,
   * so unbind can remove the listener without looking the view up again.
   */
  private View view2131296595;

  private View view2131296886;

  private View view2131296596;

  private View view2131296594;

  private View view2131296598;

  private View view2131296561;

  private View view2131297257;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the window are found.
   * The content view must already be set, or the first required lookup throws.
   */
  public AddStrengthActivity_ViewBinding(AddStrengthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws during
   * construction. The quoted description names the field, so a layout change that drops one of
   * these ids fails here instead of leaving a null field to fail later.
   */
  public AddStrengthActivity_ViewBinding(final AddStrengthActivity target, View source) {
    this.target = target;

    View view;
    // Split into findRequiredView and castView, unlike the plain fields, because the untyped View
    // is needed for the listener and for the private field as well as for the typed target field.
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
    target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
    view2131296595 = view;
    // The debouncing listener drops a second tap that comes before the first one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call this one method with themselves as v, so the activity has
        // to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // Plain bindings with no listener: these fields are assigned only here and set to null in
    // unbind.
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.tvNameAddfollow = Utils.findRequiredViewAsType(source, R.id.tv_name_addfollow, "field 'tvNameAddfollow'", TextView.class);
    target.rlMemberCoachsub = Utils.findRequiredViewAsType(source, R.id.rl_member_coachsub, "field 'rlMemberCoachsub'", RelativeLayout.class);
    target.tvNameModel = Utils.findRequiredViewAsType(source, R.id.tv_name_model, "field 'tvNameModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_member_model, "field 'rlMemberModel' and method 'onViewClicked'");
    target.rlMemberModel = Utils.castView(view, R.id.rl_member_model, "field 'rlMemberModel'", RelativeLayout.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This run of EditText fields, down to etBmrAddmember, is bound with no listener. The activity
    // reads and writes them directly.
    target.etWeightAddmember = Utils.findRequiredViewAsType(source, R.id.et_weight_addmember, "field 'etWeightAddmember'", EditText.class);
    target.etHeightAddmember = Utils.findRequiredViewAsType(source, R.id.et_height_addmember, "field 'etHeightAddmember'", EditText.class);
    target.etBmiAddmember = Utils.findRequiredViewAsType(source, R.id.et_bmi_addmember, "field 'etBmiAddmember'", EditText.class);
    target.etWaistAddmember = Utils.findRequiredViewAsType(source, R.id.et_waist_addmember, "field 'etWaistAddmember'", EditText.class);
    target.etHiplineAddmember = Utils.findRequiredViewAsType(source, R.id.et_hipline_addmember, "field 'etHiplineAddmember'", EditText.class);
    target.etBustAddmember = Utils.findRequiredViewAsType(source, R.id.et_bust_addmember, "field 'etBustAddmember'", EditText.class);
    target.etArmleftAddmember = Utils.findRequiredViewAsType(source, R.id.et_armleft_addmember, "field 'etArmleftAddmember'", EditText.class);
    target.etArmrightAddmember = Utils.findRequiredViewAsType(source, R.id.et_armright_addmember, "field 'etArmrightAddmember'", EditText.class);
    target.etThighlAddmember = Utils.findRequiredViewAsType(source, R.id.et_thighl_addmember, "field 'etThighlAddmember'", EditText.class);
    target.etThighrAddmember = Utils.findRequiredViewAsType(source, R.id.et_thighr_addmember, "field 'etThighrAddmember'", EditText.class);
    target.etSthighlAddmember = Utils.findRequiredViewAsType(source, R.id.et_sthighl_addmember, "field 'etSthighlAddmember'", EditText.class);
    target.etSthighrAddmember = Utils.findRequiredViewAsType(source, R.id.et_sthighr_addmember, "field 'etSthighrAddmember'", EditText.class);
    target.etWhrAddmember = Utils.findRequiredViewAsType(source, R.id.et_whr_addmember, "field 'etWhrAddmember'", EditText.class);
    target.etSitupAddmember = Utils.findRequiredViewAsType(source, R.id.et_situp_addmember, "field 'etSitupAddmember'", EditText.class);
    target.etSitforwardAddmember = Utils.findRequiredViewAsType(source, R.id.et_sitforward_addmember, "field 'etSitforwardAddmember'", EditText.class);
    target.etStandAddmember = Utils.findRequiredViewAsType(source, R.id.et_stand_addmember, "field 'etStandAddmember'", EditText.class);
    target.etPushupAddmember = Utils.findRequiredViewAsType(source, R.id.et_pushup_addmember, "field 'etPushupAddmember'", EditText.class);
    target.etSquatwallAddmember = Utils.findRequiredViewAsType(source, R.id.et_squatwall_addmember, "field 'etSquatwallAddmember'", EditText.class);
    target.etStepAddmember = Utils.findRequiredViewAsType(source, R.id.et_step_addmember, "field 'etStepAddmember'", EditText.class);
    target.etSquatAddmember = Utils.findRequiredViewAsType(source, R.id.et_squat_addmember, "field 'etSquatAddmember'", EditText.class);
    target.etVitalcapacityAddmember = Utils.findRequiredViewAsType(source, R.id.et_vitalcapacity_addmember, "field 'etVitalcapacityAddmember'", EditText.class);
    target.etGriplAddmember = Utils.findRequiredViewAsType(source, R.id.et_gripl_addmember, "field 'etGriplAddmember'", EditText.class);
    target.etGriprAddmember = Utils.findRequiredViewAsType(source, R.id.et_gripr_addmember, "field 'etGriprAddmember'", EditText.class);
    target.etMuscleAddmember = Utils.findRequiredViewAsType(source, R.id.et_muscle_addmember, "field 'etMuscleAddmember'", EditText.class);
    target.etBodyfatAddmember = Utils.findRequiredViewAsType(source, R.id.et_bodyfat_addmember, "field 'etBodyfatAddmember'", EditText.class);
    target.etFatfreeweightAddmember = Utils.findRequiredViewAsType(source, R.id.et_fatfreeweight_addmember, "field 'etFatfreeweightAddmember'", EditText.class);
    target.etWaterAddmember = Utils.findRequiredViewAsType(source, R.id.et_water_addmember, "field 'etWaterAddmember'", EditText.class);
    target.etPbfAddmember = Utils.findRequiredViewAsType(source, R.id.et_pbf_addmember, "field 'etPbfAddmember'", EditText.class);
    target.etBmrAddmember = Utils.findRequiredViewAsType(source, R.id.et_bmr_addmember, "field 'etBmrAddmember'", EditText.class);
    // These four image views share the same click handler as the back icon and the model row.
    view = Utils.findRequiredView(source, R.id.iv_selectpic_add, "field 'ivSelectpicAdd' and method 'onViewClicked'");
    target.ivSelectpicAdd = Utils.castView(view, R.id.iv_selectpic_add, "field 'ivSelectpicAdd'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_add, "field 'ivPositiveAdd' and method 'onViewClicked'");
    target.ivPositiveAdd = Utils.castView(view, R.id.iv_positive_add, "field 'ivPositiveAdd'", ImageView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_side_add, "field 'ivSideAdd' and method 'onViewClicked'");
    target.ivSideAdd = Utils.castView(view, R.id.iv_side_add, "field 'ivSideAdd'", ImageView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_add, "field 'ivBackAdd' and method 'onViewClicked'");
    target.ivBackAdd = Utils.castView(view, R.id.iv_back_add, "field 'ivBackAdd'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm text view is the last of the seven clickable views; its listener is removed last
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok_follow, "field 'tvOkFollow' and method 'onViewClicked'");
    target.tvOkFollow = Utils.castView(view, R.id.tv_ok_follow, "field 'tvOkFollow'", TextView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMemoStregth = Utils.findRequiredViewAsType(source, R.id.et_memo_stregth, "field 'etMemoStregth'", EditText.class);
    // The three radio buttons and their group are bound with no change listener here; any check
    // handling has to come from the activity itself.
    target.rbQualifiedAddmember = Utils.findRequiredViewAsType(source, R.id.rb_qualified_addmember, "field 'rbQualifiedAddmember'", RadioButton.class);
    target.rbGoodAddmember = Utils.findRequiredViewAsType(source, R.id.rb_good_addmember, "field 'rbGoodAddmember'", RadioButton.class);
    target.rbFullmarkAddmember = Utils.findRequiredViewAsType(source, R.id.rb_fullmark_addmember, "field 'rbFullmarkAddmember'", RadioButton.class);
    target.rgMembercard = Utils.findRequiredViewAsType(source, R.id.rg_membercard, "field 'rgMembercard'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the activity's fields can still be cleared after
    // this.target is set to null.
    AddStrengthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the activity holds. After this, activity code that touches these
    // fields gets null.
    target.ivScanBack = null;
    target.rlHomeTitle = null;
    target.tvNameAddfollow = null;
    target.rlMemberCoachsub = null;
    target.tvNameModel = null;
    target.rlMemberModel = null;
    target.etWeightAddmember = null;
    target.etHeightAddmember = null;
    target.etBmiAddmember = null;
    target.etWaistAddmember = null;
    target.etHiplineAddmember = null;
    target.etBustAddmember = null;
    target.etArmleftAddmember = null;
    target.etArmrightAddmember = null;
    target.etThighlAddmember = null;
    target.etThighrAddmember = null;
    target.etSthighlAddmember = null;
    target.etSthighrAddmember = null;
    target.etWhrAddmember = null;
    target.etSitupAddmember = null;
    target.etSitforwardAddmember = null;
    target.etStandAddmember = null;
    target.etPushupAddmember = null;
    target.etSquatwallAddmember = null;
    target.etStepAddmember = null;
    target.etSquatAddmember = null;
    target.etVitalcapacityAddmember = null;
    target.etGriplAddmember = null;
    target.etGriprAddmember = null;
    target.etMuscleAddmember = null;
    target.etBodyfatAddmember = null;
    target.etFatfreeweightAddmember = null;
    target.etWaterAddmember = null;
    target.etPbfAddmember = null;
    target.etBmrAddmember = null;
    target.ivSelectpicAdd = null;
    target.ivPositiveAdd = null;
    target.ivSideAdd = null;
    target.ivBackAdd = null;
    target.tvOkFollow = null;
    target.etMemoStregth = null;
    target.rbQualifiedAddmember = null;
    target.rbGoodAddmember = null;
    target.rbFullmarkAddmember = null;
    target.rgMembercard = null;

    // Each listener is removed before its field is nulled, so the view no longer holds the
    // anonymous listener, which captured target. No null check is needed: the constructor sets all
    // seven or throws.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
