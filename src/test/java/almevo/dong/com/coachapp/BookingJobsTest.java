/*
 * Tests booking for a member from the home tile end to end. Each test logs in, opens the booking
 * screen, fills one tab's form through choosers, popups and pickers, submits, and then checks the
 * rows the server stored and the amounts it changed. Some tests seed extra store data before
 * opening the screen so that the app loads it. Others check the prompts shown for choices made out
 * of order, and that changing an earlier choice clears a later one. Private helpers open the
 * booking screen and find a tab's page by fragment class.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.andview.refreshview.XRefreshView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import almevo.dong.com.coachapp.fragment.home.CoachSubFragment;
import almevo.dong.com.coachapp.fragment.home.GroupSubFragment;
import almevo.dong.com.coachapp.fragment.home.LearnSubFragment;
import almevo.dong.com.coachapp.ui.home.ChooseCourseActivity;
import almevo.dong.com.coachapp.ui.home.ChooseGCourseActivity;
import almevo.dong.com.coachapp.ui.home.ChooseMemberActivity;
import almevo.dong.com.coachapp.ui.home.ReplaceSubActivity;
import coachbackend.Store;

/**
 * Booking for a member from the home tile (ReplaceSubActivity): a coach lesson by card or from a
 * bought package, a group class, a free trial lesson.
 */
public class BookingJobsTest extends AppTestBase {

    /**
     * A card booking must deduct the price from the card's residue and update today's figure on
     * the main screen.
     */
    @Test
    public void coachLessonByCardIsPaidFromTheCardAndShowsOnTheDashboard() {
        MainActivity main = logIn();
        ReplaceSubActivity sub = openBooking(main);
        View page = page(sub, 0, CoachSubFragment.class);
        // The payment radio is set first; it decides whether the form offers cards or bought
        // packages.
        tap(page.findViewById(R.id.rb_card_addmember));
        tap(page.findViewById(R.id.rl_member_coachsub));
        // choose builds the chooser the tap started, picks the member's row, confirms and hands
        // the result back to the booking screen.
        choose(sub, ChooseMemberActivity.class, R.id.lv_choosemember, "张伟", R.id.rl_root_member, R.id.tv_ok_member);
        tap(page.findViewById(R.id.rl_course_coachsub));
        choose(sub, ChooseCourseActivity.class, R.id.lv_choosecourse, "增肌私教课", R.id.rl_root_member, R.id.tv_ok_course);
        // The price arrives from the server after the course is chosen, hence the wait.
        waitFor("the course price", () -> text(page, R.id.tv_price_buycoach).equals("300元/节"));
        tap(page.findViewById(R.id.rl_coach_coachsub));
        // The coach list and the time slots live in popup windows, read through the latest popup.
        pick(popup().findViewById(R.id.lv_coachlist), "王芳", R.id.rl_root_member);
        tap(popup().findViewById(R.id.tv_ok_card));
        pickToday(page.findViewById(R.id.rl_date_coachsub));
        tap(page.findViewById(R.id.rl_time_coachsub));
        pick(popup().findViewById(R.id.gv_subtime), "14:00", R.id.rb_choose_course);
        tap(popup().findViewById(R.id.tv_ok_subtime));
        // the card is chosen last: its choice must turn the button on
        tap(page.findViewById(R.id.rl_card_coachsub));
        pick(popup().findViewById(R.id.lv_subtime), "金卡储值卡", R.id.rl_root_card);
        tap(popup().findViewById(R.id.tv_ok_card));
        assertTrue(page.findViewById(R.id.tv_ok_coachsub).isEnabled());
        tap(page.findViewById(R.id.tv_ok_coachsub));
        // A successful booking finishes the screen.
        waitFor("the booking", sub::isFinishing);
        assertEquals("预约成功！", lastToast());

        String today = LocalDate.now().toString();
        // The new arrangement is found by day, start time and coach id, and must be the only
        // match.
        List<JsonObject> lesson = backend.store.where("arrangements", a -> Store.text(a, "date").equals(today)
                && Store.text(a, "start_time").equals("14:00") && Store.text(a, "coach_id").equals("2"));
        assertEquals(1, lesson.size());
        assertEquals("张伟", Store.text(lesson.get(0), "memberName"));
        // Exactly one booking record must point at the new arrangement's id.
        assertEquals(1, backend.store.where("records", r -> Store.text(r, "arrangeId").equals(Store.text(lesson.get(0), "id"))).size());
        assertEquals("4700.00", Store.text(backend.store.get("cards", 601), "residue"));
        // The main screen's figure is waited for because it changes only after its own reply comes
        // back.
        waitFor("the dashboard", () -> text(main, R.id.tv_today_achievement).equals("3300.00"));
    }

    /**
     * A package booking takes one lesson off the package and offers only slots the coach is free
     * for.
     */
    @Test
    public void coachLessonFromABoughtPackageTakesAFreeSlot() {
        ReplaceSubActivity sub = openBooking(logIn());
        View page = page(sub, 0, CoachSubFragment.class);
        tap(page.findViewById(R.id.rb_order_addmember));
        tap(page.findViewById(R.id.rl_member_coachsub));
        choose(sub, ChooseMemberActivity.class, R.id.lv_choosemember, "张伟", R.id.rl_root_member, R.id.tv_ok_member);
        tap(page.findViewById(R.id.rl_order_coachsub));
        // The package row is picked by its remaining-lessons text.
        pick(popup().findViewById(R.id.lv_buycoach), "剩余：8节", R.id.rl_root_member);
        tap(popup().findViewById(R.id.tv_ok_card));
        assertEquals("增肌私教课 10节", text(page, R.id.tv_order_coachsub));
        waitFor("the course", () -> text(page, R.id.tv_time_course).equals("60分钟 1v1"));
        tap(page.findViewById(R.id.rl_coach_coachsub));
        pick(popup().findViewById(R.id.lv_coachlist), "李明", R.id.rl_root_member);
        tap(popup().findViewById(R.id.tv_ok_card));
        pickToday(page.findViewById(R.id.rl_date_coachsub));
        String today = LocalDate.now().toString();
        // The lock goes straight into the store after the date is picked and before the slot popup
        // opens, so the slots requested afterwards must already leave it out.
        JsonObject lock = new JsonObject();
        lock.addProperty("coachId", "1");
        lock.addProperty("date", today);
        lock.addProperty("time", "16:00");
        backend.store.insert("coachLocks", lock);
        tap(page.findViewById(R.id.rl_time_coachsub));
        AdapterView<?> slots = popup().findViewById(R.id.gv_subtime);
        pick(slots, "17:00", R.id.rb_choose_course);
        // taken by his own lessons and group class, or locked by him
        for (String taken : new String[]{"10:00", "15:00", "16:00", "19:00"}) {
            // The slot's text is the failure message, naming any slot still offered; -1 means no
            // row shows it.
            assertEquals(taken, -1, position(slots, taken));
        }
        tap(popup().findViewById(R.id.tv_ok_subtime));
        assertTrue(page.findViewById(R.id.tv_ok_coachsub).isEnabled());
        tap(page.findViewById(R.id.tv_ok_coachsub));
        waitFor("the booking", sub::isFinishing);

        // The package's remaining count drops by exactly one.
        assertEquals(7, (int) Store.number(backend.store.get("orders", 801), "remainNum"));
        assertEquals(1, backend.store.where("arrangements", a -> Store.text(a, "date").equals(today)
                && Store.text(a, "start_time").equals("17:00") && Store.text(a, "member_id").equals("101")).size());
    }

    /**
     * Each step is tried before the choice it depends on, and changing the member must clear the
     * card.
     */
    @Test
    public void coachLessonChecksItsChoices() {
        // 黄磊, who has no cards, made coach01's member so that the chooser offers him
        backend.store.get("members", 105).addProperty("stCoachId", 1);
        ReplaceSubActivity sub = openBooking(logIn());
        View page = page(sub, 0, CoachSubFragment.class);
        // With nothing chosen, each tap only prompts with a toast naming the missing choice.
        tap(page.findViewById(R.id.tv_ok_coachsub));
        assertEquals("请选择会员", lastToast());
        tap(page.findViewById(R.id.rl_card_coachsub));
        assertEquals("请选择会员", lastToast());
        tap(page.findViewById(R.id.rl_coach_coachsub));
        assertEquals("请先选择课程", lastToast());
        tap(page.findViewById(R.id.rl_time_coachsub));
        assertEquals("请先选择教练", lastToast());
        tap(page.findViewById(R.id.rb_card_addmember));
        tap(page.findViewById(R.id.rl_member_coachsub));
        choose(sub, ChooseMemberActivity.class, R.id.lv_choosemember, "张伟", R.id.rl_root_member, R.id.tv_ok_member);
        tap(page.findViewById(R.id.rl_card_coachsub));
        pick(popup().findViewById(R.id.lv_subtime), "金卡储值卡", R.id.rl_root_card);
        tap(popup().findViewById(R.id.tv_ok_card));
        // another member drops the card of the first
        tap(page.findViewById(R.id.rl_member_coachsub));
        choose(sub, ChooseMemberActivity.class, R.id.lv_choosemember, "黄磊", R.id.rl_root_member, R.id.tv_ok_member);
        // Waited for, because the card list for the new member comes back from the server.
        waitFor("no cards", () -> "暂无可用会员卡".equals(lastToast()));
        assertEquals("请选择", text(page, R.id.tv_card_coachsub));
        tap(page.findViewById(R.id.tv_ok_coachsub));
        // The card field was reset, so submitting asks for a card again.
        assertEquals("请选择会员卡", lastToast());
    }

    /**
     * A group booking needs a usable card and no more places than the class has left.
     */
    @Test
    public void groupClassTakesPlacesPaidByAUsableCard() {
        ReplaceSubActivity sub = openBooking(logIn());
        View page = page(sub, 1, GroupSubFragment.class);
        TextView ok = page.findViewById(R.id.tv_ok_groupsub);
        tap(page.findViewById(R.id.rl_member_groupsub));
        choose(sub, ChooseMemberActivity.class, R.id.lv_choosemember, "刘洋", R.id.rl_root_member, R.id.tv_ok_member);
        // The card field's text starts with the count of usable cards the server reported for the
        // member.
        waitFor("the cards", () -> text(page, R.id.tv_card_groupsub).startsWith("会员卡\n2张可用"));
        tap(page.findViewById(R.id.rb_card_groupsub));
        pick(popup().findViewById(R.id.lv_subtime), "银卡储值卡", R.id.rl_root_card);
        tap(popup().findViewById(R.id.tv_ok_card));
        // 30 is more than the 20 places the class shows once chosen, so the first submit is
        // refused.
        type(page, R.id.et_people_groupsub, "30");
        // the course is chosen last: its choice must turn the button on
        tap(page.findViewById(R.id.rl_course_groupsub));
        choose(sub, ChooseGCourseActivity.class, R.id.lv_choosecourse, "燃脂单车", R.id.ll_root_member, R.id.tv_ok_course);
        assertEquals("0/20", text(page, R.id.tv_sunnum_smallbuy));
        assertTrue(ok.isEnabled());
        // the member chosen anew drops the card, and a frozen card is not taken
        tap(page.findViewById(R.id.rl_member_groupsub));
        choose(sub, ChooseMemberActivity.class, R.id.lv_choosemember, "刘洋", R.id.rl_root_member, R.id.tv_ok_member);
        assertFalse(ok.isEnabled());
        tap(page.findViewById(R.id.rb_card_groupsub));
        pick(popup().findViewById(R.id.lv_subtime), "冻结储值卡", R.id.rl_root_card);
        tap(popup().findViewById(R.id.tv_ok_card));
        assertFalse(ok.isEnabled());
        tap(page.findViewById(R.id.rb_card_groupsub));
        pick(popup().findViewById(R.id.lv_subtime), "银卡储值卡", R.id.rl_root_card);
        tap(popup().findViewById(R.id.tv_ok_card));
        assertTrue(ok.isEnabled());
        tap(ok);
        // The button turning on again marks the refused reply as handled; the screen stays open.
        waitFor("the refusal of 30 places", ok::isEnabled);
        // Two places fit, so the second submit books.
        type(page, R.id.et_people_groupsub, "2");
        tap(ok);
        waitFor("the booking", sub::isFinishing);

        // Records of the chosen class's arrangement: one for the member, with the two places asked
        // for.
        List<JsonObject> records = backend.store.where("records", r -> Store.text(r, "arrangeId").equals("502"));
        assertEquals(1, records.size());
        assertEquals("刘洋", Store.text(records.get(0), "memberName"));
        assertEquals(2, (int) Store.number(records.get(0), "buyNum"));
        assertEquals("0.00", Store.text(backend.store.get("cards", 604), "residue"));
    }

    /**
     * A trial lesson booked for a visitor ends one course duration after its start.
     */
    @Test
    public void trialLessonForAVisitor() {
        ReplaceSubActivity sub = openBooking(logIn());
        View page = page(sub, 2, LearnSubFragment.class);
        // Before a course or a date exists, the coach and time taps only prompt.
        tap(page.findViewById(R.id.rl_coach_coachsub));
        assertEquals("请先选择课程", lastToast());
        tap(page.findViewById(R.id.rl_time_coachsub));
        assertEquals("请先选择日期", lastToast());
        tap(page.findViewById(R.id.rb_visitor_addmember));
        tap(page.findViewById(R.id.rl_course_coachsub));
        choose(sub, ChooseCourseActivity.class, R.id.lv_choosecourse, "体验私教课", R.id.rl_root_member, R.id.tv_ok_course);
        // The duration comes from the chosen course.
        waitFor("the course", () -> text(page, R.id.tv_duration_buycoach).equals("45分钟"));
        tap(page.findViewById(R.id.rl_coach_coachsub));
        pick(popup().findViewById(R.id.lv_coachlist), "赵强", R.id.rl_root_member);
        tap(popup().findViewById(R.id.tv_ok_card));
        pickToday(page.findViewById(R.id.rl_date_coachsub));
        tap(page.findViewById(R.id.rl_time_coachsub));
        pick(popup().findViewById(R.id.gv_subtime), "09:00", R.id.rb_choose_course);
        tap(popup().findViewById(R.id.tv_ok_subtime));
        // a date picked again drops the time picked for the first
        pickToday(page.findViewById(R.id.rl_date_coachsub));
        assertEquals("请选择", text(page, R.id.tv_time_learn));
        tap(page.findViewById(R.id.rl_time_coachsub));
        pick(popup().findViewById(R.id.gv_subtime), "09:00", R.id.rb_choose_course);
        tap(popup().findViewById(R.id.tv_ok_subtime));
        // the visitor is chosen last: the choice must turn the button on
        tap(page.findViewById(R.id.rl_member_coachsub));
        choose(sub, ChooseMemberActivity.class, R.id.lv_choosemember, "陈静", R.id.rl_root_member, R.id.tv_ok_member);
        assertTrue(page.findViewById(R.id.tv_ok_learnsub).isEnabled());
        tap(page.findViewById(R.id.tv_ok_learnsub));
        waitFor("the booking", sub::isFinishing);

        // Found by type, coach and member; its end is the start plus the course's duration, so
        // 09:00 plus 45 minutes gives 09:45.
        List<JsonObject> lesson = backend.store.where("arrangements", a -> Store.number(a, "type") == 4
                && Store.text(a, "coach_id").equals("3") && Store.text(a, "member_id").equals("103"));
        assertEquals(1, lesson.size());
        assertEquals("09:45", Store.text(lesson.get(0), "end_time"));
    }

    /**
     * Extra coach courses and group classes push both choosers past their first page of 20.
     */
    @Test
    public void choosersLoadMoreBelowTheFirstPage() {
        for (int i = 1; i <= 22; i++) {
            JsonObject course = new JsonObject();
            course.addProperty("coachName", "拉伸课" + i);
            course.addProperty("duration", "30");
            course.addProperty("singlePrice", "100");
            backend.store.insert("coachCourses", course);
        }
        for (int i = 1; i <= 20; i++) {
            // deepCopy gives each copy its own fields, so renaming a copy leaves arrangement 505
            // as it was.
            JsonObject group = backend.store.get("arrangements", 505).deepCopy();
            group.addProperty("course_name", "搏击操" + i);
            backend.store.insert("arrangements", group);
        }
        ReplaceSubActivity sub = openBooking(logIn());
        tap(page(sub, 0, CoachSubFragment.class).findViewById(R.id.rl_course_coachsub));
        // 25 rows means 3 courses besides the 22 added; the seeded course stays first and the last
        // one added comes last.
        loadsMore(startNext(ChooseCourseActivity.class), 25, "增肌私教课", "拉伸课22");
        tap(page(sub, 1, GroupSubFragment.class).findViewById(R.id.rl_course_groupsub));
        loadsMore(startNext(ChooseGCourseActivity.class), 22, "燃脂单车", "搏击操20");
    }

    /** The chooser shows a first page of 20, and a pull up adds the rest below it, once. */
    private static void loadsMore(Activity chooser, int all, String first, String last) {
        AdapterView<?> list = chooser.findViewById(R.id.lv_choosecourse);
        // A first page holds exactly 20 rows.
        waitFor("the first page", () -> count(list) == 20);
        ((XRefreshView) chooser.findViewById(R.id.xrv_choosecourse)).release(-1f);
        // Waits for any change and then checks the exact total, so a second page that replaced the
        // first would fail the count or position checks.
        waitFor("the second page", () -> count(list) != 20);
        assertEquals(all, count(list));
        // New rows go below: the first item stays at index 0 and the last one added ends the list.
        assertEquals(0, position(list, first));
        assertEquals(all - 1, position(list, last));
    }

    /** Opens the booking screen from the home tab's tile. */
    private static ReplaceSubActivity openBooking(MainActivity main) {
        return openTile(main, R.id.rl_subscribe_home, ReplaceSubActivity.class);
    }

    /** Selects a tab of the booking screen and returns the view of its page. */
    private static View page(ReplaceSubActivity sub, int tab, Class<? extends Fragment> type) {
        // Selecting the tab lets the pager make the page if it has not already.
        select(sub, R.id.tab_myclass_activity, tab);
        Fragment[] found = new Fragment[1];
        // The page is found by fragment class, not by tag; if several match, the last one with a
        // view is kept.
        waitFor("the page", () -> {
            for (Fragment f : sub.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }
}
