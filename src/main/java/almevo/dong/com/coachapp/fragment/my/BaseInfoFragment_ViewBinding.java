/*
 * Links BaseInfoFragment to its inflated layout. The constructor finds each view by id, checks its
 * type, stores it in the matching fragment field, and routes clicks on the date, save and skills
 * views to onViewClicked. unbind undoes all of this and must be called only once per binding.
 */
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

public class BaseInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this is how a second unbind call is detected.
     */
    private BaseInfoFragment target;

    /**
     * These three clickable views are kept so that unbind can detach their listeners after the
     * fragment's fields are cleared.
     */
    private View tvDateLearnView;
    private View tvOkFollowView;
    private View tvWorkMyinfoView;

    public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
        this.target = target;

        // "Required" lookups throw with the quoted field name if the id is missing from the layout
        // or the view has another type.
        target.etNameMyinfo = Utils.findRequiredViewAsType(source, R.id.et_name_myinfo, "field 'etNameMyinfo'", EditText.class);
        target.rbManAddmember = Utils.findRequiredViewAsType(source, R.id.rb_man_addmember, "field 'rbManAddmember'", RadioButton.class);
        target.rbWomenAddmember = Utils.findRequiredViewAsType(source, R.id.rb_women_addmember, "field 'rbWomenAddmember'", RadioButton.class);
        target.rgCoachsub = Utils.findRequiredViewAsType(source, R.id.rg_coachsub, "field 'rgCoachsub'", RadioGroup.class);
        View view;
        // The description names both the field and the method, because this view fills a field and
        // also forwards clicks.
        view = Utils.findRequiredView(source, R.id.tv_date_learn, "field 'tvDateLearn' and method 'onViewClicked'");
        target.tvDateLearn = Utils.castView(view, R.id.tv_date_learn, "field 'tvDateLearn'", TextView.class);
        tvDateLearnView = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables it, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlCourseCoachsub = Utils.findRequiredViewAsType(source, R.id.rl_course_coachsub, "field 'rlCourseCoachsub'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ok_follow, "field 'tvOkFollow' and method 'onViewClicked'");
        target.tvOkFollow = Utils.castView(view, R.id.tv_ok_follow, "field 'tvOkFollow'", TextView.class);
        tvOkFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_myinfo, "field 'tvWorkMyinfo' and method 'onViewClicked'");
        target.tvWorkMyinfo = Utils.castView(view, R.id.tv_work_myinfo, "field 'tvWorkMyinfo'", TextView.class);
        tvWorkMyinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAccountMyinfo = Utils.findRequiredViewAsType(source, R.id.tv_account_myinfo, "field 'tvAccountMyinfo'", TextView.class);
        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
        target.tvShopMyinfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_myinfo, "field 'tvShopMyinfo'", TextView.class);
        target.tvPhoneMyinfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_myinfo, "field 'tvPhoneMyinfo'", TextView.class);
        target.etWorkMyinfo = Utils.findRequiredViewAsType(source, R.id.et_work_myinfo, "field 'etWorkMyinfo'", EditText.class);
    }

    @Override
    public void unbind() {
        BaseInfoFragment target = this.target;
        // A second unbind throws instead of quietly clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its references to the old view tree.
        target.etNameMyinfo = null;
        target.rbManAddmember = null;
        target.rbWomenAddmember = null;
        target.rgCoachsub = null;
        target.tvDateLearn = null;
        target.rlCourseCoachsub = null;
        target.tvOkFollow = null;
        target.tvWorkMyinfo = null;
        target.tvAccountMyinfo = null;
        target.rlBlackBg = null;
        target.tvShopMyinfo = null;
        target.tvPhoneMyinfo = null;
        target.etWorkMyinfo = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through
        // their click handlers.
        tvDateLearnView.setOnClickListener(null);
        tvDateLearnView = null;
        tvOkFollowView.setOnClickListener(null);
        tvOkFollowView = null;
        tvWorkMyinfoView.setOnClickListener(null);
        tvWorkMyinfoView = null;
    }
}
