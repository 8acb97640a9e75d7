/*
 * Connects the fragment's annotated fields to views in an inflated layout and routes taps on the
 * search hint layout to its click method, then undoes all of this in unbind. Each lookup fails if
 * the id is missing or the view has a different type.
 */
package almevo.dong.com.coachapp.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import almevo.dong.com.coachapp.R;

public class MemberFragment_ViewBinding implements Unbinder {
    private MemberFragment target;

    private View view7f090192;

    public MemberFragment_ViewBinding(final MemberFragment target, View source) {
        this.target = target;

        View view;
        target.tabMember = Utils.findRequiredViewAsType(source, R.id.tab_member, "field 'tabMember'", TabLayout.class);
        target.etSearchMemebr = Utils.findRequiredViewAsType(source, R.id.et_search_memebr, "field 'etSearchMemebr'", EditText.class);
        target.viewPagerMember = Utils.findRequiredViewAsType(source, R.id.viewPager_member, "field 'viewPagerMember'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_searchinfo, "field 'llSearchinfo' and method 'onViewClicked'");
        target.llSearchinfo = Utils.castView(view, R.id.ll_searchinfo, "field 'llSearchinfo'", LinearLayout.class);
        // Kept so unbind can remove the click listener from this same view.
        view7f090192 = view;
        // The debouncing listener drops repeat clicks that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MemberFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabMember = null;
        target.etSearchMemebr = null;
        target.viewPagerMember = null;
        target.llSearchinfo = null;

        // Removing the listener means the view no longer refers to the fragment through it.
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
    }
}
