package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import coachbackend.BackendServer;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.ui.LoginActivity;

/**
 * Runs the app against the backend stand-in: one server for the whole run, on a free port of
 * 127.0.0.1, which the app reaches through its "coachapp.baseUrl" setting; each test starts from
 * the seeded data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife re-arms its click debouncing from a runnable on the main looper; one left
        // pending when the last test ended was dropped with that test's looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The screens of earlier tests are never destroyed; a new EventBus leaves them unheard.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (backend == null) {
            backend = new BackendServer();
            System.setProperty("coachapp.baseUrl", backend.start(0));
        }
        backend.reset();
    }

    /** Idles the main looper until the condition holds, failing after five seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the activity that the app last asked to start, checking its class. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Logs in on the launcher with the seeded account and returns the main screen it opens, once
     * the home tab has stored the coach's id.
     */
    protected static MainActivity logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account_login, "coach01");
        type(login, R.id.et_password_login, "123456");
        login.findViewById(R.id.tv_ok_login).performClick();
        waitFor("the login", login::isFinishing);
        MainActivity main = startNext(MainActivity.class);
        // The home tab keeps the coach's id from USERINFO; the other screens send it.
        waitFor("the coach's id", () -> SharedPreferencesHelper.getInstance().getCoachId() != 0);
        return main;
    }

    /**
     * Clicks a view after idling the main looper, which re-arms ButterKnife's click debouncing
     * (a click before that is dropped).
     */
    protected static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that a screen shows, in view order, one line each: what a person would read. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                out.append(textView.getText()).append('\n');
            } else if (view instanceof EditText && textView.getHint() != null) {
                out.append('[').append(textView.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
