/*
 * Drives the main screen's member tab and the screens it opens. The tab holds four list pages,
 * indexed 0 to 3, with one shared search box and pull-up paging. A row opens the member's detail,
 * and the detail links to many other screens. Lists are read as row counts and as row text joined
 * together, and every remote load is awaited with waitFor before anything is asserted. The log
 * tests count their expected entries straight from backend.store, so the paging checks follow
 * whatever the seed data holds.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import coachbackend.Store;

import almevo.dong.com.coachapp.ui.home.AddFollowActivity;
import almevo.dong.com.coachapp.ui.home.ReplaceSubActivity;
import almevo.dong.com.coachapp.ui.home.SubLogActivity;
import almevo.dong.com.coachapp.ui.member.AddPlanActivity;
import almevo.dong.com.coachapp.ui.member.AddStrengthActivity;
import almevo.dong.com.coachapp.ui.member.FinanceLogActivity;
import almevo.dong.com.coachapp.ui.member.FollowLogActivity;
import almevo.dong.com.coachapp.ui.member.InSideLogActivity;
import almevo.dong.com.coachapp.ui.member.MemberCardListActivity;
import almevo.dong.com.coachapp.ui.member.MemberDetailActivity;
import almevo.dong.com.coachapp.ui.member.PlanLogActivity;
import almevo.dong.com.coachapp.ui.member.StrengthLogActivity;

/** The member tab's jobs: the four member lists, a member's detail and the logs it opens. */
public class MemberJobsTest extends AppTestBase {

    @Test
    public void memberListsShowEachTabSearchCallAndOpenTheDetail() {
        MainActivity main = memberTab();
        // the signed-in coach's own members only: 黄磊 is coach 2's
        assertEquals(2, count(members(main, 0)));
        assertTrue(rows(members(main, 0)).contains("注册时间："));
        assertFalse(rows(members(main, 0)).contains("黄磊"));

        // The search reaches every page, also those not shown yet; a search finding nobody shows
        // no rows (page 3).
        search(main, "张");
        // One search term narrows pages 0 and 1 together, so the search is applied beyond the
        // visible page.
        waitFor("the found members", () -> count(members(main, 0)) == 1 && count(members(main, 1)) == 1);
        assertTrue(rows(members(main, 1)).contains("张弛"));
        // Page 2 is opened only now, yet it must already hold the filtered result, not the full
        // list.
        memberPage(main, 3);
        waitFor("the later pages' search", () -> rows(members(main, 2)).contains("张弛") && count(members(main, 2)) == 1);
        // Page 3's count is read only after outstanding answers are handled, so zero rows means
        // nobody matched, not that a reply is still pending.
        answered();
        assertEquals(0, count(members(main, 3)));
        search(main, "");
        // An empty search restores the full lists, with 20 rows each on pages 1 and 2, one full
        // first page apiece.
        waitFor("every member again", () -> count(members(main, 2)) == 20 && count(members(main, 1)) == 20);
        answered();
        assertTrue(rows(members(main, 3)).contains("刘洋\n最近进店时间："));
        // Page 3's rows open no detail.
        ListView away = members(main, 3);
        away.performItemClick(row(away, 0), 0, 0);
        // Robolectric's peek returns null when no activity was started, so a click on a page 3 row
        // must start nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(rows(members(main, 1)).contains("陈静\n最近跟进时间："));

        // The call sheet, then a row opens the member's detail with its tab as flag.
        memberPage(main, 0);
        // Back on page 0 after the cleared search, the coach's two formal members show again.
        waitFor("all formal members", () -> count(members(main, 0)) == 2);
        ListView formal = members(main, 0);
        View row = row(formal, 0);
        row.findViewById(R.id.iv_call_member).performClick();
        // The call icon opens a popup sheet rather than dialing, so the sheet is fetched as the
        // application's latest popup window.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(screenText(sheet.getContentView()).contains("呼叫学员:张伟\n13900000101"));
        sheet.dismiss();
        formal.performItemClick(row, 0, 0);
        // peek leaves the intent queued, so startNext below can still run the detail screen.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(101L, detail.getLongExtra("memberId", 0));
        // flag carries the list page as a string ("0" for page 0). type is a separate int extra, 2
        // for this row.
        assertEquals("0", detail.getStringExtra("flag"));
        assertEquals(2, detail.getIntExtra("type", 0));
        MemberDetailActivity activity = startNext(MemberDetailActivity.class);
        waitFor("the detail", () -> text(activity, R.id.tv_name_member).equals("张伟"));
    }

    @Test
    public void memberListLoadsMorePagesOnceAndSearchesFromTheFirstPage() {
        MainActivity main = memberTab();
        memberPage(main, 2);
        // Before any pull-up, page 2 holds exactly one page of 20 rows.
        waitFor("the lost prospects", () -> count(members(main, 2)) == 20);
        XRefreshView refresh = refresh(members(main, 2));
        // Releasing with a negative offset works as a pull-up here. The wait below shows this by
        // the list growing past 20.
        refresh.release(-1f);
        waitFor("the second page", () -> count(members(main, 2)) > 20);
        // Idling the main looper lets any late callbacks land. That makes 22 (20 plus a second
        // page of 2) the settled count, and a page appended twice would show as more.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, count(members(main, 2)));
        // A second pull-up with nothing left only shows the end toast, and the count stays at 22.
        refresh.release(-1f);
        waitFor("the end", () -> "已经没有更多的数据了".equals(lastToast()));
        assertEquals(22, count(members(main, 2)));

        // A search starts over from the first page: the found row replaces the 22 loaded rows
        // instead of being added to them. A row from the earlier pages being gone shows this.
        search(main, "孔悦");
        waitFor("the found member", () -> count(members(main, 2)) == 1);
        assertFalse(rows(members(main, 2)).contains("周婷"));
    }

    @Test
    public void memberDetailShowsEachStatusAndOpensEveryLink() {
        MainActivity main = memberTab();
        MemberDetailActivity formal = detail(main, 0, 0);
        // The detail shows the seeded day together with its time.
        assertEquals("注册时间：" + day(-200) + " 09:30:00", text(formal, R.id.tv_time_member));
        assertEquals("跟进人员：李明", text(formal, R.id.tv_follow_member));
        // Each link: its screen, the member id in the type that screen reads, name and type.
        Object[][] links = {
                {R.id.tv_followlog_memberdetail, FollowLogActivity.class, 101L, null, 2},
                {R.id.tv_sublog_memberdetail, SubLogActivity.class, 101L, null, null},
                {R.id.tv_follow_memberdetail, AddFollowActivity.class, 101L, "张伟", 2},
                {R.id.tv_insidelog_memberdetail, InSideLogActivity.class, "101", null, null},
                {R.id.tv_planlog_memberdetail, PlanLogActivity.class, "101", null, null},
                {R.id.tv_strengthlog_memberdetail, StrengthLogActivity.class, "101", null, null},
                {R.id.tv_financelog_memberdetail, FinanceLogActivity.class, "101", null, null},
                {R.id.tv_cardlog_memberdetail, MemberCardListActivity.class, "101", null, null},
                {R.id.tv_strength_memberdetail, AddStrengthActivity.class, "101", "张伟", null},
                {R.id.tv_plan_memberdetail, AddPlanActivity.class, "101", "张伟", null},
                {R.id.tv_replace_memberdetail, ReplaceSubActivity.class, "101", "张伟", "0"}};
        // Each entry holds the view id, the expected screen, memberId, memberName and type.
        // assertEquals compares Objects with equals, so Long 101 and String "101" differ, and the
        // table pins which type each screen receives.
        for (Object[] link : links) {
            Intent screen = started(formal, (Integer) link[0]);
            // Screens are compared by class name, taken from the intent's component.
            assertEquals(((Class<?>) link[1]).getName(), screen.getComponent().getClassName());
            assertEquals(link[2], screen.getExtras().get("memberId"));
            assertEquals(link[3], screen.getStringExtra("memberName"));
            // A null in the type column means no type extra, since Bundle.get returns null for an
            // absent key. ReplaceSubActivity gets the string "0", not an int.
            assertEquals(link[4], screen.getExtras().get("type"));
        }
        click(formal, R.id.iv_phone_memberdetail);
        // The detail's phone icon shows its call sheet through the same popup route as the list's
        // call icon.
        assertTrue(screenText(popup()).contains("呼叫人员：张伟\n13900000101"));

        // A prospect comes from the willMember path; plans, body tests, orders and cards are not his.
        MemberDetailActivity prospect = detail(main, 1, 0);
        assertEquals("陈静", text(prospect, R.id.tv_name_member));
        assertEquals("跟进人员：李明", text(prospect, R.id.tv_follow_member));
        // For a prospect, the plan log and card entries are hidden, while adding a plan stays
        // visible but disabled. So both isShown and isEnabled matter.
        assertFalse(prospect.findViewById(R.id.tv_planlog_memberdetail).isShown());
        assertFalse(prospect.findViewById(R.id.tv_cardlog_memberdetail).isShown());
        assertFalse(prospect.findViewById(R.id.tv_plan_memberdetail).isEnabled());
        assertTrue(prospect.findViewById(R.id.tv_follow_memberdetail).isEnabled());

        // A lost prospect can only be looked at.
        MemberDetailActivity lost = detail(main, 2, 0);
        assertEquals("杨帆", text(lost, R.id.tv_name_member));
        // For a lost prospect, follow-up and lesson replacement are disabled, but the follow-up
        // log is still shown.
        assertFalse(lost.findViewById(R.id.tv_follow_memberdetail).isEnabled());
        assertFalse(lost.findViewById(R.id.tv_replace_memberdetail).isEnabled());
        assertTrue(lost.findViewById(R.id.tv_followlog_memberdetail).isShown());
    }

    @Test
    public void followLogShowsTheFollowUpsPageByPage() {
        // The prospect at page 1 row 0 has memberId 103. Store.text compares as text, so the
        // filter matches a numeric or a string id alike.
        int follows = backend.store.where("follows", f -> Store.text(f, "memberId").equals("103")).size();
        ActivityController<FollowLogActivity> log = open(detail(memberTab(), 1, 0), R.id.tv_followlog_memberdetail,
                FollowLogActivity.class);
        // The follow-up log must page through 20 rows at a time until it holds every stored
        // follow-up.
        pages(log, R.id.lv_mycourse, R.id.xrv_mycourse, 20, follows);
        String first = rows(log.get().findViewById(R.id.lv_mycourse));
        // The newest follow-up comes first, laid out as date, time, operator, method, status, next
        // date, content and feedback, one per line.
        assertTrue(first, first.startsWith(day(0) + "\n10:30:00\n操作人员：李明\n跟进方式：电话\n跟进状态：已邀约\n下次跟进时间："
                + day(3) + " 10:00:00\n跟进内容：电话沟通，约本周到店体验\n会员反馈：本周六下午有空\n"));
    }

    @Test
    public void inShopLogShowsTotalMinutesVisitsAndEntries() {
        // a visit still in progress: listed and counted, no minutes yet
        JsonObject now = new JsonObject();
        // Member 101 is the formal member at page 0 row 0, whose detail is opened below.
        now.addProperty("memberId", 101);
        now.addProperty("intoShopTime", day(0) + " 08:00:00");
        // An empty leave time marks the visit as still open.
        now.addProperty("goShopTime", "");
        backend.store.insert("intoShopLogs", now);
        ActivityController<InSideLogActivity> log = open(detail(memberTab(), 0, 0), R.id.tv_insidelog_memberdetail,
                InSideLogActivity.class);
        // The expected total of 26 includes the visit inserted above.
        pages(log, R.id.lv_choosecourse, R.id.xrv_choosecourse, 20, 26);
        InSideLogActivity activity = log.get();
        assertEquals("26", text(activity, R.id.tv_inshoptime_inside));
        assertEquals("2470分钟", text(activity, R.id.tv_totalhour_inside));
        String visits = rows(activity.findViewById(R.id.lv_choosecourse));
        // Visits run newest first. The open visit has only an entry line, while each finished
        // visit has an entry line and an exit line.
        assertTrue(visits.startsWith("入场  " + day(0) + " 08:00:00\n入场  " + day(-1) + " 18:20:00\n出场  " + day(-1) + " 19:30:00\n入场  " + day(-3)));
        // The oldest seeded visit, 49 days back, closes the list after the second page loads.
        assertTrue(visits.endsWith("入场  " + day(-49) + " 18:00:00\n出场  " + day(-49) + " 19:30:00\n"));
    }

    @Test
    public void financeLogShowsTheSumsAndTheOrdersPageByPage() {
        // Only member 101's paid orders, those with status 1, count toward the sums and rows.
        List<JsonObject> paid = backend.store.where("orders",
                o -> Store.text(o, "memberId").equals("101") && Store.number(o, "status") == 1);
        double all = 0;
        double cards = 0;
        for (JsonObject order : paid) {
            all += Store.number(order, "price");
            // Orders of type 0 are card orders. Everything else makes up the "other" sum, checked
            // below as all minus cards.
            cards += Store.number(order, "type") == 0 ? Store.number(order, "price") : 0;
        }
        MemberDetailActivity formal = detail(memberTab(), 0, 0);
        ActivityController<FinanceLogActivity> log = open(formal, R.id.tv_financelog_memberdetail, FinanceLogActivity.class);
        pages(log, R.id.lv_mycourse, R.id.xrv_mycourse, 20, paid.size());
        FinanceLogActivity activity = log.get();
        // "%.2f" matches the screen's two decimals, so 3000 is shown as "3000.00".
        assertEquals(String.format("%.2f", all), text(activity, R.id.tv_total_finance));
        assertEquals(String.format("%.2f", cards), text(activity, R.id.tv_card_finance));
        assertEquals(String.format("%.2f", all - cards), text(activity, R.id.tv_other_finance));
        String orders = rows(activity.findViewById(R.id.lv_mycourse));
        // A course order row lists its kind, time, number, shop, course name, quantity, course
        // type, payment method and price.
        assertTrue(orders, orders.contains("私教课\n" + day(0) + " 09:00\n801\n阳光健身中心\n课程名称：增肌私教课 10节\n×1\n"
                + "课程类型：私教课\n支付方式：现金\n¥3000.00"));
        // A card order row shows the card name and card type in place of the course fields.
        assertTrue(orders, orders.contains("卡名称：年卡\n×1\n卡类型：期限卡"));
    }
}
