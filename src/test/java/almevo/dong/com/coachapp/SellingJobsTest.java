/*
 * Drives both home-screen sales end to end through the activities, then checks the orders and
 * cards the backend store holds afterwards. Each sale picks a member, a course and a salesman
 * through chooser activities, sets counts and a reduction, and confirms on ConfirmOrderActivity.
 * There the order already exists unpaid and is paid by cash, card or transfer. The third test
 * walks the same screens through every refusal first, in the order the confirm buttons report
 * them, before a payment goes through.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import almevo.dong.com.coachapp.ui.home.BuyCoachActivity;
import almevo.dong.com.coachapp.ui.home.BuySmallActivity;
import almevo.dong.com.coachapp.ui.home.BuySuccessActivity;
import almevo.dong.com.coachapp.ui.home.ChooseCoachActivity;
import almevo.dong.com.coachapp.ui.home.ChooseCourseActivity;
import almevo.dong.com.coachapp.ui.home.ChooseMemberActivity;
import almevo.dong.com.coachapp.ui.home.ConfirmOrderActivity;
import coachbackend.Store;

/**
 * Selling from the home tiles: a coach-course package (BuyCoachActivity) and a small-group course
 * (BuySmallActivity), each confirmed and paid on ConfirmOrderActivity, then BuySuccessActivity.
 */
public class SellingJobsTest extends AppTestBase {

    /** Types keys into a field as the keyboard does: its input type drops what it does not take. */
    private static void press(Activity activity, int id, String keys) {
        EditText field = activity.findViewById(id);
        // Appending one char at a time sends each key through the field's input filters and text
        // watchers separately, so a key the field rejects is dropped just as it would be from a
        // keyboard, instead of the whole string being judged at once.
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
    }

    @Test
    public void coachPackageIsSoldPaidInCashAndSoldAgain() {
        MainActivity main = logIn();
        // The rl_classlog_home tile opens BuyCoachActivity, not a log screen.
        BuyCoachActivity buy = openTile(main, R.id.rl_classlog_home, BuyCoachActivity.class);
        tap(buy.findViewById(R.id.rl_member_buycoach));
        choose(buy, ChooseMemberActivity.class, R.id.lv_choosemember, "张伟", R.id.rl_root_member, R.id.tv_ok_member);
        tap(buy.findViewById(R.id.rl_course_buycoach));
        choose(buy, ChooseCourseActivity.class, R.id.lv_choosecourse, "增肌私教课", R.id.rl_root_member, R.id.tv_ok_course);
        // The course's price arrives asynchronously after the chooser closes, so the totals can
        // only be checked once it shows.
        waitFor("the price", () -> text(buy, R.id.tv_price_buycoach).equals("300元/节"));
        // Choosing rb_point makes a coach selection required, which is why the coach list popup
        // follows.
        tap(buy.findViewById(R.id.rb_point_buycoach));
        tap(buy.findViewById(R.id.rl_coach_buycoach));
        ListView coaches = popup().findViewById(R.id.lv_coachlist);
        tap(row(coaches, position(coaches, "王芳")).findViewById(R.id.cb_choose_coach));
        tap(popup().findViewById(R.id.tv_ok_card));
        // Checking one row's box and confirming the popup leaves only a count in the field, not
        // the coach's name.
        assertEquals("已选1位", text(buy, R.id.tv_coach_buycoach));
        pickToday(buy.findViewById(R.id.rl_date_buycoach));
        tap(buy.findViewById(R.id.rl_sale_buycoach));
        choose(buy, ChooseCoachActivity.class, R.id.gv_choosecoach, "李明", R.id.rl_root_member, R.id.tv_ok_coach);
        type(buy, R.id.et_num_buycoach, "10");
        // 10 sessions are bought and 2 donated.
        type(buy, R.id.et_donate_buycoach, "2");
        // the reduction takes what its code reads: a "." typed first is not taken
        press(buy, R.id.et_reduce_buycoach, ".100");
        assertEquals("100", text(buy, R.id.et_reduce_buycoach));
        // Only bought sessions are priced: 10 × 300 = 3000, less the 100 reduction, gives 2900.00,
        // while the count shows 10 + 2 = 12.
        assertEquals("2900.00", text(buy, R.id.tv_total_buycoach));
        assertEquals("共12节", text(buy, R.id.tv_total_buycoach1));
        tap(buy.findViewById(R.id.tv_confirm_buycoach));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        assertEquals("增肌私教课 12节", text(confirm, R.id.tv_name_confirmorder));
        // The confirm screen shows the price before the reduction (3000) beside the amount due
        // (2900).
        assertEquals("¥ 3000.0", text(confirm, R.id.tv_total_buycoach));
        assertEquals("¥ 2900.0", text(confirm, R.id.tv_actual_buycoach));
        long orderId = Long.parseLong(text(confirm, R.id.tv_id_confirmorder));
        // The order is already stored with status 0 before any payment is chosen.
        assertEquals(0, (int) Store.number(backend.store.get("orders", orderId), "status"));
        tap(confirm.findViewById(R.id.rb_cash_confirmorder));
        tap(confirm.findViewById(R.id.tv_confirm_buycoach));
        BuySuccessActivity success = next(BuySuccessActivity.class);
        assertEquals("支付成功！", lastToast());
        // Paying finishes the confirm screen, so back from the success screen cannot reach it.
        assertTrue(confirm.isFinishing());

        JsonObject order = backend.store.get("orders", orderId);
        assertEquals(1, (int) Store.number(order, "status"));
        // A cash payment records payType 5, and the stored price is the reduced 2900.
        assertEquals(5, (int) Store.number(order, "payType"));
        assertEquals(2900, Store.number(order, "price"), 0.001);
        // remainNum counts the donated sessions too: 12, not 10.
        assertEquals(12, (int) Store.number(order, "remainNum"));
        assertEquals("1", Store.text(order, "salesmanId"));
        // Only the checked coach's id goes into coachIds, and the salesman picked as 李明 is stored
        // as "1".
        assertEquals("[2]", order.get("coachIds").toString());
        tap(success.findViewById(R.id.tv_ok_subsucess));
        // The success screen's OK returns to a new BuyCoachActivity for the next sale.
        next(BuyCoachActivity.class);
        assertTrue(success.isFinishing());
    }

    @Test
    public void smallGroupCourseIsSoldAndPaidByCardAtAChangedPrice() {
        BuySmallActivity buy = openTile(logIn(), R.id.rl_buysmall_home, BuySmallActivity.class);
        tap(buy.findViewById(R.id.rl_member_buysmall));
        choose(buy, ChooseMemberActivity.class, R.id.lv_choosemember, "张伟", R.id.rl_root_member, R.id.tv_ok_member);
        tap(buy.findViewById(R.id.rl_course_buysmall));
        choose(buy, ChooseCourseActivity.class, R.id.lv_choosecourse, "普拉提小班", R.id.rl_root_member, R.id.tv_ok_course);
        // The course fills in its session count asynchronously; 8 is that course's own count, not
        // a typed one.
        waitFor("the course", () -> text(buy, R.id.et_num_buysmall).equals("8"));
        assertEquals("3-6人", text(buy, R.id.tv_condition_smallbuy));
        // The 8 sessions come to 1200.00 before any reduction.
        assertEquals("1200.00", text(buy, R.id.tv_total_buysmall));
        // the reduction takes whole yuan, as its code reads it: the "." is not taken
        press(buy, R.id.et_reduce_buysmall, "20.0");
        assertEquals("200", text(buy, R.id.et_reduce_buysmall));
        // 1200 − 200 = 1000.00.
        assertEquals("1000.00", text(buy, R.id.tv_total_buysmall));
        tap(buy.findViewById(R.id.rl_sale_buysmall));
        choose(buy, ChooseCoachActivity.class, R.id.gv_choosecoach, "王芳", R.id.rl_root_member, R.id.tv_ok_coach);
        tap(buy.findViewById(R.id.tv_confirm_buysmall));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        assertEquals("普拉提小班 8节", text(confirm, R.id.tv_name_confirmorder));
        // Card payment can only be chosen after the member's cards have loaded; two are usable
        // here.
        waitFor("the cards", () -> text(confirm, R.id.tv_card_confirmorder).startsWith("会员卡\n2张可用"));
        tap(confirm.findViewById(R.id.rb_card_confirmorder));
        pick(popup().findViewById(R.id.lv_subtime), "金卡储值卡", R.id.rl_root_card);
        tap(popup().findViewById(R.id.tv_ok_card));
        // without a changed price, the price due shows: cancelled, or unchecked after a change
        tap(confirm.findViewById(R.id.cb_confirmorder));
        tap(popup().findViewById(R.id.tv_cancel_changeprice));
        // Cancelling the change-price dialog leaves the due amount of 1000.0.
        assertEquals("¥ 1000.0", text(confirm, R.id.tv_actual_buycoach));
        tap(confirm.findViewById(R.id.cb_confirmorder));
        ((EditText) popup().findViewById(R.id.et_changeprice)).setText("900");
        tap(popup().findViewById(R.id.tv_ok_changeprice));
        tap(confirm.findViewById(R.id.cb_confirmorder));
        // A changed price of 900 lasts only while the box is checked: unchecking returns the due
        // amount to 1000.0.
        assertTrue(text(confirm, R.id.tv_actual_buycoach).endsWith("1000.0"));
        tap(confirm.findViewById(R.id.cb_confirmorder));
        EditText price = popup().findViewById(R.id.et_changeprice);
        price.setText("888.888");
        // The price field keeps at most two decimals and truncates rather than rounds: 888.888
        // becomes 888.88, not 888.89.
        assertEquals("888.88", price.getText().toString());
        tap(popup().findViewById(R.id.tv_ok_changeprice));
        assertEquals("¥ 888.88", text(confirm, R.id.tv_actual_buycoach));
        tap(confirm.findViewById(R.id.tv_confirm_buycoach));
        BuySuccessActivity success = next(BuySuccessActivity.class);
        // The success screen's back arrow also finishes it.
        tap(success.findViewById(R.id.iv_scan_back));
        assertTrue(success.isFinishing());

        // The order is found by course 451 and member 101, the course and member chosen above, and
        // exactly one must exist.
        List<JsonObject> sold = backend.store.where("orders", o -> Store.text(o, "productId").equals("451")
                && Store.text(o, "memberId").equals("101"));
        assertEquals(1, sold.size());
        assertEquals(1, (int) Store.number(sold.get(0), "status"));
        assertEquals(888.88, Store.number(sold.get(0), "price"), 0.001);
        assertEquals("2", Store.text(sold.get(0), "salesmanId"));
        // Paying by card lowers the chosen card's residue by the changed price of 888.88.
        assertEquals("4111.12", Store.text(backend.store.get("cards", 601), "residue"));
    }

    @Test
    public void sellingAndPayingCheckTheirChoicesAndRefuseACardWithoutValue() {
        MainActivity main = logIn();
        BuyCoachActivity buy = openTile(main, R.id.rl_classlog_home, BuyCoachActivity.class);
        // Each toast names the first choice still unset. The switch then makes that choice, so the
        // next tap on confirm reports the next one in this order.
        String[] missing = {"请选择会员", "请选择课程", "请输入购买节数", "请选择开始日期", "请选择教练", "请选择销售人员"};
        for (String toast : missing) {
            tap(buy.findViewById(R.id.tv_confirm_buycoach));
            assertEquals(toast, lastToast());
            switch (toast) {
                case "请选择会员":
                    tap(buy.findViewById(R.id.rl_member_buycoach));
                    choose(buy, ChooseMemberActivity.class, R.id.lv_choosemember, "刘洋", R.id.rl_root_member, R.id.tv_ok_member);
                    break;
                case "请选择课程":
                    tap(buy.findViewById(R.id.rl_course_buycoach));
                    choose(buy, ChooseCourseActivity.class, R.id.lv_choosecourse, "减脂私教课", R.id.rl_root_member, R.id.tv_ok_course);
                    waitFor("the price", () -> text(buy, R.id.tv_price_buycoach).equals("300元/节"));
                    break;
                case "请输入购买节数":
                    type(buy, R.id.et_num_buycoach, "1");
                    break;
                case "请选择开始日期":
                    pickToday(buy.findViewById(R.id.rl_date_buycoach));
                    // With a start date set, selecting rb_point makes coaches required, so the
                    // next toast asks for a coach.
                    tap(buy.findViewById(R.id.rb_point_buycoach));
                    break;
                case "请选择教练":
                    // rb_all drops the need to pick coaches one by one.
                    tap(buy.findViewById(R.id.rb_all_buycoach));
                    break;
                default:
                    tap(buy.findViewById(R.id.rl_sale_buycoach));
                    choose(buy, ChooseCoachActivity.class, R.id.gv_choosecoach, "李明", R.id.rl_root_member, R.id.tv_ok_coach);
            }
        }
        // One session at 300 makes a 300.00 total. A reduction of 300, the whole total, is
        // refused, and the total stays unreduced.
        type(buy, R.id.et_reduce_buycoach, "300");
        assertEquals("减免金额不能大于总价", lastToast());
        assertEquals("300.00", text(buy, R.id.tv_total_buycoach));
        // Reset so that the next lastToast can only come from the confirm tap, not from the
        // reduction's earlier toast.
        ShadowToast.reset();
        tap(buy.findViewById(R.id.tv_confirm_buycoach));
        assertEquals("减免金额不能大于总价", lastToast());
        // While the reduction is refused, confirm starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Clearing the reduction lets confirm go on to the order screen.
        type(buy, R.id.et_reduce_buycoach, "");
        tap(buy.findViewById(R.id.tv_confirm_buycoach));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);

        tap(confirm.findViewById(R.id.tv_confirm_buycoach));
        // Confirm refuses to pay until a payment method is chosen.
        assertEquals("请选择支付方式", lastToast());
        waitFor("the cards", () -> text(confirm, R.id.tv_card_confirmorder).startsWith("会员卡\n2张可用"));
        tap(confirm.findViewById(R.id.rb_card_confirmorder));
        // Confirming the card popup without picking a card is refused when paying.
        tap(popup().findViewById(R.id.tv_ok_card));
        tap(confirm.findViewById(R.id.tv_confirm_buycoach));
        assertEquals("请选择会员卡", lastToast());
        tap(confirm.findViewById(R.id.rb_card_confirmorder));
        pick(popup().findViewById(R.id.lv_subtime), "银卡储值卡", R.id.rl_root_card);
        tap(popup().findViewById(R.id.tv_ok_card));
        tap(confirm.findViewById(R.id.tv_confirm_buycoach));
        // The refusal arrives asynchronously from the backend, so the test waits for its toast.
        waitFor("the refusal", () -> "支付失败！".equals(lastToast()));
        long orderId = Long.parseLong(text(confirm, R.id.tv_id_confirmorder));
        assertEquals(0, (int) Store.number(backend.store.get("orders", orderId), "status"));
        // A refused card payment changes nothing: the order stays at status 0, card 604 keeps
        // 100.00, and the confirm screen stays open.
        assertEquals("100.00", Store.text(backend.store.get("cards", 604), "residue"));
        assertFalse(confirm.isFinishing());
        tap(confirm.findViewById(R.id.cb_confirmorder));
        tap(popup().findViewById(R.id.tv_ok_changeprice));
        // Confirming the change-price dialog with an empty field is refused with a toast.
        assertEquals("请输入修改后价格", lastToast());
        ((EditText) popup().findViewById(R.id.et_changeprice)).setText("50");
        tap(popup().findViewById(R.id.tv_ok_changeprice));
        // unchecked, then checked again and its dialog dismissed without a price: the price due is paid
        tap(confirm.findViewById(R.id.cb_confirmorder));
        tap(confirm.findViewById(R.id.cb_confirmorder));
        // Dismissing the popup without a price means no changed price applies.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // The stored due price is read before paying, so it can be compared with what the transfer
        // records.
        double due = Store.number(backend.store.get("orders", orderId), "price");
        tap(confirm.findViewById(R.id.rb_trans_confirmorder));
        tap(confirm.findViewById(R.id.tv_confirm_buycoach));
        BuySuccessActivity success = next(BuySuccessActivity.class);
        // A transfer records payType 10, and the earlier 50 never replaced the due price.
        assertEquals(10, (int) Store.number(backend.store.get("orders", orderId), "payType"));
        assertEquals(due, Store.number(backend.store.get("orders", orderId), "price"), 0.001);
        tap(success.findViewById(R.id.tv_home_subsucess));
        // The success screen's home button returns to MainActivity.
        next(MainActivity.class);
        assertTrue(success.isFinishing());
    }
}
