/*
 * Drives the course tab end to end under Robolectric against the test backend from AppTestBase,
 * whose backend.store rows the tests edit before or during a scenario and read back afterwards to
 * see what the app wrote. Each test logs in and starts from either the schedule pager on the main
 * screen or the my-courses list. It waits for the list to fill asynchronously, then opens the
 * detail activity that the row click queued and acts on it through confirm dialogs. The courseTab
 * and myCourses helpers set up those two starting points. The page and items helpers fetch a pager
 * page's list and flatten its adapter items into newline-separated text for contains checks.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.necer.calendar.BaseCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;

import coachbackend.Store;
import almevo.dong.com.coachapp.ui.course.CoachSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.GroupSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.LearnSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.SmallSubDetailActivity;
import almevo.dong.com.coachapp.ui.home.MyCourseActivity;
import almevo.dong.com.coachapp.ui.home.ReplaceSubActivity;
import almevo.dong.com.coachapp.ui.member.AddPlanActivity;

/** The course tab's schedule, my courses and the four detail screens of a class. */
public class CourseJobsTest extends AppTestBase {

    @Test
    public void scheduleFollowsTheDayOnEveryPageAndOpensTheDetail() {
        MainActivity main = courseTab();
        // Page 0 holds coach lessons and page 1 group classes. items compares each row through the
        // adapter item's text, so the double spaces between the fields must match exactly.
        waitFor("today's coach lesson", () -> items(page(main, 0)).contains("10:00-11:00  增肌私教课  李明  会员: 张伟"));
        ListView group = page(main, 1);
        waitFor("today's group class", () -> items(group).contains("19:00-20:00  燃脂单车  李明  场地: 单车房"));
        // rb_two_course moves the schedule to tomorrow. The group list fetched above is still the
        // same view, so expecting it to empty shows that the page reloads in place rather than
        // being rebuilt.
        click(main, R.id.rb_two_course);
        waitFor("no group class tomorrow", () -> count(group) == 0);
        // a day picked in the calendar and cancelled changes nothing
        click(main, R.id.iv_calendar_course);
        // Jumping two days ahead and then cancelling must leave tomorrow selected, and the
        // small-group expectation below depends on that.
        find(popup(), BaseCalendar.class).jumpDate(LocalDate.now().plusDays(2).toString());
        click(popup(), R.id.tv_cancel_changeprice);
        // the small-group page is made by the pager only now
        select(main, R.id.tab_course, 2);
        ListView small = page(main, 2);
        // The expected class is tomorrow's, which proves the cancelled calendar pick did not move
        // the day for a page built after it.
        waitFor("tomorrow's small-group class", () -> items(small).contains("09:00-10:00  普拉提小班  李明  场地: 操房A"));

        click(main, R.id.iv_calendar_course);
        // This time a day 40 days out is confirmed with OK, and the already-built group page must
        // follow it.
        LocalDate later = LocalDate.now().plusDays(40);
        find(popup(), BaseCalendar.class).jumpDate(later.toString());
        click(popup(), R.id.tv_ok_changeprice);
        waitFor("the picked day's group class", () -> items(group).contains("19:00-20:00  燃脂单车  李明  场地: 单车房"));
        // The first day button's label ends with the picked date's month and day. Cutting a
        // yyyy-MM-dd string after its fifth character leaves MM-dd.
        assertTrue(text(main, R.id.rb_one_course).endsWith(later.toString().substring(5)));
        group.performItemClick(row(group, 0), 0, 0);
        // peekNextStartedActivity leaves the intent queued, so startNext below can still build the
        // detail from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The class id travels as a long extra, and 0 is the default if it is missing.
        assertEquals(401L, intent.getLongExtra("classId", 0));
        GroupSubDetailActivity detail = startNext(GroupSubDetailActivity.class);
        // The two figures add up to the class capacity: 3 booked plus 17 still free makes 20, the
        // same 3/20 shown in the my-courses row.
        waitFor("the detail", () -> text(detail, R.id.tv_subnum_groupdetail).equals("预约3人"));
        assertEquals("可预约17人", text(detail, R.id.tv_remainnum_groupdetail));
        assertEquals("李明", text(detail, R.id.tv_coachname_coachdetail));
    }

    @Test
    public void myCoursesLoadEachPageOnceAndOpenTheirDetail() {
        MainActivity main = logIn();
        // Every arrangement of coach 1 is handed to coach 2, so the first load finds nothing. The
        // same JsonObjects are kept in mine and put back in place below, so no row is copied or
        // lost.
        List<JsonObject> mine = backend.store.where("arrangements", a -> Store.text(a, "coach_id").equals("1"));
        mine.forEach(a -> a.addProperty("coach_id", 2));
        ActivityController<MyCourseActivity> my = open(main, R.id.rl_subscribe_aboutclass, MyCourseActivity.class);
        ListView list = my.get().findViewById(R.id.lv_mycourse);
        // With no courses the adapter stays null instead of becoming an empty adapter.
        waitFor("no courses yet", () -> list.getAdapter() == null);
        mine.forEach(a -> a.addProperty("coach_id", 1));
        // release(1f) is used as pull-down refresh and release(-1f) as pull-up load-more, and
        // pages hold 20 rows.
        refresh(list).release(1f);
        waitFor("the first page", () -> count(list) == 20);
        // Two more pages take the list from 20 to 40 to 56, so the last page is partial, with 16
        // rows.
        for (int size : new int[]{40, 56}) {
            refresh(list).release(-1f);
            waitFor(size + " courses", () -> count(list) >= size);
            // waitFor only needs at least size rows. Idling the main looper afterwards and then
            // asserting exact equality catches a page that was appended twice.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(size, count(list));
        }
        // After the partial page, one more load-more gives the no-more-data toast instead of rows.
        refresh(list).release(-1f);
        assertEquals("已经没有更多的数据了", lastToast());
        // Row 0 is the group class and row 1 the small-group class, both 40 days out. The
        // small-group row repeats the coach name and shows used and total hours as 2/8.
        assertTrue(screenText(row(list, 0)).contains("燃脂单车\n" + LocalDate.now().plusDays(40) + " 19:00-20:00\n李明\n场地: 单车房\n已预约: 3/20"));
        assertTrue(screenText(row(list, 1)).contains("普拉提小班\n" + LocalDate.now().plusDays(40) + " 09:00-10:00\n李明\n李明\n场地: 操房A\n课时: 2/8 60分钟"));
        list.performItemClick(row(list, 1), 1, 1);
        SmallSubDetailActivity small = startNext(SmallSubDetailActivity.class);
        waitFor("the small-group session", () -> text(small, R.id.tv_hour_smalldetail).equals("2/8节"));
        // back from the detail: the first page again, then the next one
        my.pause().resume();
        waitFor("the first page again", () -> count(list) == 20);
        refresh(list).release(-1f);
        waitFor("the second page again", () -> count(list) >= 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, count(list));
    }

    @Test
    public void coachLessonIsSignedInOrCancelledAndGetsAPlan() {
        MainActivity main = courseTab();
        ListView coach = page(main, 0);
        // Exactly one coach lesson is booked today, so row 0 is that lesson.
        waitFor("today's coach lesson", () -> count(coach) == 1);
        coach.performItemClick(row(coach, 0), 0, 0);
        CoachSubDetailActivity detail = startNext(CoachSubDetailActivity.class);
        waitFor("the lesson", () -> text(detail, R.id.tv_status_sublog).equals("已预约"));
        assertEquals("60分钟 | 1v1", text(detail, R.id.tv_duration_coachdetail));
        // Member name and mobile are joined by two spaces.
        assertEquals("张伟  13900000101", text(detail, R.id.tv_name_member));
        click(detail, R.id.tv_contact_coachdetail);
        assertTrue(screenText(popup()).contains("呼叫学员张伟\n13900000101"));
        click(detail, R.id.tv_addplan_coachdetail);
        // getNextStartedActivity removes the AddPlanActivity intent from the queue, so it cannot
        // be mistaken for a later launch.
        Intent plan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddPlanActivity.class.getName(), plan.getComponent().getClassName());
        // Unlike the classId long, memberId is passed as a String.
        assertEquals("101", plan.getStringExtra("memberId"));
        click(detail, R.id.tv_sign_coachdetail);
        // The sign-in only goes ahead once confirm accepts the dialog that the sign button opened.
        confirm();
        waitFor("the sign-in", () -> text(detail, R.id.tv_status_sublog).equals("已签到"));
        assertEquals("签到成功！", lastToast());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_coachdetail).getVisibility());
        // After sign-in the cancel action is hidden, and the backend record holds recordStatus 2.
        assertEquals(2, (int) Store.number(backend.store.get("records", 3001), "recordStatus"));
        // booked again: cancelled from the detail, the lesson goes back to its order
        backend.store.get("records", 3001).addProperty("recordStatus", 1);
        // A fresh activity is built from the first detail's intent, so it loads the record again
        // and sees it reset to booked.
        CoachSubDetailActivity again = Robolectric.buildActivity(CoachSubDetailActivity.class, detail.getIntent()).setup().get();
        waitFor("the booking", () -> text(again, R.id.tv_status_sublog).equals("已预约"));
        click(again, R.id.tv_cancel_coachdetail);
        confirm();
        waitFor("the cancel", () -> text(again, R.id.tv_status_sublog).equals("已取消"));
        assertEquals("取消成功！", lastToast());
        // Cancelling gives the lesson back to order 801, whose remainNum then reads 9.
        assertEquals(9, (int) Store.number(backend.store.get("orders", 801), "remainNum"));
    }

    @Test
    public void trialLessonIsCancelledAndLeavesTheSchedule() {
        MainActivity main = courseTab();
        // Blanking the member's mobile makes the contact button show the empty-mobile toast
        // instead of a call popup.
        backend.store.get("members", 103).addProperty("mobile", "");
        // Tab 3 is the trial page. It is selected before page() is called, so the pager has
        // already built it.
        select(main, R.id.tab_course, 3);
        ListView trial = page(main, 3);
        waitFor("today's trial lesson", () -> count(trial) == 1);
        trial.performItemClick(row(trial, 0), 0, 0);
        LearnSubDetailActivity detail = startNext(LearnSubDetailActivity.class);
        waitFor("the lesson", () -> text(detail, R.id.tv_status_sublog).equals("已预约"));
        click(detail, R.id.tv_contact_coachdetail);
        assertEquals("手机号为空", lastToast());
        click(detail, R.id.tv_cancel_coachdetail);
        confirm();
        waitFor("the cancel", () -> text(detail, R.id.tv_status_sublog).equals("已取消"));
        // A cancelled trial record stores recordStatus 5, the same value a refused group booking
        // gets below.
        assertEquals(5, (int) Store.number(backend.store.get("records", 3004), "recordStatus"));
        // Switching to tomorrow and back reloads today's trial page, which must no longer list the
        // cancelled lesson.
        click(main, R.id.rb_two_course);
        click(main, R.id.rb_one_course);
        waitFor("the schedule without it", () -> count(trial) == 0);
    }

    @Test
    public void groupClassSignsInRefusesAndAddsMembers() {
        // myCourses leaves the first page loaded, and row 0 of it is the group class.
        MyCourseActivity my = myCourses();
        ListView list = my.findViewById(R.id.lv_mycourse);
        list.performItemClick(row(list, 0), 0, 0);
        GroupSubDetailActivity detail = startNext(GroupSubDetailActivity.class);
        ListView members = detail.findViewById(R.id.lv_groupdetail);
        waitFor("the members", () -> count(members) == 2);
        assertTrue(screenText(row(members, 0)).contains("张伟 13900000101\n会员卡  预约人数：1人\n未上课"));
        // The two members hold 1 and 2 bookings, making up the 3 the detail counts as booked.
        assertTrue(screenText(row(members, 1)).contains("刘洋 13900000102\n其他  预约人数：2人"));
        click(row(members, 0), R.id.tv_sign_coursedetail);
        confirm();
        waitFor("the sign-in", () -> text(detail, R.id.tv_signnum_groupdetail).equals("签到1人"));
        click(row(members, 1), R.id.tv_cancel_coursedetail);
        confirm();
        // Refusing the member who holds 2 bookings drops the count from 3 to 1 and removes that
        // row, leaving only the signed-in member.
        waitFor("the refusal", () -> text(detail, R.id.tv_subnum_groupdetail).equals("预约1人") && count(members) == 1);
        assertTrue(screenText(row(members, 0)).contains("已签到"));
        assertEquals(5, (int) Store.number(backend.store.get("records", 3006), "recordStatus"));
        click(detail, R.id.tv_add_groupdetail);
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReplaceSubActivity.class.getName(), add.getComponent().getClassName());
        // isGroup is passed as the String "1", not as a number or boolean.
        assertEquals("1", add.getStringExtra("isGroup"));
    }

    @Test
    public void groupClassNobodyBookedIsCancelledOrShowsALaterBooking() {
        MainActivity main = courseTab();
        ListView group = page(main, 1);
        waitFor("today's group class", () -> count(group) == 1);
        group.performItemClick(row(group, 0), 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail is built by hand from the popped intent so the test keeps its controller for
        // the pause and resume below.
        ActivityController<GroupSubDetailActivity> controller = Robolectric.buildActivity(GroupSubDetailActivity.class, intent).setup();
        GroupSubDetailActivity detail = controller.get();
        // With no bookings the detail shows the no-records toast and offers the cancel-class
        // button.
        waitFor("nobody booked", () -> "暂无预约记录".equals(lastToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel_groupdetail).getVisibility());
        // a member booked from the add screen shows on return
        JsonObject booking = backend.store.get("records", 3005).deepCopy();
        booking.addProperty("arrangeId", 502);
        booking.addProperty("orderId", 7502);
        backend.store.insert("records", booking);
        // Pause and resume reload the members, and the cancel-class button hides once someone has
        // booked.
        controller.pause().resume();
        ListView members = detail.findViewById(R.id.lv_groupdetail);
        waitFor("the later booking", () -> count(members) == 1);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_groupdetail).getVisibility());

        // that booking refused, the class is cancelled
        click(row(members, 0), R.id.tv_cancel_coursedetail);
        confirm();
        // Refusing the only booking brings the count to 0, and the cancel-class button shows
        // again.
        waitFor("the refusal", () -> text(detail, R.id.tv_subnum_groupdetail).equals("预约0人")
                && detail.findViewById(R.id.tv_cancel_groupdetail).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_cancel_groupdetail);
        confirm();
        // Cancelling the class stores status 0 on arrangement 502.
        waitFor("the cancel", () -> Store.number(backend.store.get("arrangements", 502), "status") == 0);
    }

    @Test
    public void smallGroupMemberTakesLeaveAndMoreAreSold() {
        MyCourseActivity my = myCourses();
        ListView list = my.findViewById(R.id.lv_mycourse);
        // Row 1 of the first page is the small-group session.
        list.performItemClick(row(list, 1), 1, 1);
        SmallSubDetailActivity detail = startNext(SmallSubDetailActivity.class);
        ListView members = detail.findViewById(R.id.lv_smalldetail);
        waitFor("the members", () -> count(members) == 1);
        assertEquals("预约1人", text(detail, R.id.tv_subnum_smalldetail));
        // The session shows 1 booked and 5 more places free.
        assertEquals("可预约5人", text(detail, R.id.tv_remainnum_smalldetail));
        assertTrue(screenText(row(members, 0)).contains("刘洋 13900000102\n"));
        // For a small group the same cancel button records a leave rather than a refusal. The row
        // stays, reads as on leave and loses its sign button. The store then holds exactly one
        // record of arrangement 568 with recordStatus 3, against 5 for a refusal.
        click(row(members, 0), R.id.tv_cancel_coursedetail);
        confirm();
        waitFor("the leave", () -> count(members) == 1 && screenText(row(members, 0)).contains("已请假"));
        assertEquals(View.GONE, row(members, 0).findViewById(R.id.tv_sign_coursedetail).getVisibility());
        assertEquals(1, backend.store.where("records", r -> Store.text(r, "arrangeId").equals("568")
                && Store.number(r, "recordStatus") == 3).size());
        click(detail, R.id.tv_add_smalldetail);
        // The expected class is named by a string because it is not imported here.
        assertEquals("almevo.dong.com.coachapp.ui.home.BuySmallActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smallGroupSessionNobodyBookedIsCancelled() {
        // This is set before login, and with order 802's status at 0 the session shows no
        // bookings, which leads to the no-records toast.
        backend.store.get("orders", 802).addProperty("status", 0);
        MyCourseActivity my = myCourses();
        ListView list = my.findViewById(R.id.lv_mycourse);
        list.performItemClick(row(list, 1), 1, 1);
        SmallSubDetailActivity detail = startNext(SmallSubDetailActivity.class);
        waitFor("nobody booked", () -> "暂无预约记录".equals(lastToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel_smalldetail).getVisibility());
        click(detail, R.id.tv_cancel_smalldetail);
        confirm();
        waitFor("the cancel", () -> "取消成功！".equals(lastToast()));
        // Cancelling the empty session stores status 0 on arrangement 568.
        assertEquals(0, (int) Store.number(backend.store.get("arrangements", 568), "status"));
    }

    private static MainActivity courseTab() {
        // No waiting is done here, so every caller waits for the page it needs.
        MainActivity main = logIn();
        click(main, R.id.tv_course_main);
        return main;
    }

    private static MyCourseActivity myCourses() {
        MainActivity main = logIn();
        // The first page must be loaded before returning, so callers can click rows 0 and 1
        // straight away.
        click(main, R.id.rl_subscribe_aboutclass);
        MyCourseActivity my = startNext(MyCourseActivity.class);
        ListView list = my.findViewById(R.id.lv_mycourse);
        waitFor("the first page", () -> count(list) == 20);
        return my;
    }

    /** The list of a schedule page, once the pager has made it. */
    private static ListView page(MainActivity main, int index) {
        // The page's own view is found first. Every page's list has the same id, lv_coachcourse,
        // so it must be looked up inside that page.
        return page(main, R.id.viewPager_course, index).findViewById(R.id.lv_coachcourse);
    }

    /** What the rows of a list hold, one line each. */
    private static String items(ListView list) {
        // Each item's text is appended with a newline, and an empty list gives an empty string,
        // which contains no row.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            out.append(list.getAdapter().getItem(i)).append('\n');
        }
        return out.toString();
    }
}
