/*
 * Finds the views of the add-member form under a root view and stores them in AddMemberActivity's
 * fields: name, mobile, ID card, weight, height and memo inputs, the two gender radio buttons and
 * their group, and several rows and texts. Clicks on the back icon, follow, birthday, method and
 * OK views go to the activity's onViewClicked. The constructor binds everything at once. unbind()
 * reverses it, clearing the activity's fields first and then detaching the five listeners held
 * here.
 */
package almevo.dong.com.coachapp.ui.home;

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

/**
 * Binds the views of AddMemberActivity to its fields and routes clicks on five of them to
 * onViewClicked. unbind() may be called once per instance.
 */
public class AddMemberActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null once unbind() has run.
     */
    private AddMemberActivity target;

    /**
     * References to the five clickable views, kept so that unbind() can remove their listeners
     * after the activity's own fields are gone.
     */
    private View ivScanBackView;
    private View tvFollowAddmemberView;
    private View tvBirthdayAddmemberView;
    private View tvMethodAddmemberView;
    private View tvOkCoachView;

    /**
     * Binds against the whole window, so setContentView must already have been called on the
     * activity.
     */
    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        View view;
        // Any id missing from the layout throws, with a message built from this description. The
        // binding is all or nothing.
        view = Utils.findRequiredView(source, R.id.iv_scan_back, "field 'ivScanBack' and method 'onViewClicked'");
        target.ivScanBack = Utils.castView(view, R.id.iv_scan_back, "field 'ivScanBack'", ImageView.class);
        ivScanBackView = view;
        // The back icon shares onViewClicked with the other four clickable views. The debouncing
        // listener ignores repeat clicks on any debounced view until its posted re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
        target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
        // The text inputs get no listener here. Reading their text is left to the activity.
        target.etNameAddmember = Utils.findRequiredViewAsType(source, R.id.et_name_addmember, "field 'etNameAddmember'", EditText.class);
        target.etMobileAddmember = Utils.findRequiredViewAsType(source, R.id.et_mobile_addmember, "field 'etMobileAddmember'", EditText.class);
        // The two gender buttons are bound one by one, and their RadioGroup is bound separately at
        // the end. The activity can read either a button's checked state or the group's.
        target.rbManAddmember = Utils.findRequiredViewAsType(source, R.id.rb_man_addmember, "field 'rbManAddmember'", RadioButton.class);
        target.rbWomenAddmember = Utils.findRequiredViewAsType(source, R.id.rb_women_addmember, "field 'rbWomenAddmember'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_follow_addmember, "field 'tvFollowAddmember' and method 'onViewClicked'");
        target.tvFollowAddmember = Utils.castView(view, R.id.tv_follow_addmember, "field 'tvFollowAddmember'", TextView.class);
        tvFollowAddmemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etIdcardAddmember = Utils.findRequiredViewAsType(source, R.id.et_idcard_addmember, "field 'etIdcardAddmember'", EditText.class);
        // The birthday and method values are shown in TextViews that act as click targets, not in
        // EditTexts.
        view = Utils.findRequiredView(source, R.id.tv_birthday_addmember, "field 'tvBirthdayAddmember' and method 'onViewClicked'");
        target.tvBirthdayAddmember = Utils.castView(view, R.id.tv_birthday_addmember, "field 'tvBirthdayAddmember'", TextView.class);
        tvBirthdayAddmemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_method_addmember, "field 'tvMethodAddmember' and method 'onViewClicked'");
        target.tvMethodAddmember = Utils.castView(view, R.id.tv_method_addmember, "field 'tvMethodAddmember'", TextView.class);
        tvMethodAddmemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWeightAddmember = Utils.findRequiredViewAsType(source, R.id.et_weight_addmember, "field 'etWeightAddmember'", EditText.class);
        target.etHeightAddmember = Utils.findRequiredViewAsType(source, R.id.et_height_addmember, "field 'etHeightAddmember'", EditText.class);
        target.etMemoAddmember = Utils.findRequiredViewAsType(source, R.id.et_memo_addmember, "field 'etMemoAddmember'", EditText.class);
        target.rlNameAddmember = Utils.findRequiredViewAsType(source, R.id.rl_name_addmember, "field 'rlNameAddmember'", RelativeLayout.class);
        target.rlMobileAddmember = Utils.findRequiredViewAsType(source, R.id.rl_mobile_addmember, "field 'rlMobileAddmember'", RelativeLayout.class);
        // tvOkCoach is the fifth clickable view. Its listener is the last one registered and the
        // last one detached.
        view = Utils.findRequiredView(source, R.id.tv_ok_coach, "field 'tvOkCoach' and method 'onViewClicked'");
        target.tvOkCoach = Utils.castView(view, R.id.tv_ok_coach, "field 'tvOkCoach'", TextView.class);
        tvOkCoachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgCoachsub = Utils.findRequiredViewAsType(source, R.id.rg_coachsub, "field 'rgCoachsub'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first means a repeated unbind() throws
        // right away.
        AddMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen activity fields are cleared, so code that runs after unbind() meets null
        // instead of views from a torn-down layout.
        target.ivScanBack = null;
        target.rlBlackBg = null;
        target.rlHomeTitle = null;
        target.etNameAddmember = null;
        target.etMobileAddmember = null;
        target.rbManAddmember = null;
        target.rbWomenAddmember = null;
        target.tvFollowAddmember = null;
        target.etIdcardAddmember = null;
        target.tvBirthdayAddmember = null;
        target.tvMethodAddmember = null;
        target.etWeightAddmember = null;
        target.etHeightAddmember = null;
        target.etMemoAddmember = null;
        target.rlNameAddmember = null;
        target.rlMobileAddmember = null;
        target.tvOkCoach = null;
        target.rgCoachsub = null;

        // Each listener holds the activity through the captured target. Detaching it ends that
        // link and stops clicks from reaching onViewClicked.
        ivScanBackView.setOnClickListener(null);
        ivScanBackView = null;
        tvFollowAddmemberView.setOnClickListener(null);
        tvFollowAddmemberView = null;
        tvBirthdayAddmemberView.setOnClickListener(null);
        tvBirthdayAddmemberView = null;
        tvMethodAddmemberView.setOnClickListener(null);
        tvMethodAddmemberView = null;
        tvOkCoachView.setOnClickListener(null);
        tvOkCoachView = null;
    }
}
