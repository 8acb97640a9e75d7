package almevo.dong.com.coachapp.utils;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

/**
 * Sets up the tab bars that sit above a ViewPager.
 */
public class TabIndicatorUtil {

    /**
     * Replaces the tabs with one tab per title, in order, each tagged with its index, and sizes
     * the indicator to the tab's text instead of the whole tab.
     */
    public static void initView(Context context, String[] titles, TabLayout tabLayout) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]).setTag(i));
        }
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
