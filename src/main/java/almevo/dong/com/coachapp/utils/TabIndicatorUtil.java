/*
 * Fills a TabLayout from an array of titles.
 */
package almevo.dong.com.coachapp.utils;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

/**
 * Sets up the tab bars that sit above a ViewPager.
 */
public class TabIndicatorUtil {

    /**
     * Adds one tab per title, in order, and sizes the indicator to the tab's text instead of the
     * whole tab.
     */
    public static void initView(Context context, String[] titles, TabLayout tabLayout) {
        for (int i = 0; i < titles.length; i++) {
            // Tabs are appended, so a second call adds another set after the first, and an empty
            // array adds none.
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        // With full width turned off, the indicator line spans only the tab's text.
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
