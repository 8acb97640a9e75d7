/*
 * Covers SubLogActivity's four record tabs (coach, group, small-group and trial), the screens they
 * open, and the member detail's view of the same records. Tests seed or edit the backend store
 * directly, then wait for the asynchronous lists to show the change. Paging is checked by adding
 * copies of one record until a tab spans two pages of 20. The small-group screens lead on to
 * leave-taking, the course timetable and the attendance log, whose rows are checked by position.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.necer.calendar.BaseCalendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import coachbackend.Store;
import almevo.dong.com.coachapp.ui.home.AttendClassLogActivity;
import almevo.dong.com.coachapp.ui.home.GroupStudentListActivity;
import almevo.dong.com.coachapp.ui.home.SmallCourseTableActivity;
import almevo.dong.com.coachapp.ui.home.SmallStudentListActivity;
import almevo.dong.com.coachapp.ui.home.SubLogActivity;
import almevo.dong.com.coachapp.ui.member.MemberDetailActivity;

/**
 * The booking records (SubLogActivity's four tabs), the group and small-group student lists, the
 * small-group timetable and the attendance log.
 */
public class SubLogJobsTest extends AppTestBase {

    @Test
    public void recordTabsLoadEachPageOnceAndReloadFromTheFirst() {
        MainActivity main = logIn();
        // 22 extra copies of each record push every tab past one page of 20.
        copies("records", 3066, 22);
        copies("arrangements", 506, 22);
        copies("smallCourses", 461, 23);
        SubLogActivity sub = subLog(main);
        // The rows each tab holds once all its pages are loaded: 20 on the first page, the rest on
        // the second.
        int[] sizes = {26, 25, 25, 25};
        for (int tab = 0; tab < 4; tab++) {
            ListView list = tab(sub, tab);
            XRefreshView refresh = refresh(list);
            // The first page must be in and the pull refresh finished before loading more, or the
            // next pull overlaps it.
            waitFor("the first page of tab " + tab, () -> count(list) == 20 && !refresh.mPullRefreshing);
            // A page loads page 0 both on its auto refresh and on becoming visible: both answered first.
            answered();
            // Releasing with a negative pull loads the next page; releasing with a positive pull,
            // as later tests do, reloads from the first.
            refresh.release(-1f);
            waitFor("the second page of tab " + tab, () -> count(list) >= 25);
            // Idling the looper lets any further page land, so the exact count proves no page was
            // added twice.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sizes[tab], count(list));
            refresh.release(-1f);
            // A pull past the last page loads nothing and only shows the toast.
            assertEquals("已经没有更多的数据了", lastToast());
            // a reload starts from the first page again: a cancel (coach and trial lessons) or
            // the tab shown again (group and small-group classes)
            if (tab == 0 || tab == 3) {
                click(row(list, 0), R.id.tv_cancelsub_sublog);
                confirm();
            } else {
                select(sub, R.id.tab_sublog, tab - 1);
                select(sub, R.id.tab_sublog, tab);
            }
            // After the reload the list holds only the first page again, so the earlier pages were
            // replaced, not appended to.
            waitFor("the first page again of tab " + tab, () -> count(list) == 20);
            answered();
            refresh.release(-1f);
            int all = sizes[tab];
            waitFor("the second page again of tab " + tab, () -> count(list) == all);
        }
    }

    @Test
    public void coachAndTrialBookingsAreCancelledAndCalled() {
        // The records screen opens from the main screen's rl_buyclass_leave button.
        SubLogActivity sub = subLog(logIn());
        ListView coach = tab(sub, 0);
        waitFor("the coach bookings", () -> count(coach) == 20);
        assertTrue(screenText(row(coach, 0)).contains("增肌私教课\n\n李明\n"));
        assertTrue(screenText(row(coach, 0)).contains("已预约"));
        click(row(coach, 0), R.id.tv_contact_sublog);
        // The contact popup shows the booking member's name and phone number.
        assertTrue(screenText(popup()).contains("呼叫学员张伟\n13900000101"));
        // signed in meanwhile: the refund is refused
        JsonObject booking = backend.store.get("records", 3001);
        // recordStatus 2 makes the backend refuse the cancel, and setting it back to 1 lets the
        // next cancel through.
        booking.addProperty("recordStatus", 2);
        click(row(coach, 0), R.id.tv_cancelsub_sublog);
        confirm();
        waitFor("the refusal", () -> "取消失败！".equals(lastToast()));
        booking.addProperty("recordStatus", 1);
        click(row(coach, 0), R.id.tv_cancelsub_sublog);
        confirm();
        waitFor("the refund", () -> "取消成功！".equals(lastToast()));
        waitFor("the cancelled row", () -> screenText(row(coach, 0)).contains("已取消"));
        assertEquals(0, (int) Store.number(backend.store.get("arrangements", 501), "status"));
        // A successful cancel frees the arrangement (status 0) and gives back its session: order
        // 801's remainNum is 9 afterwards.
        assertEquals(9, (int) Store.number(backend.store.get("orders", 801), "remainNum"));

        ListView trial = tab(sub, 3);
        waitFor("the trial bookings", () -> count(trial) == 3);
        // The third trial row is already cancelled before this test acts.
        assertTrue(screenText(row(trial, 2)).contains("已取消"));
        click(row(trial, 0), R.id.tv_cancelsub_sublog);
        confirm();
        waitFor("the cancel", () -> screenText(row(trial, 0)).contains("已取消"));
        // Cancelling a trial marks the record recordStatus 5 and frees its arrangement.
        assertEquals(5, (int) Store.number(backend.store.get("records", 3004), "recordStatus"));
        assertEquals(0, (int) Store.number(backend.store.get("arrangements", 504), "status"));
    }

    @Test
    public void aMembersRecordsShowTheRowsBookedLater() {
        // 黄磊, who has no records, made coach01's member so that his list shows him
        backend.store.get("members", 105).addProperty("stCoachId", 1);
        MainActivity main = logIn();
        main.findViewById(R.id.tv_member_main).performClick();
        ListView members = page(main, R.id.viewPager_member, 0).findViewById(R.id.lv_member);
        waitFor("the members", () -> count(members) == 3);
        for (int i = 0; i < 3; i++) {
            // Rows are matched by text because the list's order is not fixed.
            if (screenText(row(members, i)).contains("黄磊")) {
                members.performItemClick(row(members, i), i, i);
            }
        }
        MemberDetailActivity detail = startNext(MemberDetailActivity.class);
        click(detail, R.id.tv_sublog_memberdetail);
        SubLogActivity sub = startNext(SubLogActivity.class);
        // none of his coach, group and small-group records yet; each booked later shows on refresh
        int[] like = {3001, 3005, 3041};
        String[] shown = {"增肌私教课", "燃脂单车\n\n单车房 | 已预约4/20", "瑜伽小班"};
        for (int tab = 0; tab < 3; tab++) {
            ListView list = tab(sub, tab);
            // A tab with no records leaves its adapter null, and its refresh must finish before
            // the insert, or the insert could be read in the same load.
            waitFor("the empty answer of tab " + tab, () -> list.getAdapter() == null && !refresh(list).mPullRefreshing);
            JsonObject booked = backend.store.get("records", like[tab]).deepCopy();
            booked.addProperty("memberId", 105);
            backend.store.insert("records", booked);
            refresh(list).release(1f);
            waitFor("the booking made later in tab " + tab, () -> count(list) == 1);
            assertTrue(screenText(row(list, 0)).contains(shown[tab]));
            // his own records: the small-group row hides the attendance button
            assertEquals(tab == 2 ? View.GONE : View.VISIBLE, row(list, 0).findViewById(R.id.tv_comment_sublog).getVisibility());
            // and once it is gone again, a refresh leaves no row
            backend.store.remove("records", booked);
            refresh(list).release(1f);
            // After the record is removed the list can keep an adapter, so the check is zero rows,
            // not a null adapter.
            waitFor("no rows again in tab " + tab, () -> count(list) == 0);
        }
    }

    @Test
    public void groupStudentListCancelsABooking() {
        ListView group = tab(subLog(logIn()), 1);
        waitFor("the group classes", () -> count(group) == 3);
        // Group class rows show their state: the first not started, the third closed.
        assertTrue(screenText(row(group, 0)).contains("未开始"));
        assertTrue(screenText(row(group, 2)).contains("已关闭"));
        group.performItemClick(row(group, 0), 0, 0);
        GroupStudentListActivity list = startNext(GroupStudentListActivity.class);
        ListView students = list.findViewById(R.id.lv_studentlist);
        waitFor("the students", () -> count(students) == 2);
        // The header shows three booked of 20, while the list shows only two students.
        assertTrue(text(list, R.id.tv_address_course).equals("单车房 | 已预约3/20"));
        click(row(students, 1), R.id.tv_contact_student);
        assertTrue(screenText(popup()).contains("呼叫学员刘洋\n13900000102"));
        click(row(students, 1), R.id.tv_cancelsub_student);
        confirm();
        waitFor("the cancel", () -> count(students) == 1);
        assertEquals("取消成功！", lastToast());
        assertTrue(screenText(row(students, 0)).contains("张伟"));
        // The cancelled student's record 3006 is marked recordStatus 5 and the row leaves the
        // list.
        assertEquals(5, (int) Store.number(backend.store.get("records", 3006), "recordStatus"));
    }

    @Test
    public void smallStudentTakesLeaveForAPickedSession() {
        ListView small = tab(subLog(logIn()), 2);
        waitFor("the small-group courses", () -> count(small) == 2);
        assertTrue(screenText(row(small, 0)).contains("普拉提小班\n\n操房A\n"));
        // The first small-group course has none attended and two sessions left.
        assertTrue(screenText(row(small, 0)).contains("已上课0节/剩余2节"));
        small.performItemClick(row(small, 0), 0, 0);
        SmallStudentListActivity list = startNext(SmallStudentListActivity.class);
        ListView students = list.findViewById(R.id.lv_studentlist);
        waitFor("the students", () -> count(students) == 1);
        // The student row shows the date of the next session, tomorrow, as month and day.
        assertTrue(screenText(row(students, 0)).contains("刘洋\n" + LocalDate.now().plusDays(1).toString().substring(5)));
        click(row(students, 0), R.id.tv_cancelsub_student);
        // The session picker is a dialog built after the sessions load, so the test waits for both
        // the dialog and its wheel.
        waitFor("the sessions", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class) != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView wheel = find(picker, WheelView.class);
        // Two sessions can be picked; index 1 is the second.
        assertEquals(2, wheel.getCount());
        wheel.performItemClick(null, 1, 1);
        click(picker, R.id.tv_ok_leave);
        confirm();
        // Leave is recorded as a record for arrangement 568 with recordStatus 3, and exactly one
        // must exist.
        waitFor("the leave", () -> "请假成功！".equals(lastToast()) && backend.store.where("records",
                r -> Store.text(r, "arrangeId").equals("568") && Store.number(r, "recordStatus") == 3).size() == 1);

        click(list, R.id.tv_classlog_student);
        // The class-log button passes the course's id 451 in the stCourseId extra.
        assertEquals("451", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("stCourseId"));
        click(list, R.id.tv_coursetale_student);
        SmallCourseTableActivity table = startNext(SmallCourseTableActivity.class);
        ListView sessions = table.findViewById(R.id.lv_coursetable);
        // The timetable opens on today, which has no sessions, so it shows the toast.
        waitFor("today has none", () -> "暂无约课记录".equals(lastToast()));
        BaseCalendar calendar = find(table.getWindow().getDecorView(), BaseCalendar.class);
        // the days with sessions get a marker drawn under their number
        StringBuilder marked = new StringBuilder(" ");
        // drawText keeps the last text drawn and drawBitmap records it, so only a day whose number
        // is followed by a bitmap, its marker, gets listed.
        calendar.draw(new Canvas() {
            String day;

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                day = text;
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                marked.append(day).append(' ');
            }
        });
        assertTrue(marked.toString().contains(" " + LocalDate.now().plusDays(1).getDayOfMonth() + " "));
        assertFalse(marked.toString().contains(" " + LocalDate.now().getDayOfMonth() + " "));
        // Jumping to tomorrow loads that day's single session.
        calendar.jumpDate(LocalDate.now().plusDays(1).toString());
        waitFor("the day's session", () -> count(sessions) == 1);
        assertEquals("09:00-10:00\n未开始\n普拉提小班\n上课教练:  李明\n上课区域:  操房A\n", screenText(row(sessions, 0)));
    }

    @Test
    public void attendanceLogIsATimelineOfEveryPage() {
        ListView small = tab(subLog(logIn()), 2);
        waitFor("the small-group courses", () -> count(small) == 2);
        click(row(small, 0), R.id.tv_comment_sublog);
        ListView none = startNext(AttendClassLogActivity.class).findViewById(R.id.lv_attendclass);
        // The first small-group course has no attended sessions, so its list gets no adapter and a
        // toast.
        waitFor("no attended sessions", () -> none.getAdapter() == null);
        assertEquals("暂无数据", lastToast());
        JsonObject attended = backend.store.get("records", 3041).deepCopy();
        attended.addProperty("stCourseId", 451);
        backend.store.insert("records", attended);
        // A copied record given course 451 shows after a pull-down refresh.
        refresh(none).release(1f);
        waitFor("a session attended later", () -> count(none) == 1);

        click(row(small, 1), R.id.tv_comment_sublog);
        AttendClassLogActivity log = startNext(AttendClassLogActivity.class);
        ListView list = log.findViewById(R.id.lv_attendclass);
        // The second course's log needs two pages: 20 rows, then 5 more.
        waitFor("the first page", () -> count(list) == 20);
        ((XRefreshView) log.findViewById(R.id.xrv_attendclass)).release(-1f);
        waitFor("the second page", () -> count(list) >= 25);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, count(list));
        // The step icon depends on the row's place: row 0, row 20 (first of the second page) and
        // row 24 (the last row).
        int[] icons = {R.mipmap.attend1, R.mipmap.attend2, R.mipmap.attend3};
        int[] rows = {0, 20, 24};
        for (int i = 0; i < 3; i++) {
            ImageView step = row(list, rows[i]).findViewById(R.id.iv_step_attendclass);
            assertEquals("row " + rows[i], icons[i], shadowOf(step.getDrawable()).getCreatedFromResId());
        }
        // Each row lists the course, coach, head coach and store.
        assertTrue(screenText(row(list, 0)).contains("课程名称:  瑜伽小班\n教练:  李明\n班主任:  李明\n上课门店:  阳光健身中心"));
    }

    private static SubLogActivity subLog(MainActivity main) {
        click(main, R.id.rl_buyclass_leave);
        return startNext(SubLogActivity.class);
    }

    /** Selects a tab of the records and returns its list once its page exists. */
    private static ListView tab(SubLogActivity sub, int index) {
        // Selecting the tab first makes its page exist before its list is looked up.
        select(sub, R.id.tab_sublog, index);
        return page(sub, R.id.viewPager_sublog, index).findViewById(R.id.lv_coachsublog);
    }

    /** Adds n copies of a record to a collection. */
    private static void copies(String collection, int id, int n) {
        for (int i = 0; i < n; i++) {
            // Each copy is deep-copied from the same source record, so the copies share no JSON
            // objects with it or with each other.
            backend.store.insert(collection, backend.store.get(collection, id).deepCopy());
        }
    }
}
