/*
 * Drives the home tab: the dashboard figures, the sales screen with its filters, pies and paged
 * all-orders list, the follow-up form, and the add-member form with its member and coach choosers.
 * Expected figures are recomputed from backend.store by sold, money, day and classes, so they hold
 * wherever the fixture's dates fall relative to today. Form tests fill fields through pick for
 * wheel dialogs and type for text. They then check the screen's enabled state, its toasts and the
 * row the app wrote to the store.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.ui.home.AddFollowActivity;
import almevo.dong.com.coachapp.ui.home.AddMemberActivity;
import almevo.dong.com.coachapp.ui.home.AllOrderActivity;
import almevo.dong.com.coachapp.ui.home.BuyCoachActivity;
import almevo.dong.com.coachapp.ui.home.ChooseCoachActivity;
import almevo.dong.com.coachapp.ui.home.ChooseMemberActivity;
import almevo.dong.com.coachapp.ui.home.MyAchievementActivity;
import almevo.dong.com.coachapp.ui.member.MemberDetailActivity;
import coachbackend.Store;

/**
 * The home tab's jobs: the dashboard, my sales with all orders, adding a follow-up and adding a
 * prospective member.
 */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void dashboardShowsSalesAndCounters() {
        // signImg is set before login, so the coach image the app saves in SharedPreferencesHelper
        // must be this path.
        backend.store.get("coaches", 1).addProperty("signImg", "images/liming.png");
        MainActivity main = home();
        assertEquals("13800000001", text(main, R.id.tv_mycenter_phone));
        assertEquals("images/liming.png", SharedPreferencesHelper.getInstance().getCoachImg());
        // Today's figure is the sum of prices of coach 1's paid orders created today, with two
        // decimals. The order count shows as a plain integer.
        assertEquals(money(sold(LocalDate.now())), text(main, R.id.tv_today_achievement));
        assertEquals("" + sold(LocalDate.now()).size(), text(main, R.id.tv_today_ordernum));
        // with(DayOfWeek.MONDAY) stays within the current Monday-to-Sunday week, so on a Sunday it
        // goes back six days.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        assertEquals("本周业绩(元):", text(main, R.id.tv_money_title));
        assertEquals(money(sold(monday)), text(main, R.id.tv_week_achievement));
        // The month button switches the title and the count to orders since the first of the
        // month.
        main.findViewById(R.id.rb_month_home).performClick();
        assertEquals("本月订单(个):", text(main, R.id.tv_num_title));
        assertEquals("" + sold(LocalDate.now().withDayOfMonth(1)).size(), text(main, R.id.tv_week_ordernum));

        // The group counter counts type 1 arrangements of today. After tip_text2 switches the
        // counters to this week, the coach counter counts type 3 arrangements from Monday to
        // Sunday inclusive.
        assertEquals("" + classes(1, LocalDate.now(), LocalDate.now()), text(main, R.id.tv_group_home));
        click(main, R.id.tv_type_home);
        click(popup(), R.id.tip_text2);
        assertEquals("本周", text(main, R.id.tv_type_home));
        assertEquals("" + classes(3, monday, monday.plusDays(6)), text(main, R.id.tv_coach_home));
        // Follow-ups are counted from rows of coach 1 whose date falls in the same week.
        assertEquals("" + backend.store.where("follows", f -> Store.text(f, "coachId").equals("1")
                && !day(f).isBefore(monday) && !day(f).isAfter(monday.plusDays(6))).size(), text(main, R.id.tv_follow_people));
        // a reload shows today's counters again, and the label says so
        refresh(main.findViewById(R.id.tv_type_home)).release(1f);
        answered();
        assertEquals("今日", text(main, R.id.tv_type_home));
        // After the reload the coach counter is back to today's type 3 arrangements.
        assertEquals("" + classes(3, LocalDate.now(), LocalDate.now()), text(main, R.id.tv_coach_home));
    }

    @Test
    public void mySalesFilterByDateAndTypeWithTotalsPiesAndList() {
        MyAchievementActivity sales = mySales(home());
        // LocalDate.MIN sets no lower bound, so this is every paid order of coach 1.
        List<JsonObject> all = sold(LocalDate.MIN);
        assertEquals(money(all), text(sales, R.id.tv_today_achievement));
        assertEquals("" + all.size(), text(sales, R.id.tv_today_ordernum));
        ListView orders = sales.findViewById(R.id.nslv_myachievement);
        assertEquals(all.size(), orders.getAdapter().getCount());
        // every kind has sales: each slice of the second pie shows its share of the whole
        float sum = Float.parseFloat(money(all));
        float renew = Float.parseFloat(text(sales, R.id.tv_recharge_myachievement));
        List<String> drawn = drawnTexts(sales.findViewById(R.id.csv_report));
        assertTrue(drawn.toString(), drawn.contains("卡充值业绩 " + String.format("%.2f", renew / sum * 100) + "%"));

        // Row 5 of the date tab is compared with orders of the last six months, which must be
        // fewer than all of them.
        filter(sales, 0, 5);
        List<JsonObject> halfYear = sold(LocalDate.now().minusMonths(6));
        waitFor("half a year", () -> text(sales, R.id.tv_today_ordernum).equals("" + halfYear.size()));
        assertEquals(money(halfYear), text(sales, R.id.tv_today_achievement));
        assertTrue(halfYear.size() < all.size());

        // Row 2 of the type tab keeps renewals only. The course figure becomes 0.00, the total
        // equals the renewal figure and the second pie shows a single 100.00% slice.
        filter(sales, 1, 2);
        waitFor("the renewals", () -> text(sales, R.id.tv_course_myachievement).equals("0.00"));
        String renewals = text(sales, R.id.tv_recharge_myachievement);
        assertEquals(renewals, text(sales, R.id.tv_today_achievement));
        assertTrue(drawnTexts(sales.findViewById(R.id.csv_report)).contains("卡充值业绩 100.00%"));
        View pie = sales.findViewById(R.id.apv_myachievement);
        // Laid out at 600 by 600, the pie is centred at (300, 300). The touch sits 180 pixels out
        // at -88 degrees, just short of straight up because y grows downward, so it lands in the
        // only slice and fills desc1.
        pie.layout(0, 0, 600, 600);
        double top = Math.toRadians(-88);
        pie.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                (float) (300 + 180 * Math.cos(top)), (float) (300 + 180 * Math.sin(top)), 0));
        assertEquals("卡充值业绩\n100.0%\n" + renewals + "元", text(sales, R.id.desc1));

        // no renewal today: no orders are listed
        filter(sales, 0, 1);
        waitFor("no renewal today", () -> text(sales, R.id.tv_today_ordernum).equals("0"));
        assertEquals(0, orders.getAdapter().getCount());
        // pull to refresh shows a renewal sold meanwhile
        JsonObject sale = new JsonObject();
        sale.addProperty("salesmanId", 1);
        sale.addProperty("status", 1);
        sale.addProperty("type", 0);
        sale.addProperty("renew", true);
        sale.addProperty("price", 10.0);
        sale.addProperty("createDate", LocalDate.now() + " 08:00:00");
        backend.store.insert("orders", sale);
        ((XRefreshView) sales.findViewById(R.id.xrv_home)).release(1f);
        waitFor("the refresh", () -> text(sales, R.id.tv_recharge_myachievement).equals("10.00"));
        assertEquals(1, orders.getAdapter().getCount());
    }

    @Test
    public void allOrdersLoadPageByPage() {
        MyAchievementActivity sales = mySales(home());
        click(sales, R.id.tv_all_myachievement);
        AllOrderActivity orders = startNext(AllOrderActivity.class);
        ListView list = orders.findViewById(R.id.lv_allorder);
        List<JsonObject> all = sold(LocalDate.MIN);
        waitFor("the first page", () -> list.getAdapter().getCount() == 20);
        // sold() sorts newest first by createDate, so all.get(0) is the order shown in row 0.
        JsonObject newest = all.get(0);
        // Once the row's first line is dropped, the row must read the order's day, then a plus
        // sign and the price with two decimals.
        assertEquals(newest.get("createDate").getAsString().substring(0, 10) + "\n+"
                + String.format("%.2f", Store.number(newest, "price")), screenText(row(list, 0))
                .replaceFirst("^.*\n", "").trim());
        XRefreshView refresh = orders.findViewById(R.id.xrv_allorder);
        refresh.release(-1f);
        // A single load-more must complete the list, so this expects the fixture's orders to fit
        // in two pages of 20.
        waitFor("the second page", () -> list.getAdapter().getCount() == all.size());
        refresh.release(-1f);
        waitFor("the end", () -> "已经没有更多的数据了".equals(lastToast()));
        // A pull-down refresh resets to the first page only.
        refresh.release(1f);
        waitFor("the first page again", () -> list.getAdapter().getCount() == 20);
    }

    @Test
    public void followUpFromTheHomeTileIsStoredForTheMember() {
        MainActivity main = home();
        click(main, R.id.rl_myclass_home);
        AddFollowActivity follow = startNext(AddFollowActivity.class);
        click(follow, R.id.rl_member_coachsub);
        choose(follow, ChooseMemberActivity.class, R.id.lv_choosemember, "陈静", R.id.rl_root_member, R.id.tv_ok_member);
        assertEquals("陈静", text(follow, R.id.tv_name_follow));
        // Each stored code is the chosen wheel row plus one. Goal row 2 becomes followObjective 3,
        // method row 1 becomes followType 2, status row 3 becomes followStatus 4 and attitude row
        // 0 becomes memberStatus 1, as the assertion on the stored row shows.
        pick(follow, R.id.rl_goal_follow, 2, R.id.tv_ok_customerfrom);
        pick(follow, R.id.rl_method_follow, 1, R.id.tv_ok_customerfrom);
        pick(follow, R.id.rl_status_follow, 3, R.id.tv_ok_customerfrom);
        pick(follow, R.id.rl_attitude_follow, 0, R.id.tv_ok_customerfrom);
        type(follow, R.id.et_content_follow, "邀约周六体验课");
        type(follow, R.id.et_memberFeedback_follow, "周六有空");
        // Contact row 0 reads 是 and is stored as isContinue 1.
        pick(follow, R.id.rl_contact_follow, 0, R.id.tv_ok_customerfrom);
        assertEquals("是", text(follow, R.id.tv_contact_follow));
        // With continued contact chosen, a next follow-up time is required, so OK stays disabled
        // until it is picked.
        assertFalse(follow.findViewById(R.id.tv_ok_follow).isEnabled());
        // the next follow-up time, chosen last, completes the form
        pick(follow, R.id.rl_next_follow, -1, R.id.tv_ok_card);
        assertTrue(follow.findViewById(R.id.tv_ok_follow).isEnabled());
        click(follow, R.id.tv_ok_follow);
        waitFor("the follow-up", follow::isFinishing);
        assertEquals("添加成功！", lastToast());

        List<JsonObject> stored = backend.store.where("follows", f -> Store.text(f, "content").equals("邀约周六体验课"));
        assertEquals(1, stored.size());
        JsonObject f = stored.get(0);
        assertEquals("103 1 3 2 4 1 1 周六有空", Store.text(f, "memberId") + " " + Store.text(f, "coachId") + " "
                + Store.text(f, "followObjective") + " " + Store.text(f, "followType") + " " + Store.text(f, "followStatus")
                + " " + Store.text(f, "memberStatus") + " " + Store.text(f, "isContinue") + " " + Store.text(f, "memberFeedback"));
        // The stored nextTime is exactly the text the form shows.
        assertEquals(text(follow, R.id.tv_next_follow), Store.text(f, "nextTime"));
        // Saving also copies the follow-up's createDate onto the member as latelyFollowTime.
        assertEquals(Store.text(f, "createDate"), Store.text(backend.store.get("members", 103), "latelyFollowTime"));
    }

    @Test
    public void followUpChecksTheMemberAndTheFormAndComesFromTheMemberDetail() {
        MainActivity main = home();
        click(main, R.id.rl_myclass_home);
        AddFollowActivity follow = startNext(AddFollowActivity.class);
        // The member is checked before any other field, so an empty form gives the choose-member
        // toast.
        click(follow, R.id.tv_ok_follow);
        assertEquals("请选择会员", lastToast());
        pick(follow, R.id.rl_goal_follow, 0, R.id.tv_ok_customerfrom);
        pick(follow, R.id.rl_method_follow, 0, R.id.tv_ok_customerfrom);
        pick(follow, R.id.rl_status_follow, 0, R.id.tv_ok_customerfrom);
        pick(follow, R.id.rl_attitude_follow, 0, R.id.tv_ok_customerfrom);
        type(follow, R.id.et_content_follow, "电话回访");
        type(follow, R.id.et_memberFeedback_follow, "再考虑");
        pick(follow, R.id.rl_contact_follow, 1, R.id.tv_ok_customerfrom);
        // Contact row 1 hides the next follow-up row, so the form can be completed without a time.
        assertEquals(View.GONE, follow.findViewById(R.id.rl_next_follow).getVisibility());
        // the member chooser: search, then the next page; the member, chosen last, completes the form
        click(follow, R.id.rl_member_coachsub);
        ChooseMemberActivity chooser = startNext(ChooseMemberActivity.class);
        ListView members = chooser.findViewById(R.id.lv_choosemember);
        // The chooser lists shop 1's members assigned to coach 1. It shows at most 20 rows at
        // first and at most 40 after one load-more.
        int total = backend.store.where("members", m -> Store.text(m, "shopId").equals("1")
                && Store.text(m, "stCoachId").equals("1")).size();
        waitFor("the members", () -> members.getAdapter().getCount() == Math.min(20, total));
        assertEquals("当前列表总计" + total + "人", text(chooser, R.id.tv_total_member));
        ((XRefreshView) chooser.findViewById(R.id.xrv_choosemember)).release(-1f);
        waitFor("the next page", () -> members.getAdapter().getCount() == Math.min(40, total));
        // a search finding nobody shows nobody
        search(chooser, "无此人");
        waitFor("nobody", () -> text(chooser, R.id.tv_total_member).equals("当前列表总计0人"));
        assertEquals(0, members.getAdapter().getCount());
        search(chooser, "刘洋");
        waitFor("the found member", () -> members.getAdapter().getCount() == 1);
        chooseFirst(follow, chooser);
        assertTrue(follow.findViewById(R.id.tv_ok_follow).isEnabled());
        click(follow, R.id.tv_ok_follow);
        waitFor("the follow-up", follow::isFinishing);
        JsonObject f = backend.store.where("follows", x -> Store.text(x, "content").equals("电话回访")).get(0);
        // Member 102 is stored with memberType 2 and an empty nextTime, which is why the expected
        // string ends in a space.
        assertEquals("102 2 ", Store.text(f, "memberId") + " " + Store.text(f, "memberType") + " " + Store.text(f, "nextTime"));

        // from a member's detail the member is given
        main.findViewById(R.id.tv_member_main).performClick();
        // From the members tab, the first member's detail opens a follow-up form with that member
        // already chosen.
        MemberDetailActivity detail = detail(main, 0, 0);
        waitFor("the detail", () -> text(detail, R.id.tv_name_member).equals("张伟"));
        click(detail, R.id.tv_follow_memberdetail);
        AddFollowActivity known = startNext(AddFollowActivity.class);
        assertEquals("张伟", text(known, R.id.tv_name_follow));
        click(known, R.id.tv_ok_follow);
        // With the member given, the first missing field reported is the follow-up goal.
        assertEquals("请选择跟进目的", lastToast());
    }

    @Test
    public void prospectiveMemberIsAddedWithTheChosenCoach() {
        MainActivity main = home();
        click(main, R.id.rl_buyclass_home);
        AddMemberActivity add = startNext(AddMemberActivity.class);
        type(add, R.id.et_name_addmember, "孙悦");
        type(add, R.id.et_mobile_addmember, "13900000999");
        click(add, R.id.tv_follow_addmember);
        ChooseCoachActivity coaches = startNext(ChooseCoachActivity.class);
        AdapterView<?> grid = coaches.findViewById(R.id.gv_choosecoach);
        waitFor("the coaches", () -> grid.getAdapter().getCount() == 3);
        // 确定 waits for a pick, and a search drops the pick
        assertFalse(coaches.findViewById(R.id.tv_ok_coach).isEnabled());
        // The third coach is picked, then a search for 王 with a refresh must drop that pick, so 确定
        // is disabled again.
        click(row(grid, 2), R.id.rl_root_member);
        type(coaches, R.id.et_search_memebr, "王");
        ((XRefreshView) coaches.findViewById(R.id.xrv_choosecoach)).release(1f);
        waitFor("the found coach", () -> grid.getAdapter().getCount() == 1);
        assertFalse(coaches.findViewById(R.id.tv_ok_coach).isEnabled());
        chooseFirst(add, coaches);
        assertEquals("王芳", text(add, R.id.tv_follow_addmember));
        // The add screen's own OK button has the same id. It stays disabled until a source is
        // picked, even with a name, mobile and coach filled in.
        assertFalse(add.findViewById(R.id.tv_ok_coach).isEnabled());
        pick(add, R.id.tv_method_addmember, 10, R.id.tv_ok_customerfrom);
        assertTrue(add.findViewById(R.id.tv_ok_coach).isEnabled());
        click(add, R.id.rb_women_addmember);
        pick(add, R.id.tv_birthday_addmember, 90, R.id.tv_ok_card);
        // The women radio is stored as gender 2, the chosen coach as stCoachId 2 and the login's
        // shop as shopId 1.
        click(add, R.id.tv_ok_coach);
        waitFor("the new member", add::isFinishing);
        assertEquals("添加成功！", lastToast());
        JsonObject m = backend.store.where("members", x -> Store.text(x, "mobile").equals("13900000999")).get(0);
        assertEquals("孙悦 1 2 2 0 1", Store.text(m, "full_name") + " " + Store.text(m, "type") + " "
                + Store.text(m, "stCoachId") + " " + Store.text(m, "gender") + " " + Store.text(m, "comefrom") + " " + Store.text(m, "shopId"));
        assertTrue(Store.text(m, "birthday").startsWith("1990-"));
    }

    @Test
    public void coachAndSalespersonSearchesThatFindNobodyShowNoRows() {
        MainActivity main = home();
        AddMemberActivity add = openTile(main, R.id.rl_buyclass_home, AddMemberActivity.class);
        click(add, R.id.tv_follow_addmember);
        // The same chooser serves both the add-member coach field and the buy-coach salesperson
        // field, and each time the picked coach's name lands in the caller's field.
        findNobodyThenZhao(add);
        assertEquals("赵强", text(add, R.id.tv_follow_addmember));
        BuyCoachActivity buy = openTile(main, R.id.rl_classlog_home, BuyCoachActivity.class);
        tap(buy.findViewById(R.id.rl_sale_buycoach));
        findNobodyThenZhao(buy);
        assertEquals("赵强", text(buy, R.id.tv_sale_buycoach));
    }

    @Test
    public void prospectiveMemberNeedsANameAndANewMobile() {
        MainActivity main = home();
        click(main, R.id.rl_buyclass_home);
        AddMemberActivity add = startNext(AddMemberActivity.class);
        // The name is checked first, so an empty form gives the fill-in-name toast.
        click(add, R.id.tv_ok_coach);
        assertEquals("请填写姓名", lastToast());
        type(add, R.id.et_name_addmember, "张伟");
        // This mobile already belongs to a member, so the backend refuses the new one.
        type(add, R.id.et_mobile_addmember, "13900000101");
        click(add, R.id.tv_follow_addmember);
        choose(add, ChooseCoachActivity.class, R.id.gv_choosecoach, "李明", R.id.rl_root_member, R.id.tv_ok_coach);
        pick(add, R.id.tv_method_addmember, 0, R.id.tv_ok_customerfrom);
        int before = backend.store.all("members").size();
        // performClick is used so the button can be seen disabled while the request is pending.
        // The refusal enables it again, leaves the screen open and adds no member.
        add.findViewById(R.id.tv_ok_coach).performClick();
        assertFalse(add.findViewById(R.id.tv_ok_coach).isEnabled());
        waitFor("the refusal", () -> add.findViewById(R.id.tv_ok_coach).isEnabled());
        assertFalse(add.isFinishing());
        assertEquals(before, backend.store.all("members").size());
    }

    // ---- helpers ----

    /** Logs in and waits for the home tab's figures. */
    private static MainActivity home() {
        MainActivity main = logIn();
        // Login completes asynchronously, so this waits until the coach name, the week's sales and
        // the stored coach id 1 are all present.
        waitFor("the dashboard", () -> text(main, R.id.tv_mycenter_name).equals("李明")
                && !text(main, R.id.tv_week_achievement).isEmpty() && SharedPreferencesHelper.getInstance().getCoachId() == 1);
        return main;
    }

    private static MyAchievementActivity mySales(MainActivity main) {
        click(main, R.id.rl_myachievement);
        MyAchievementActivity sales = startNext(MyAchievementActivity.class);
        waitFor("the sales", () -> !text(sales, R.id.tv_today_achievement).isEmpty());
        return sales;
    }

    /** The paid orders coach 1 sold from the given day on, newest first. */
    private static List<JsonObject> sold(LocalDate from) {
        // IDs are compared as text, and status 1 marks a paid order. Sorting compares createDate
        // strings in descending order, which puts the newest first because the dates are written
        // as yyyy-MM-dd HH:mm:ss.
        List<JsonObject> orders = backend.store.where("orders", o -> Store.text(o, "salesmanId").equals("1")
                && Store.number(o, "status") == 1 && !day(o).isBefore(from));
        orders.sort((a, b) -> Store.text(b, "createDate").compareTo(Store.text(a, "createDate")));
        return orders;
    }

    private static String money(List<JsonObject> orders) {
        // Prices are summed as doubles and formatted with two decimals, so an empty list gives
        // 0.00.
        double sum = 0;
        for (JsonObject o : orders) {
            sum += Store.number(o, "price");
        }
        return String.format("%.2f", sum);
    }

    private static LocalDate day(JsonObject row) {
        // Orders carry createDate while other rows fall back to date. Only the first ten
        // characters, the yyyy-MM-dd part, are parsed.
        String date = Store.text(row, row.has("createDate") ? "createDate" : "date");
        return LocalDate.parse(date.substring(0, 10));
    }

    private static int classes(int type, LocalDate from, LocalDate to) {
        // Both ends of the range are inclusive, and only arrangements of coach 1 with the given
        // type count.
        Predicate<JsonObject> test = a -> Store.text(a, "coach_id").equals("1") && Store.number(a, "type") == type
                && !day(a).isBefore(from) && !day(a).isAfter(to);
        return backend.store.where("arrangements", test).size();
    }

    /** Opens the sales screen's filter tab (0 date, 1 type) and picks a row. */
    private static void filter(MyAchievementActivity sales, int tab, int row) {
        ViewGroup menu = sales.findViewById(R.id.dropDownMenu);
        // The menu's first child holds the tab headers in order, and the tab-th ListView under the
        // menu is that tab's option list.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        tabs.getChildAt(tab).performClick();
        ListView list = all(menu, ListView.class).get(tab);
        assertTrue(list.isShown());
        list.performItemClick(row(list, row), row, row);
        // Picking a row must also write that option's text onto the tab header.
        assertEquals(list.getAdapter().getItem(row), ((TextView) tabs.getChildAt(tab)).getText().toString());
    }

    /** Opens a picker, chooses the row of its first wheel (-1: keeps it) and confirms with the layout's OK. */
    private static void pick(Activity activity, int openerId, int row, int okId) {
        click(activity, openerId);
        // The latest dialog is the one the opener just showed, and its first WheelView is the one
        // the row applies to. okId differs by layout: tv_ok_customerfrom for option pickers and
        // tv_ok_card for date and time pickers.
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = all(dialog.getWindow().getDecorView(), WheelView.class).get(0);
        if (row >= 0) {
            wheel.performItemClick(row(wheel, row), row, row);
        }
        click(dialog.getWindow().getDecorView(), okId);
    }

    /** The texts a custom-drawn view writes on its canvas. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // The view is laid out at 800 by 800 so it has a size to draw in.
        view.layout(0, 0, 800, 800);
        // The anonymous Canvas records only calls to drawText with a String and two coordinates;
        // text drawn through other overloads is not captured.
        view.draw(new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** In the coach chooser the caller opened: a search for nobody empties the grid, one for 赵 hands back 赵强. */
    private static void findNobodyThenZhao(Activity caller) {
        ChooseCoachActivity chooser = startNext(ChooseCoachActivity.class);
        AdapterView<?> grid = chooser.findViewById(R.id.gv_choosecoach);
        // All three coaches are listed before the search starts.
        waitFor("the coaches", () -> count(grid) == 3);
        type(chooser, R.id.et_search_memebr, "无此人");
        refresh(grid).release(1f);
        waitFor("the empty answer", () -> text(chooser, R.id.tv_total_member).equals("当前列表总计0人"));
        assertEquals(0, count(grid));
        type(chooser, R.id.et_search_memebr, "赵");
        refresh(grid).release(1f);
        choose(caller, chooser, R.id.gv_choosecoach, "赵强", R.id.rl_root_member, R.id.tv_ok_coach);
    }

    /** Picks the only row of the chooser, confirms it and hands the result back to the caller. */
    private static void chooseFirst(Activity caller, Activity chooser) {
        // The member chooser uses its list and member OK button, and any other chooser is treated
        // as the coach chooser.
        AdapterView<?> list = chooser.findViewById(chooser instanceof ChooseMemberActivity ? R.id.lv_choosemember : R.id.gv_choosecoach);
        click(row(list, 0), R.id.rl_root_member);
        click(chooser, chooser instanceof ChooseMemberActivity ? R.id.tv_ok_member : R.id.tv_ok_coach);
        // The chooser's result code and intent are handed to the caller by hand, with the
        // chooser's own intent standing in for the request intent.
        shadowOf(caller).receiveResult(chooser.getIntent(),
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        waitFor("the choice", () -> true);
    }
}
