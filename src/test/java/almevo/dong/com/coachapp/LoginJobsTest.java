/*
 * Tests login from the launcher and exit from the settings screen against the backend the base
 * class supplies. One test logs in and reads the stored token. Another feeds missing and wrong
 * input and expects the login screen to stay. The third goes from the main screen through the my
 * tab and settings to exit, then expects the login screen next. All three read the token from the
 * SharedPreferencesHelper singleton after the UI action.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.ui.LoginActivity;
import almevo.dong.com.coachapp.ui.my.SettingActivity;

/** Logging in from the launcher and out from the settings. */
public class LoginJobsTest extends AppTestBase {

    @Test
    public void loginStoresTheTokenTheBackendHandedOut() {
        logIn();
        String token = SharedPreferencesHelper.getInstance().getToken();
        // The token is also the failure message, so a failing run shows what was stored instead of
        // a bare false.
        assertTrue(token, token.startsWith("Bearer "));
    }

    @Test
    public void wrongPasswordOrEmptyFieldStaysOnTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account_login, "coach01");
        login.findViewById(R.id.tv_ok_login).performClick();
        // Caught by the app before any request: the toast is there without the looper running.
        assertEquals("请输入密码", lastToast());
        type(login, R.id.et_account_login, "");
        type(login, R.id.et_password_login, "123456");
        login.findViewById(R.id.tv_ok_login).performClick();
        assertEquals("请输入账号", lastToast());

        ShadowToast.reset();
        type(login, R.id.et_account_login, "coach01");
        type(login, R.id.et_password_login, "wrong");
        login.findViewById(R.id.tv_ok_login).performClick();
        // Unlike the two field checks, a wrong password needs the server's answer, so the test
        // waits for it. The reset above clears the earlier toast, so the wait cannot pass on that
        // old toast.
        waitFor("the refusal", () -> lastToast() != null);
        assertEquals("用户名或密码错误", lastToast());
        assertFalse(login.isFinishing());
        // No queued next activity shows that the refusal started no other screen.
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void exitInSettingsClearsTheTokenAndShowsTheLogin() {
        MainActivity main = logIn();
        main.findViewById(R.id.tv_my_main).performClick();
        waitFor("the my tab", () -> main.findViewById(R.id.tv_setting_my).isShown());
        click(main, R.id.tv_setting_my);
        SettingActivity settings = startNext(SettingActivity.class);
        click(settings, R.id.tv_exit_my);
        // Exit leaves an empty string rather than a missing value, so the check compares with "".
        assertEquals("", SharedPreferencesHelper.getInstance().getToken());
        assertTrue(settings.isFinishing());
        // Settings finishing is not enough: the next screen it started must be the login activity.
        startNext(LoginActivity.class);
    }
}
