/*
 * Hosts three tabbed pages, each a fragment built for the member passed in the Intent extras. The
 * TabLayout and ViewPager listen to each other, so swiping and tapping a tab stay in step. An
 * "isGroup" extra can open the second or third tab. Activity results are passed on to the fragment
 * that matches the request code.
 */
package almevo.dong.com.coachapp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.fragment.home.CoachSubFragment;
import almevo.dong.com.coachapp.fragment.home.GroupSubFragment;
import almevo.dong.com.coachapp.fragment.home.LearnSubFragment;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.utils.TabIndicatorUtil;

public class ReplaceSubActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tab_myclass_activity)
    TabLayout tabMyclassActivity;
    @BindView(R.id.viewPager_myclass_activity)
    ViewPager viewPagerMyclassActivity;
    private ArrayList<Fragment> mFragmentList;
    /**
     * Empty when the activity starts without "memberId". Otherwise memberId, memberName and type
     * are all read from the extras, and any one of them that is absent becomes null.
     */
    private String memberId = "";
    private String memberName = "";
    /**
     * Title order must match mFragmentList: index 0 is the coach fragment, 1 the group fragment
     * and 2 the learn fragment.
     */
    private String[] mTitles = {"私教课", "团课", "体验课"};
    /**
     * Passed only to the learn fragment, and left empty when there is no "memberId" extra.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_sub);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("memberId")) {
            memberId = getIntent().getStringExtra("memberId");
            memberName = getIntent().getStringExtra("memberName");
            type = getIntent().getStringExtra("type");
        } else {
            memberId = "";
            memberName = "";
        }
        TabIndicatorUtil.initView(this, mTitles, tabMyclassActivity);
        // 8. 创建一个fragment的集合,用来存放fragment
        mFragmentList = new ArrayList<>();
        // 9. 将Fragment与标题,添加到集合中
        mFragmentList.add(CoachSubFragment.newInstance(memberId, memberName));
        mFragmentList.add(GroupSubFragment.newInstance(memberId, memberName));
        mFragmentList.add(LearnSubFragment.newInstance(memberId, memberName, type));

        // 10. 创建一个适配器
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            // 11. 通过Adapter使FragmentManager来管理Fragment
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Keeps the list in step with fragments restored by the FragmentManager.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                // Always 3, one page for each title.
                return mFragmentList.size();
            }
        };

        // 12. 给ViewPager设置适配器
        viewPagerMyclassActivity.setAdapter(adapter);
        // 13. 监听ViewPager页面跳转,需要传入TabLayout
        viewPagerMyclassActivity.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMyclassActivity));
        // 14. 监听TabLayout上Tab的选择,需要传入ViewPager
        tabMyclassActivity.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPagerMyclassActivity));
        // "1" opens tab 1 and "2" opens tab 2. Any other value, or no extra at all, leaves tab 0
        // selected. Selecting a tab moves the pager through the listener added just above.
        if (getIntent().hasExtra("isGroup")) {
            if (getIntent().getStringExtra("isGroup").equals("1")) {
                tabMyclassActivity.getTabAt(1).select();
            } else if (getIntent().getStringExtra("isGroup").equals("2")) {
                tabMyclassActivity.getTabAt(2).select();
            }
        }
    }


    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1, 2 and 3 go to the fragments at index 0, 1 and 2; other codes reach only
        // super. This works only while the list holds the live fragments, which instantiateItem
        // keeps true.
        if (requestCode == 1)
            mFragmentList.get(0).onActivityResult(requestCode, resultCode, data);
        else if (requestCode == 2)
            mFragmentList.get(1).onActivityResult(requestCode, resultCode, data);
        else if (requestCode == 3)
            mFragmentList.get(2).onActivityResult(requestCode, resultCode, data);

    }


}
