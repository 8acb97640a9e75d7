/*
 * Base for Robolectric tests of the app. A @Before step resets static state that outlives a test,
 * starts one BackendServer for the whole run, and resets it before each test. Static helpers drive
 * screens the way a user would. Most helpers idle the shadow main looper so that posted work and
 * UI updates happen before a check; waitFor repeats that while polling a condition, which is how
 * tests wait for network replies. Helpers build on each other: logIn uses type, click, waitFor and
 * startNext, and the list helpers share count, row and screenText to find rows by their visible
 * text.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import coachbackend.BackendServer;
import coachbackend.Store;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.ui.LoginActivity;
import almevo.dong.com.coachapp.ui.member.MemberDetailActivity;

/**
 * Runs the app against the backend stand-in: one server for the whole run, on a free port of
 * 127.0.0.1, which the app reaches through its "coachapp.baseUrl" setting; each test starts from
 * the seeded data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so the first test starts it and every later test in the same JVM reuses it.
     */
    protected static BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife re-arms its click debouncing from a runnable on the main looper; one left
        // pending when the last test ended was dropped with that test's looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is a static field, hence the null target; setting it to true lets the next click
        // through.
        enabled.setBoolean(null, true);
        // The screens of earlier tests are never destroyed; a new EventBus leaves them unheard.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the cached default makes EventBus.getDefault() build a fresh bus on next use,
        // with no subscribers from earlier tests.
        bus.set(null, null);
        if (backend == null) {
            backend = new BackendServer();
            // Port 0 lets the server take a free port; the address start returns is stored where
            // the app reads its base URL.
            System.setProperty("coachapp.baseUrl", backend.start(0));
        }
        // Runs before every test, so each test starts from the seeded data whatever earlier tests
        // changed.
        backend.reset();
    }

    /** Idles the main looper until the condition holds, failing after five seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // 500 rounds with a 10 ms sleep bound the wait to about five seconds of sleeping, plus the
        // time the idles take.
        for (int i = 0; i < 500; i++) {
            // Idling runs what is queued on the main looper, such as callbacks for replies that
            // arrived on background threads.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked only after an idle, so even a condition that already holds
            // gets one idle first.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the activity that the app last asked to start, checking its class. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start is checked once;
        // null means nothing was started since the last call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start, post-create, resume and visible, so
        // its views exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Logs in on the launcher with the seeded account and returns the main screen it opens, once
     * the home tab has stored the coach's id.
     */
    protected static MainActivity logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The seeded account's credentials.
        type(login, R.id.et_account_login, "coach01");
        type(login, R.id.et_password_login, "123456");
        login.findViewById(R.id.tv_ok_login).performClick();
        // Finishing the login screen marks that the login reply has been handled.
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
        // Idling also runs any other queued UI work before the click lands.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /**
     * Searches from the decor view, so the whole window is covered and not only the content view.
     */
    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Types text into the field id under root. */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String lastToast() {
        // ShadowToast records every toast; this returns the newest one's text, which may be left
        // over from an earlier step of the same test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that a screen shows, in view order, one line each: what a person would read. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone group also hides its whole subtree, since its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty text prints nothing, but an empty EditText prints its hint in brackets, so a
            // blank field still shows what it is for.
            if (textView.getText().length() > 0) {
                out.append(textView.getText()).append('\n');
            } else if (view instanceof EditText && textView.getHint() != null) {
                out.append('[').append(textView.getHint()).append("]\n");
            }
        }
        // Children are visited in index order, which is what gives the output its view order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Clicks a view, then runs what the click posted (ButterKnife re-enables clicks from a post). */
    protected static void tap(View view) {
        view.performClick();
        // Unlike click, this idles after the click, so the next tap finds debouncing already
        // re-armed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start a screen of this type, and starts it. */
    protected static <T extends Activity> T next(Class<T> type) {
        // peek leaves the intent queued, so startNext can then take and check the same one.
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext(type);
    }

    /** Opens a home tile's screen. */
    protected static <T extends Activity> T openTile(MainActivity main, int tile, Class<T> type) {
        // The tile exists only once the home tab has been inflated.
        waitFor("the home tab", () -> main.findViewById(tile) != null);
        tap(main.findViewById(tile));
        return startNext(type);
    }

    /** Clicks a view of a screen and returns the intent it started. */
    protected static Intent started(Activity activity, int id) {
        click(activity, id);
        // Reads this activity's shadow, so starts made by other activities are not seen; null if
        // the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a link and runs the screen it starts. */
    protected static <T extends Activity> ActivityController<T> open(Activity activity, int id, Class<T> type) {
        // If the click started nothing, the intent is null and the class check throws.
        Intent intent = started(activity, id);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Presses OK on the confirmation dialog shown last. */
    protected static void confirm() {
        // Uses the most recent dialog of the run, so this is the one pressed even if an earlier
        // dialog is still showing.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_ok_dialogsub);
    }

    /** Opens the date picker of a row and takes the date it offers: today. */
    protected static void pickToday(View dateRow) {
        tap(dateRow);
        // The picker opens on today, so confirming at once takes today.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_card));
    }

    /** Types a keyword into the screen's search field and presses search. */
    protected static void search(Activity activity, String keyword) {
        EditText search = activity.findViewById(R.id.et_search_memebr);
        search.setText(keyword);
        // onEditorAction hands the action to the field's editor-action listener, as pressing the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Selects the tab at index of a TabLayout. */
    protected static void select(Activity activity, int tabsId, int index) {
        ((TabLayout) activity.findViewById(tabsId)).getTabAt(index).select();
    }

    /**
     * The fragment a ViewPager made for its page at index, or null: in the activity's manager, or in
     * the child manager of the tab fragment that holds the pager.
     */
    protected static Fragment fragment(FragmentActivity activity, int pagerId, int index) {
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so a page can be found without the adapter.
        String tag = "android:switcher:" + pagerId + ":" + index;
        // Child managers are searched first, for pagers that sit inside a hosting fragment; the
        // activity's own manager is the fallback.
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            Fragment page = host.getChildFragmentManager().findFragmentByTag(tag);
            if (page != null) {
                return page;
            }
        }
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The view of a ViewPager's page at index, once the pager has made it. */
    protected static View page(FragmentActivity activity, int pagerId, int index) {
        // The fragment can exist before onCreateView has run, so the page counts only once its
        // view is there too.
        waitFor("page " + index, () -> fragment(activity, pagerId, index) != null
                && fragment(activity, pagerId, index).getView() != null);
        return fragment(activity, pagerId, index).getView();
    }

    /** The number of rows of a list, 0 without an adapter. */
    protected static int count(AdapterView<?> list) {
        // A list not yet given an adapter counts as empty instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The number of rows of the list listId in a screen. */
    protected static int rowCount(Activity activity, int listId) {
        return count(activity.findViewById(listId));
    }

    /** The view of a list's row at index. */
    protected static View row(AdapterView<?> list, int index) {
        // Builds a new row view with no recycled one, so it is not the view on screen; taps on it
        // reach only the listeners the adapter attaches in getView.
        return list.getAdapter().getView(index, null, list);
    }

    /** The position of the first row of a list that shows text, or -1. */
    protected static int position(AdapterView<?> list, String text) {
        // count is read on every round, and each row is rebuilt just to read its text.
        for (int i = 0; i < count(list); i++) {
            if (screenText(row(list, i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** What the rows of a list show. */
    protected static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            out.append(screenText(row(list, i)));
        }
        return out.toString();
    }

    /** Waits for a row that shows text and taps its child view childId. */
    protected static void pick(AdapterView<?> list, String text, int childId) {
        // The position is looked up again after the wait; the pick happens through the child's own
        // listener, not the list's item click.
        waitFor(text, () -> position(list, text) >= 0);
        tap(row(list, position(list, text)).findViewById(childId));
    }

    /** In the chooser the caller opened: picks the row showing text, confirms, hands the result back. */
    protected static void choose(Activity caller, Class<? extends Activity> type, int listId, String text, int childId, int okId) {
        // startNext takes the intent the caller's tap started, so the chooser is built from it.
        choose(caller, startNext(type), listId, text, childId, okId);
    }

    /** In a chooser already open: picks the row showing text, confirms, hands the result back. */
    protected static void choose(Activity caller, Activity chooser, int listId, String text, int childId, int okId) {
        pick(chooser.findViewById(listId), text, childId);
        tap(chooser.findViewById(okId));
        // Confirming must finish the chooser; the result only reaches the caller through
        // receiveResult below.
        assertTrue(chooser.isFinishing());
        // receiveResult matches the chooser's start intent to the caller's pending request, then
        // delivers the code and data to the caller's onActivityResult.
        shadowOf(caller).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        // Idling lets the caller act on the result before the checks that follow.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(caller.isFinishing());
    }

    /** The pull-to-refresh view around a view. */
    protected static XRefreshView refresh(View view) {
        // Walks up the parents; some ancestor must be an XRefreshView, or the cast or the walk
        // fails.
        return view instanceof XRefreshView ? (XRefreshView) view : refresh((View) view.getParent());
    }

    /** A paged log: the first page, the rest on a pull up, and the same again after coming back. */
    protected static void pages(ActivityController<? extends Activity> log, int listId, int refreshId, int first, int all) {
        Activity activity = log.get();
        XRefreshView refresh = activity.findViewById(refreshId);
        waitFor("the first page", () -> rowCount(activity, listId) == first);
        // Releasing with a negative offset is the pull up that asks for the next page.
        refresh.release(-1f);
        waitFor("the next page", () -> rowCount(activity, listId) > first);
        // Idles once more so that every row has arrived before the exact count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, rowCount(activity, listId));
        // Pausing and resuming must reload the first page: with first 10 and all 15, the counts go
        // 10, 15, 10, 15.
        log.pause().resume();
        waitFor("the first page again", () -> rowCount(activity, listId) == first);
        refresh.release(-1f);
        waitFor("the next page again", () -> rowCount(activity, listId) == all);
    }

    /** Waits until every request got its reply, and the app has handled it. */
    protected static void answered() {
        // A zero running-call count on OkGo's client means no request is in flight; the idle then
        // runs the callbacks those requests posted.
        waitFor("the replies", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root (root included) that is of the type. */
    protected static <T extends View> T find(View root, Class<T> type) {
        // Depth-first with the parent before its children, so the topmost match wins; subclasses
        // of type match too.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The views of exactly this class under root, in view order. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Exact class equality, unlike find, so subclasses of type are left out.
        if (root.getClass() == type) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The address the backend answered for a stored image. */
    protected static String address(JsonObject image) {
        // Prefixes the stored path with the same base address the app was given in startBackend.
        return System.getProperty("coachapp.baseUrl") + Store.text(image, "path");
    }

    /** Whether Glide's last load into the view has finished with a picture. */
    protected static boolean loaded(ImageView view) {
        // A new target on the view reads the request Glide stored on that view, so the last load
        // is found without keeping a reference to it.
        Request request = new DrawableImageViewTarget(view).getRequest();
        return request != null && request.isComplete();
    }

    /** The date offset days from today, as yyyy-MM-dd. */
    protected static String day(int offset) {
        // ISO-8601 local date; month and year roll over as needed, and negative offsets go back.
        return LocalDate.now().plusDays(offset).toString();
    }

    /** The member list on the member tab's page at index. */
    protected static ListView members(MainActivity main, int index) {
        // Throws if the page's fragment or view is not made yet; memberPage waits for both.
        return fragment(main, R.id.viewPager_member, index).getView().findViewById(R.id.lv_member);
    }

    /** Shows the member tab's page at index, once the pager has made it. */
    protected static void memberPage(MainActivity main, int index) {
        select(main, R.id.tab_member, index);
        page(main, R.id.viewPager_member, index);
    }

    /** Logs in and shows the member tab once its formal members are there. */
    protected static MainActivity memberTab() {
        MainActivity main = logIn();
        // The idles inside logIn have already re-armed the click debouncing, so a plain
        // performClick gets through.
        main.findViewById(R.id.tv_member_main).performClick();
        // Requires both the fragment and a seeded member in its list, so the list has actually
        // loaded from the server and not just been created.
        waitFor("the formal members", () -> fragment(main, R.id.viewPager_member, 0) != null
                && rows(members(main, 0)).contains("张伟"));
        return main;
    }

    /** The detail of the member in the given row of a member list tab. */
    protected static MemberDetailActivity detail(MainActivity main, int tab, int row) {
        memberPage(main, tab);
        // The list must hold more than row rows before index row exists.
        waitFor("tab " + tab + "'s rows", () -> count(members(main, tab)) > row);
        ListView members = members(main, tab);
        // Goes through the list's item-click listener, with the row index used as both position
        // and id.
        members.performItemClick(row(members, row), row, row);
        MemberDetailActivity detail = startNext(MemberDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_name_member).length() > 0);
        return detail;
    }
}
