/*
 * Keeps all four tab fragments in one container and switches by showing one and hiding the others,
 * so each keeps its views and state between switches. onCreate looks up or adds them under the
 * tags tab0 to tab3, hides them in one synchronous commit, then calls showTab, which every later
 * switch goes through.
 */
package almevo.dong.com.coachapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import almevo.dong.com.coachapp.fragment.course.CourseFragment;
import almevo.dong.com.coachapp.fragment.home.HomeFragment;
import almevo.dong.com.coachapp.fragment.member.MemberFragment;
import almevo.dong.com.coachapp.fragment.my.MyFragment;
import almevo.dong.com.coachapp.framework.base.BaseActivity;

/**
 * Main screen (single instance): a bottom bar of four tabs switching between the home, course,
 * member and "my" fragments, which are all added once and then shown or hidden.
 */
public class MainActivity extends BaseActivity {

    /**
     * Parallel arrays indexed 0 home, 1 course, 2 member, 3 my; clicking tabs[i] shows
     * fragments[i].
     */
    private final Fragment[] fragments = new Fragment[4];
    private final TextView[] tabs = new TextView[4];
    /**
     * -1 matches no tab, so the first showTab call in onCreate never returns early.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs[0] = findViewById(R.id.tv_home_main);
        tabs[1] = findViewById(R.id.tv_course_main);
        tabs[2] = findViewById(R.id.tv_member_main);
        tabs[3] = findViewById(R.id.tv_my_main);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After a recreation the manager has restored the tabs already; reuse them.
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new HomeFragment() : i == 1 ? new CourseFragment()
                        : i == 2 ? new MemberFragment() : new MyFragment();
                transaction.add(R.id.fl_main, fragments[i], "tab" + i);
            }
            // Hidden whether new or restored, so nothing is visible until showTab chooses a tab.
            transaction.hide(fragments[i]);
            // A final copy of the loop index for the listener; clicking the third tab calls
            // showTab(2).
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // Run synchronously so the fragments are in the manager before showTab begins its own
        // transaction on them.
        transaction.commitNow();
        showTab(0);
    }

    /**
     * Re-entering the single instance (after login or from a purchase's "home" button) shows the
     * home tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(0);
    }

    private void showTab(int index) {
        // Repeated clicks on the shown tab, or re-entry while home is shown, do nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.FF197DFF : R.color.FF858990));
        }
        transaction.commit();
        // commit only schedules the transaction, so current names the requested tab even before it
        // is on screen.
        current = index;
    }
}
