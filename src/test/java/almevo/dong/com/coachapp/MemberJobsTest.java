package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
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

    /** The list page of the member tab at this index. */
    private static Fragment page(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_member + ":" + index);
    }

    private static ListView list(MainActivity main, int index) {
        return page(main, index).getView().findViewById(R.id.lv_member);
    }

    /** What the rows of a list show. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.append(screenText(adapter.getView(i, null, list)));
        }
        return out.toString();
    }

    static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static void selectTab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tab_member)).getTabAt(index).select();
        waitFor("page " + index, () -> page(main, index) != null && page(main, index).getView() != null);
    }

    private static void search(MainActivity main, String keyword) {
        EditText search = main.findViewById(R.id.et_search_memebr);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static MainActivity memberTab() {
        MainActivity main = logIn();
        main.findViewById(R.id.tv_member_main).performClick();
        waitFor("the formal members", () -> page(main, 0) != null && rows(list(main, 0)).contains("张伟"));
        return main;
    }

    /** The detail of the member in the given row of a member list tab. */
    static MemberDetailActivity detail(MainActivity main, int tab, int row) {
        selectTab(main, tab);
        waitFor("tab " + tab + "'s rows", () -> count(list(main, tab)) > row);
        ListView members = list(main, tab);
        members.performItemClick(members.getAdapter().getView(row, null, members), row, row);
        MemberDetailActivity detail = startNext(MemberDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_name_member).length() > 0);
        return detail;
    }

    /** Clicks a view of a screen and returns the intent it started. */
    static Intent started(Activity activity, int id) {
        click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a link and runs the screen it starts. */
    static <T extends Activity> ActivityController<T> open(Activity activity, int id, Class<T> type) {
        Intent intent = started(activity, id);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static int rowCount(Activity activity, int listId) {
        return count(activity.findViewById(listId));
    }

    /**
     * A paged log: the first page; pulling up adds the next page once; coming back to the screen
     * shows the first page again, from which pulling up goes on as before.
     */
    static void pages(ActivityController<? extends Activity> log, int listId, int refreshId, int first, int all) {
        Activity activity = log.get();
        XRefreshView refresh = activity.findViewById(refreshId);
        waitFor("the first page", () -> rowCount(activity, listId) == first);
        refresh.release(-1f);
        waitFor("the next page", () -> rowCount(activity, listId) > first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, rowCount(activity, listId));
        log.pause().resume();
        waitFor("the first page again", () -> rowCount(activity, listId) == first);
        refresh.release(-1f);
        waitFor("the next page again", () -> rowCount(activity, listId) == all);
    }

    /** Waits until every request got its reply, and the app has handled it. */
    static void answered() {
        waitFor("the replies", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    @Test
    public void memberListsShowEachTabSearchCallAndOpenTheDetail() {
        MainActivity main = memberTab();
        assertEquals(3, count(list(main, 0)));
        assertTrue(rows(list(main, 0)).contains("注册时间："));

        // The search reaches every page, also those not shown yet; a search finding nobody keeps
        // the rows shown (page 3).
        search(main, "张");
        waitFor("the found members", () -> count(list(main, 0)) == 1 && count(list(main, 1)) == 1);
        assertTrue(rows(list(main, 1)).contains("张弛"));
        selectTab(main, 3);
        waitFor("the later pages' search", () -> rows(list(main, 2)).contains("张弛") && count(list(main, 2)) == 1);
        answered();
        assertEquals(1, count(list(main, 3)));
        // Page 3's rows open no detail.
        ListView away = list(main, 3);
        away.performItemClick(away.getAdapter().getView(0, null, away), 0, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        search(main, "");
        waitFor("every member again", () -> count(list(main, 2)) == 20 && count(list(main, 1)) == 20);
        assertTrue(rows(list(main, 3)).contains("刘洋\n最近进店时间："));
        assertTrue(rows(list(main, 1)).contains("陈静\n最近跟进时间："));

        // The call sheet, then a row opens the member's detail with its tab as flag.
        selectTab(main, 0);
        waitFor("all formal members", () -> count(list(main, 0)) == 3);
        ListView formal = list(main, 0);
        View row = formal.getAdapter().getView(0, null, formal);
        row.findViewById(R.id.iv_call_member).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(screenText(sheet.getContentView()).contains("呼叫学员:张伟\n13900000101"));
        sheet.dismiss();
        formal.performItemClick(row, 0, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(101L, detail.getLongExtra("memberId", 0));
        assertEquals("0", detail.getStringExtra("flag"));
        assertEquals(2, detail.getIntExtra("type", 0));
        MemberDetailActivity activity = startNext(MemberDetailActivity.class);
        waitFor("the detail", () -> text(activity, R.id.tv_name_member).equals("张伟"));
    }

    @Test
    public void memberListLoadsMorePagesOnceAndSearchesFromTheFirstPage() {
        MainActivity main = memberTab();
        selectTab(main, 2);
        waitFor("the lost prospects", () -> count(list(main, 2)) == 20);
        XRefreshView refresh = page(main, 2).getView().findViewById(R.id.xrv_member);
        refresh.release(-1f);
        waitFor("the second page", () -> count(list(main, 2)) > 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, count(list(main, 2)));
        refresh.release(-1f);
        waitFor("the end", () -> "已经没有更多的数据了".equals(lastToast()));
        assertEquals(22, count(list(main, 2)));

        search(main, "孔悦");
        waitFor("the found member", () -> count(list(main, 2)) == 1);
        assertFalse(rows(list(main, 2)).contains("周婷"));
    }

    @Test
    public void memberDetailShowsEachStatusAndOpensEveryLink() {
        MainActivity main = memberTab();
        MemberDetailActivity formal = detail(main, 0, 0);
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
        for (Object[] link : links) {
            Intent screen = started(formal, (Integer) link[0]);
            assertEquals(((Class<?>) link[1]).getName(), screen.getComponent().getClassName());
            assertEquals(link[2], screen.getExtras().get("memberId"));
            assertEquals(link[3], screen.getStringExtra("memberName"));
            assertEquals(link[4], screen.getExtras().get("type"));
        }
        click(formal, R.id.iv_phone_memberdetail);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(screenText(sheet.getContentView()).contains("呼叫人员：张伟\n13900000101"));

        // A prospect comes from the willMember path; plans, body tests, orders and cards are not his.
        MemberDetailActivity prospect = detail(main, 1, 0);
        assertEquals("陈静", text(prospect, R.id.tv_name_member));
        assertEquals("跟进人员：李明", text(prospect, R.id.tv_follow_member));
        assertFalse(prospect.findViewById(R.id.tv_planlog_memberdetail).isShown());
        assertFalse(prospect.findViewById(R.id.tv_cardlog_memberdetail).isShown());
        assertFalse(prospect.findViewById(R.id.tv_plan_memberdetail).isEnabled());
        assertTrue(prospect.findViewById(R.id.tv_follow_memberdetail).isEnabled());

        // A lost prospect can only be looked at.
        MemberDetailActivity lost = detail(main, 2, 0);
        assertEquals("杨帆", text(lost, R.id.tv_name_member));
        assertFalse(lost.findViewById(R.id.tv_follow_memberdetail).isEnabled());
        assertFalse(lost.findViewById(R.id.tv_replace_memberdetail).isEnabled());
        assertTrue(lost.findViewById(R.id.tv_followlog_memberdetail).isShown());
    }

    @Test
    public void followLogShowsTheFollowUpsPageByPage() {
        int follows = backend.store.where("follows", f -> Store.text(f, "memberId").equals("103")).size();
        ActivityController<FollowLogActivity> log = open(detail(memberTab(), 1, 0), R.id.tv_followlog_memberdetail,
                FollowLogActivity.class);
        pages(log, R.id.lv_mycourse, R.id.xrv_mycourse, 20, follows);
        String first = rows(log.get().findViewById(R.id.lv_mycourse));
        assertTrue(first, first.startsWith(day(0) + "\n10:30:00\n操作人员：李明\n跟进方式：电话\n跟进状态：已邀约\n下次跟进时间："
                + day(3) + " 10:00:00\n跟进内容：电话沟通，约本周到店体验\n会员反馈：本周六下午有空\n"));
    }

    @Test
    public void inShopLogShowsTotalMinutesVisitsAndEntries() {
        ActivityController<InSideLogActivity> log = open(detail(memberTab(), 0, 0), R.id.tv_insidelog_memberdetail,
                InSideLogActivity.class);
        pages(log, R.id.lv_choosecourse, R.id.xrv_choosecourse, 20, 25);
        InSideLogActivity activity = log.get();
        assertEquals("25", text(activity, R.id.tv_inshoptime_inside));
        assertEquals("2470分钟", text(activity, R.id.tv_totalhour_inside));
        String visits = rows(activity.findViewById(R.id.lv_choosecourse));
        assertTrue(visits.startsWith("入场  " + day(-1) + " 18:20:00\n出场  " + day(-1) + " 19:30:00\n入场  " + day(-3)));
        assertTrue(visits.endsWith("入场  " + day(-49) + " 18:00:00\n出场  " + day(-49) + " 19:30:00\n"));
    }

    @Test
    public void financeLogShowsTheSumsAndTheOrdersPageByPage() {
        List<JsonObject> paid = backend.store.where("orders",
                o -> Store.text(o, "memberId").equals("101") && Store.number(o, "status") == 1);
        double all = 0;
        double cards = 0;
        for (JsonObject order : paid) {
            all += Store.number(order, "price");
            cards += Store.number(order, "type") == 0 ? Store.number(order, "price") : 0;
        }
        MemberDetailActivity formal = detail(memberTab(), 0, 0);
        ActivityController<FinanceLogActivity> log = open(formal, R.id.tv_financelog_memberdetail, FinanceLogActivity.class);
        pages(log, R.id.lv_mycourse, R.id.xrv_mycourse, 20, paid.size());
        FinanceLogActivity activity = log.get();
        assertEquals(String.format("%.2f", all), text(activity, R.id.tv_total_finance));
        assertEquals(String.format("%.2f", cards), text(activity, R.id.tv_card_finance));
        assertEquals(String.format("%.2f", all - cards), text(activity, R.id.tv_other_finance));
        String orders = rows(activity.findViewById(R.id.lv_mycourse));
        assertTrue(orders, orders.contains("私教课\n" + day(0) + " 09:00\n801\n阳光健身中心\n课程名称：增肌私教课 10节\n×1\n"
                + "课程类型：私教课\n支付方式：现金\n¥3000.00"));
        assertTrue(orders, orders.contains("卡名称：年卡\n×1\n卡类型：期限卡"));
    }
}
