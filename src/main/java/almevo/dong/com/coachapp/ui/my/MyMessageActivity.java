/*
 * Shows a tabbed message screen. After the layout is inflated and the views are bound, it builds a
 * list of two NoticeFragment pages and serves them to a ViewPager through a FragmentPagerAdapter.
 * It then links the pager and the TabLayout in both directions. Tapping the back image closes the
 * screen, and initImmersionBar styles the status bar.
 */
package almevo.dong.com.coachapp.ui.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.fragment.my.NoticeFragment;
import almevo.dong.com.coachapp.framework.base.BaseActivity;

/**
 *消息界面
 */
public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tab_myarchieves)
    TabLayout tabMyarchieves;
    @BindView(R.id.vp_myarchives)
    ViewPager vpMyarchives;
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    /**
     * Backing list for the pager adapter; the list order gives the page positions.
     */
    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        // Must come after setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        //将数据添加到集合中
        mFragmentList = new ArrayList<>();
        // Both pages are built with the same arguments, so they differ only by position, 0 and 1.
        mFragmentList.add(NoticeFragment.newInstance("", ""));
        mFragmentList.add(NoticeFragment.newInstance("", ""));

        //配置ViewPager的适配器
        vpMyarchives.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // Returns the instance already built for that position; positions run from 0 to
                // getCount() - 1, so 0 or 1 here.
                return mFragmentList.get(position);

            }

            @Override
            public int getCount() {

                return mFragmentList.size();
            }

        });
        //将ViewPager与TabLayout进行绑定
        vpMyarchives.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMyarchieves));
        //给TabLayout的Tab加监听
        tabMyarchieves.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpMyarchives));

    }

    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.6f); //状态栏字体是深色，不写默认为亮色
        mImmersionBar.flymeOSStatusBarFontColor(R.color.black);

        // init() applies the settings chained above, so it must come after every configuration
        // call.
        mImmersionBar.init();
    }
}
