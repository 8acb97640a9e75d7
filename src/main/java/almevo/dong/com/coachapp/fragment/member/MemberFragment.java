/*
 * Shows a member screen where a tab strip and a swipeable pager stay in step over four member-list
 * pages, each created with a type code from "0" to "3" and the search text. Views are bound in
 * onCreateView, and onViewCreated then builds the pages, adapter and listeners, so the bound views
 * exist before they are used. A search runs only from the keyboard action, which posts the trimmed
 * text on the default EventBus. A tappable hint layout and the text field swap places: tapping the
 * hint hides it and focuses the field, and emptying the field shows the hint again.
 */
package almevo.dong.com.coachapp.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.event.EventMemberList;
import almevo.dong.com.coachapp.fragment.my.MemberListFragment;
import almevo.dong.com.coachapp.framework.base.BaseFragment;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.TabIndicatorUtil;

public class MemberFragment extends BaseFragment {

    @BindView(R.id.tab_member)
    TabLayout tabMember;
    @BindView(R.id.et_search_memebr)
    EditText etSearchMemebr;
    @BindView(R.id.viewPager_member)
    ViewPager viewPagerMember;
    @BindView(R.id.ll_searchinfo)
    LinearLayout llSearchinfo;
    private View      view;
    /**
     * Tab labels, one per page, in the same order as the type codes given to the pages below; the
     * tab count and page count must match for tab and pager to stay in step.
     */
    private String[] mTitles = {"正式会员", "跟进会员", "流失会员", "1个月未进店"};
    private ArrayList<Fragment> mFragmentList;
    private FragmentActivity    activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the search action, which needs a Context to reach the input method service.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabIndicatorUtil.initView(mActivity, mTitles, tabMember);
        mFragmentList = new ArrayList<>();
        // Each page receives the field's text as it stands now, so later searches reach the pages
        // only through the posted event.
        mFragmentList.add(MemberListFragment.newInstance("0", etSearchMemebr.getText().toString().trim()));
        mFragmentList.add(MemberListFragment.newInstance("1", etSearchMemebr.getText().toString().trim()));
        mFragmentList.add(MemberListFragment.newInstance("2", etSearchMemebr.getText().toString().trim()));
        mFragmentList.add(MemberListFragment.newInstance("3", etSearchMemebr.getText().toString().trim()));

        // The adapter uses the child fragment manager, so the pages are owned by this fragment
        // and follow its view lifecycle.
        viewPagerMember.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // All pages are made at once, so each one is subscribed to the search before it is posted.
        viewPagerMember.setOffscreenPageLimit(mFragmentList.size() - 1);
        // The two listeners link both ways: swiping selects the matching tab, and tapping a tab
        // moves the pager.
        viewPagerMember.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMember));
        tabMember.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPagerMember));
        initListener();
    }

    private void initListener() {
        etSearchMemebr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 is handled; returning false for any other action lets the
                // editor's default handling run.
                if (actionId == 3) {
                    //收起键盘
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is posted even when it is empty, so an empty search is sent
                    // as an empty string.
                    EventBus.getDefault().post(new EventMemberList(etSearchMemebr.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });

        etSearchMemebr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field shows the hint layout and drops focus but posts nothing; a
                // new search still needs the keyboard action.
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    llSearchinfo.setVisibility(View.VISIBLE);
                    etSearchMemebr.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Adjusts the layout for the keyboard, fits content below the system bars, and uses a
        // white status bar with dark icons.
        mImmersionBar
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.6f)
                .init();
    }


    @OnClick(R.id.ll_searchinfo)
    public void onViewClicked() {
        // Hiding the hint uncovers the field and focusing it lets typing start, the reverse of
        // what the text watcher does when the field empties.
        llSearchinfo.setVisibility(View.GONE);
        etSearchMemebr.requestFocus();
    }
}
