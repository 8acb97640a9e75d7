package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import almevo.dong.com.coachapp.fragment.home.CoachSubFragment;
import almevo.dong.com.coachapp.ui.home.ChooseCourseActivity;
import almevo.dong.com.coachapp.ui.home.ChooseMemberActivity;
import almevo.dong.com.coachapp.ui.home.ReplaceSubActivity;
import coachbackend.Store;

/**
 * Booking for a member from the home tile (ReplaceSubActivity): a coach lesson by card or from a
 * bought package, a group class, a free trial lesson.
 */
public class BookingJobsTest extends AppTestBase {

    @Test
    public void coachLessonByCardIsPaidFromTheCardAndShowsOnTheDashboard() {
        MainActivity main = logIn();
        ReplaceSubActivity sub = openBooking(main);
        View page = page(sub, 0, CoachSubFragment.class);
        click(page.findViewById(R.id.rb_card_addmember));
        click(page.findViewById(R.id.rl_member_coachsub));
        choose(sub, ChooseMemberActivity.class, R.id.lv_choosemember, "张伟", R.id.rl_root_member, R.id.tv_ok_member);
        click(page.findViewById(R.id.rl_course_coachsub));
        choose(sub, ChooseCourseActivity.class, R.id.lv_choosecourse, "增肌私教课", R.id.rl_root_member, R.id.tv_ok_course);
        waitFor("the course price", () -> text(page, R.id.tv_price_buycoach).equals("300元/节"));
        click(page.findViewById(R.id.rl_coach_coachsub));
        pick(popup().findViewById(R.id.lv_coachlist), "王芳", R.id.rl_root_member);
        click(popup().findViewById(R.id.tv_ok_card));
        click(page.findViewById(R.id.rl_date_coachsub));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_card));
        click(page.findViewById(R.id.rl_time_coachsub));
        pick(popup().findViewById(R.id.gv_subtime), "14:00", R.id.rb_choose_course);
        click(popup().findViewById(R.id.tv_ok_subtime));
        // the card is chosen last: its choice must turn the button on
        click(page.findViewById(R.id.rl_card_coachsub));
        pick(popup().findViewById(R.id.lv_subtime), "金卡储值卡", R.id.rl_root_card);
        click(popup().findViewById(R.id.tv_ok_card));
        assertTrue(page.findViewById(R.id.tv_ok_coachsub).isEnabled());
        click(page.findViewById(R.id.tv_ok_coachsub));
        waitFor("the booking", sub::isFinishing);
        assertEquals("预约成功！", lastToast());

        String today = LocalDate.now().toString();
        List<JsonObject> lesson = backend.store.where("arrangements", a -> Store.text(a, "date").equals(today)
                && Store.text(a, "start_time").equals("14:00") && Store.text(a, "coach_id").equals("2"));
        assertEquals(1, lesson.size());
        assertEquals("张伟", Store.text(lesson.get(0), "memberName"));
        assertEquals(1, backend.store.where("records", r -> Store.text(r, "arrangeId").equals(Store.text(lesson.get(0), "id"))).size());
        assertEquals("4700.00", Store.text(backend.store.get("cards", 601), "residue"));
        waitFor("the dashboard", () -> text(main, R.id.tv_today_achievement).equals("3300.00"));
    }

    // ---- helpers, also used by SellingJobsTest ----

    /** Opens the booking screen from the home tab's tile. */
    static ReplaceSubActivity openBooking(MainActivity main) {
        waitFor("the home tab", () -> main.findViewById(R.id.rl_subscribe_home) != null);
        click(main.findViewById(R.id.rl_subscribe_home));
        return startNext(ReplaceSubActivity.class);
    }

    /** Selects a tab of the booking screen and returns the view of its page. */
    static View page(ReplaceSubActivity sub, int tab, Class<? extends Fragment> type) {
        ((TabLayout) sub.findViewById(R.id.tab_myclass_activity)).getTabAt(tab).select();
        Fragment[] found = new Fragment[1];
        waitFor("the page", () -> {
            for (Fragment f : sub.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    /** Clicks a view, then runs what the click posted (ButterKnife re-enables clicks from a post). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The position of the first row of a list that shows text, or -1. */
    static int row(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (screenText(adapter.getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Waits for a row that shows text and taps its child view childId. */
    static void pick(AdapterView<?> list, String text, int childId) {
        waitFor(text, () -> row(list, text) >= 0);
        click(list.getAdapter().getView(row(list, text), null, list).findViewById(childId));
    }

    /** In the chooser the caller opened: picks the row showing text, confirms, hands the result back. */
    static void choose(Activity caller, Class<? extends Activity> type, int listId, String text, int childId, int okId) {
        Activity chooser = startNext(type);
        pick(chooser.findViewById(listId), text, childId);
        click(chooser.findViewById(okId));
        assertTrue(chooser.isFinishing());
        shadowOf(caller).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(caller.isFinishing());
    }
}
