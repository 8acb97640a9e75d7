/*
 * Checks that the launcher opens the login screen, then logs in and shows each of the main
 * screen's four tabs once their data has loaded, printing each screen's text as it goes.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import almevo.dong.com.coachapp.ui.LoginActivity;

/**
 * The start: the launcher's login screen, then the main screen with its four tabs, each showing
 * what it loaded from the backend stand-in. Prints what each screen shows (the README's start
 * command runs this class).
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherLogsInToTheFourTabs() {
        // Resolving a launcher intent restricted to this package proves which activity the
        // manifest marks as the entry point.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String loginScreen = screenText(login.getWindow().getDecorView());
        print("Login", loginScreen);
        // The login screen's text must show both input fields' hints.
        assertTrue(loginScreen.contains("[账号]") && loginScreen.contains("[密码]"));

        MainActivity main = logIn();
        int[] tabs = {R.id.tv_home_main, R.id.tv_course_main, R.id.tv_member_main, R.id.tv_my_main};
        String[] names = {"Home", "Course", "Member", "My"};
        String[] loaded = {"李明", "燃脂单车", "张伟", "李明"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The main screen tags each tab's fragment "tab" plus its index, so the click must
            // come first for that fragment to exist.
            View tab = main.getSupportFragmentManager().findFragmentByTag("tab" + i).getView();
            String expected = loaded[i];
            // Tab data loads asynchronously; each tab is ready once a name from its own data
            // appears.
            waitFor(names[i] + " tab's data", () -> screenText(tab).contains(expected));
            print(names[i] + " tab", screenText(tab));
        }
        assertTrue(screenText(main.getWindow().getDecorView()).contains("会员"));
    }

    private static void print(String screen, String text) {
        System.out.println("=== " + screen + " ===\n" + text);
    }
}
