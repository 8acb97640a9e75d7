/*
 * Builds a tab strip and a pager of four booking-record fragments and keeps the two in step. The
 * optional member id is read once in onCreate, turned into a string and handed to every fragment.
 * The two listeners added at the end link tab taps and page swipes in both directions, so either
 * control moves the other.
 */
package almevo.dong.com.coachapp.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.fragment.home.CoachSubLogFragment;
import almevo.dong.com.coachapp.fragment.home.GroupSubLogFragment;
import almevo.dong.com.coachapp.fragment.home.LearnSubLogFragment;
import almevo.dong.com.coachapp.fragment.home.SmallSubLogFragment;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.utils.TabIndicatorUtil;

/**
 * Booking records in four tabs (coach, group, small-group, trial). With the long extra
 * "memberId" the tabs show that member's records, without it the coach's own.
 */
public class SubLogActivity extends BaseActivity {

    /**
     * The order of these titles must match the order in which fragments are added to
     * mFragmentList, because tab i and page i are tied together only by position.
     */
    private String[] mTitles = {"私教课", "团课", "小班课", "体验课"};
    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_log);
        findViewById(R.id.iv_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout tab = findViewById(R.id.tab_sublog);
        ViewPager viewPager = findViewById(R.id.viewPager_sublog);

        // A missing extra defaults to 0, which becomes the empty string; any other value, for
        // example 42, is passed on as "42".
        long id = getIntent().getLongExtra("memberId", 0);
        String memberId = id == 0 ? "" : String.valueOf(id);
        TabIndicatorUtil.initView(this, mTitles, tab);
        // All four fragments are created here and held in the list, and getItem returns these same
        // instances by index instead of building new ones.
        mFragmentList = new ArrayList<>();
        // The second newInstance argument is always the empty string for every tab.
        mFragmentList.add(CoachSubLogFragment.newInstance(memberId, ""));
        mFragmentList.add(GroupSubLogFragment.newInstance(memberId, ""));
        mFragmentList.add(SmallSubLogFragment.newInstance(memberId, ""));
        mFragmentList.add(LearnSubLogFragment.newInstance(memberId, ""));
        // getCount follows the list size, so adding a fifth fragment also needs a fifth title in
        // mTitles to keep tabs and pages aligned.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // Each listener drives one direction only: a swipe selects the matching tab, and a tab tap
        // moves the pager, so both are needed.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        tab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A white status bar with dark icons, applied after the base setup from super.
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }
}
