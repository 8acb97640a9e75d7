/*
 * Covers the screens reached from the formal member's detail: the card list, the plan log and plan
 * detail with lesson adding, the add-plan form with its album upload, the body-test log and
 * detail, and the add-body-test form with four picture slots. Forms are walked one field at a
 * time. Each submit expects the toast for the first field still empty, so the steps follow the
 * order in which the form checks its fields. Results are checked on screen and in backend.store,
 * where uploaded images are matched to the addresses saved on the new record.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import coachbackend.Store;
import almevo.dong.com.coachapp.ui.member.AddCourseActivity;
import almevo.dong.com.coachapp.ui.member.AddPlanActivity;
import almevo.dong.com.coachapp.ui.member.AddStrengthActivity;
import almevo.dong.com.coachapp.ui.member.MemberCardListActivity;
import almevo.dong.com.coachapp.ui.member.MemberDetailActivity;
import almevo.dong.com.coachapp.ui.member.PlanDetailActivity;
import almevo.dong.com.coachapp.ui.member.PlanLogActivity;
import almevo.dong.com.coachapp.ui.member.StrengthDetailActivity;
import almevo.dong.com.coachapp.ui.member.StrengthLogActivity;

/** A member's cards, training plans and body tests, from the member's detail. */
public class MemberPlanJobsTest extends AppTestBase {

    /**
     * The formal member at page 0 row 0, member 101, from whose detail most tests here start.
     */
    private static MemberDetailActivity zhangWei() {
        return detail(memberTab(), 0, 0);
    }

    /** Clicks a row of a list and runs the screen it starts. */
    private static <T extends Activity> T openRow(Activity activity, int listId, int row, Class<T> type) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(row(list, row), row, row);
        // getNextStartedActivity removes the intent from the queue, so each call opens only the
        // screen this click started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the screen from that intent gives it the extras the list put in, just as a real
        // start would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Confirms the date picker the app last showed, after moving its year wheel by years. */
    private static void pickDate(int years) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup content = picker.findViewById(android.R.id.content);
        // The wheels are found by position: the content's first child, then that child's second
        // child, whose first child is the year wheel. A layout change in the picker breaks this
        // path.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        ((AdapterView<?>) wheels.getChildAt(0)).performItemClick(null, LocalDate.now().getYear() + years - 1900, 0);
        // The confirm button is looked up on the dialog because it is not in the activity's
        // layout.
        picker.findViewById(R.id.tv_ok_card).performClick();
    }

    private static void submit(Activity activity, int id, String toast) {
        click(activity, id);
        // Each failed form check shows exactly one toast, so the last toast tells which field
        // stopped the submit.
        assertEquals(toast, lastToast());
    }

    @Test
    public void memberCardsShowTheUsableAndTheOtherCards() {
        // Moving card 602's valid date 10 days ahead keeps it usable whatever day the test runs.
        backend.store.get("cards", 602).addProperty("validDate", day(10) + " 00:00:00");
        // 黄磊, who has no cards, made coach01's member so that his list shows him
        backend.store.get("members", 105).addProperty("stCoachId", 1);
        MainActivity main = memberTab();
        MemberCardListActivity cards = open(detail(main, 0, 0), R.id.tv_cardlog_memberdetail, MemberCardListActivity.class).get();
        // The formal member's two usable cards fill lv_mycourse, and the one other card fills
        // lv_mycard.
        waitFor("the cards", () -> rowCount(cards, R.id.lv_mycourse) == 2 && rowCount(cards, R.id.lv_mycard) == 1);
        assertEquals("2", text(cards, R.id.tv_allnum_cardlist));
        assertEquals("1", text(cards, R.id.tv_uptodate_cardlist));
        assertEquals("5000.00", text(cards, R.id.tv_finance_cardlist));
        assertTrue(rows(cards.findViewById(R.id.lv_mycourse)).contains("金卡储值卡"));
        assertTrue(rows(cards.findViewById(R.id.lv_mycard)).contains("旧储值卡"));

        // A member without cards.
        MemberCardListActivity none = open(detail(main, 0, 2), R.id.tv_cardlog_memberdetail,
                MemberCardListActivity.class).get();
        // With no cards, both lists are hidden and the no-valid-card toast is shown.
        waitFor("no card", () -> "暂无有效会员卡".equals(lastToast()) && !none.findViewById(R.id.lv_mycard).isShown());
        assertFalse(none.findViewById(R.id.lv_mycourse).isShown());
        assertEquals("0", text(none, R.id.tv_allnum_cardlist));
    }

    @Test
    public void planLogPagesAndAPlanGetsALesson() {
        ActivityController<PlanLogActivity> log = open(zhangWei(), R.id.tv_planlog_memberdetail, PlanLogActivity.class);
        // 22 plans at 20 per page means the second page holds 2.
        pages(log, R.id.lv_mycourse, R.id.xrv_mycourse, 20, 22);
        PlanLogActivity plans = log.get();
        // substring(5) keeps the month and day of a yyyy-MM-dd date. The newest plan has no
        // lessons done, so it shows 0/10 and 0%.
        assertTrue(rows(plans.findViewById(R.id.lv_mycourse)).startsWith("李明\n于" + day(-6) + "制定\n增肌计划第22期\n"
                + day(-5).substring(5) + "至" + day(25).substring(5) + "\n0/10 已完成0%\n"));
        String[] states = {"进行中", "未开始", "已结束"};
        // Rows 2 and 1 map to the last two states in the array. Row 0 is left out here because it
        // is opened below for more checks.
        for (int row = 2; row > 0; row--) {
            PlanDetailActivity plan = openRow(plans, R.id.lv_mycourse, row, PlanDetailActivity.class);
            // The state arrives from the backend after the screen starts, so the wait lasts until
            // the text is non-empty.
            waitFor("the plan's state", () -> text(plan, R.id.tv_status_attendclass).length() > 0);
            assertEquals(states[row], text(plan, R.id.tv_status_attendclass));
        }

        PlanDetailActivity plan = openRow(plans, R.id.lv_mycourse, 0, PlanDetailActivity.class);
        waitFor("the plan", () -> text(plan, R.id.tv_name_plandetail).equals("增肌计划第22期"));
        assertEquals(states[0], text(plan, R.id.tv_status_attendclass));
        assertEquals("计划10节课程", text(plan, R.id.tv_num_course));
        // The no-data view is shown while the plan has no lessons.
        assertTrue(plan.findViewById(R.id.tv_nodata_plan).isShown());

        // The intent from the add click is kept so the result can be delivered to the plan as an
        // answer to that request.
        Intent choose = started(plan, R.id.tv_add_plandetail);
        AddCourseActivity lessons = Robolectric.buildActivity(AddCourseActivity.class, choose).setup().get();
        waitFor("the member's lessons", () -> rowCount(lessons, R.id.lv_addcourse) > 0);
        // Submitting with nothing chosen must be refused before any lesson is sent.
        submit(lessons, R.id.tv_ok_addcourse, "请选择课程");
        ListView list = lessons.findViewById(R.id.lv_addcourse);
        assertTrue(rows(list).startsWith("增肌私教课"));
        row(list, 0).findViewById(R.id.rb_choose_course).performClick();
        click(lessons, R.id.tv_ok_addcourse);
        // Robolectric does not hand a result back by itself, so the lesson screen's result code
        // and intent are passed to the plan by hand.
        shadowOf(plan).receiveResult(choose, shadowOf(lessons).getResultCode(), shadowOf(lessons).getResultIntent());
        // One of 10 planned lessons is shown as 1/10 and 10%.
        waitFor("the lesson in the plan", () -> text(plan, R.id.tv_num_plandetail).equals("1/10 已完成10%"));
        assertEquals("录入成功！", lastToast());
        assertTrue(screenText(plan.findViewById(R.id.ll_courselist)).startsWith("增肌私教课\n" + day(0).substring(5) + "\n10:00-11:00"));
        // The stored plan 1201 now holds exactly one course, so the lesson was saved and not only
        // shown.
        assertEquals(1, backend.store.get("plans", 1201).getAsJsonArray("courses").size());
    }

    @Test
    public void addPlanNeedsEveryFieldAndUploadsItsPictures() throws IOException {
        AddPlanActivity form = open(zhangWei(), R.id.tv_plan_memberdetail, AddPlanActivity.class).get();
        assertEquals("张伟", text(form, R.id.tv_name_addfollow));
        submit(form, R.id.tv_ok_follow, "请填写计划名称");
        type(form, R.id.et_planname_addmember, "减脂计划");
        submit(form, R.id.tv_ok_follow, "请填写计划课时");
        type(form, R.id.et_hour_addmember, "12");
        submit(form, R.id.tv_ok_follow, "请选择计划训练开始日期");
        click(form, R.id.tv_startDate_addmember);
        // A year offset of 0 keeps the current year, so the start date is today.
        pickDate(0);
        submit(form, R.id.tv_ok_follow, "请选择计划训练结束日期");
        click(form, R.id.tv_endDate_addmember);
        pickDate(1);
        // The end date is next year joined with today's "-MM-dd", the part substring(4) keeps.
        String end = (LocalDate.now().getYear() + 1) + day(0).substring(4);
        assertEquals(end, text(form, R.id.tv_endDate_addmember));
        submit(form, R.id.tv_ok_follow, "请选择图片");

        // The add cell opens the album; the three pictures chosen there (the most it takes) are uploaded.
        RecyclerView grid = form.findViewById(R.id.recyclertop);
        // Before any picture is chosen, the grid holds only the add cell.
        waitFor("the add cell", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        popup().findViewById(R.id.tv_album).performClick();
        // The album's start-for-result intent is taken so its result can be fed back to the form.
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        // PictureSelector.putIntentResult packs the three LocalMedia items into the intent the
        // form reads.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(
                Arrays.asList(picture(form, "front.jpg"), picture(form, "side.jpg"), picture(form, "back.jpg")))));
        answered();
        submit(form, R.id.tv_ok_follow, "请填写计划内容");
        type(form, R.id.et_content_stregth, "有氧加力量");
        submit(form, R.id.tv_ok_follow, "请填写备注");
        type(form, R.id.et_memo_stregth, "控制饮食");
        click(form, R.id.tv_ok_follow);
        waitFor("the plan", () -> "添加成功！".equals(lastToast()));
        // After a successful add, the form moves on to the plan log, passing memberId as the
        // string "101".
        PlanLogActivity log = next(PlanLogActivity.class);
        assertEquals("101", log.getIntent().getStringExtra("memberId"));
        List<JsonObject> added = backend.store.where("plans", p -> Store.text(p, "planName").equals("减脂计划"));
        assertEquals(1, added.size());
        assertEquals(day(0), Store.text(added.get(0), "startDate"));
        assertEquals(end, Store.text(added.get(0), "endDate"));
        assertEquals(12, (int) Store.number(added.get(0), "planClassNum"));
        List<JsonObject> images = backend.store.all("images");
        assertEquals(3, images.size());
        // The plan's imgs field joins the three uploaded addresses with commas, in upload order.
        assertEquals(address(images.get(0)) + "," + address(images.get(1)) + "," + address(images.get(2)),
                Store.text(added.get(0), "imgs"));
        // the new plan's detail loads its pictures from the saved addresses
        waitFor("the plans", () -> rowCount(log, R.id.lv_mycourse) > 0);
        PlanDetailActivity plan = openRow(log, R.id.lv_mycourse, 0, PlanDetailActivity.class);
        for (int id : new int[]{R.id.iv_img_plandetail, R.id.iv_img2_plandetail, R.id.iv_img3_plandetail}) {
            waitFor("a picture", () -> loaded(plan.findViewById(id)));
        }
    }

    private static LocalMedia picture(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes are enough to give the path a real file. The mime type below marks it as
            // a JPEG for the picker.
            out.write(new byte[]{1, 2, 3, 4});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/jpeg");
        return media;
    }

    @Test
    public void bodyTestsPageAndShowTheirMeasurements() {
        ActivityController<StrengthLogActivity> log = open(zhangWei(), R.id.tv_strengthlog_memberdetail, StrengthLogActivity.class);
        // 22 body tests at 20 per page: the second page holds 2.
        pages(log, R.id.lv_mycourse, R.id.xrv_mycourse, 20, 22);
        StrengthLogActivity tests = log.get();
        // The newest test, seven days back, is the first row.
        assertTrue(rows(tests.findViewById(R.id.lv_mycourse)).startsWith(day(-7) + " 10:30:00\n教练：李明\n"));
        StrengthDetailActivity test = openRow(tests, R.id.lv_mycourse, 0, StrengthDetailActivity.class);
        // The measurements load after the screen starts. Weight and height get unit suffixes, and
        // the sit-forward grade is shown as text.
        waitFor("the measurements", () -> text(test, R.id.tv_weight_addmember).equals("75.0KG"));
        assertEquals("178CM", text(test, R.id.tv_height_addmember));
        assertEquals("0.85", text(test, R.id.tv_whr_addmember));
        assertEquals("优秀(超出)", text(test, R.id.tv_sitforward_addmember));
        assertEquals("状态良好", text(test, R.id.tv_memo_stregth));
    }

    @Test
    public void addBodyTestNeedsWeightAndHeightAndUploadsFourPictures() {
        AddStrengthActivity form = open(zhangWei(), R.id.tv_strength_memberdetail, AddStrengthActivity.class).get();
        assertEquals("张伟", text(form, R.id.tv_name_addfollow));
        // Without the storage permission the picker is not opened, only the permission asked for.
        click(form, R.id.iv_selectpic_add);
        // Without the grant, the first slot click only asks for the storage permission and opens
        // no picker.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int[] slots = {R.id.iv_selectpic_add, R.id.iv_positive_add, R.id.iv_side_add, R.id.iv_back_add};
        for (int i = 0; i < slots.length; i++) {
            click(form, slots[i]);
            // Every slot gets the same request code and the library's last result. The form must
            // tell the slots apart by which one was clicked last, as the field mapping checked
            // below shows.
            shadowOf(form).callOnActivityResult(21, Activity.RESULT_OK, com.wildma.pictureselector.PictureSelector.lastResult());
            // Each upload is answered before the next slot is clicked, so the images are stored in
            // slot order.
            answered();
        }
        submit(form, R.id.tv_ok_follow, "请填写体重");
        type(form, R.id.et_weight_addmember, "68.5");
        submit(form, R.id.tv_ok_follow, "请填写身高");
        type(form, R.id.et_height_addmember, "172");
        // BMI is typed but has no check of its own: the submit below is refused for no missing
        // field.
        type(form, R.id.et_bmi_addmember, "23.2");
        // The full-mark choice is stored as sitForward 3, checked below.
        click(form, R.id.rb_fullmark_addmember);
        click(form, R.id.tv_ok_follow);
        waitFor("the body test", () -> "添加成功！".equals(lastToast()));
        StrengthLogActivity log = next(StrengthLogActivity.class);
        // The new test is found by its weight, the only field typed with that value.
        JsonObject added = backend.store.where("bodyData", b -> Store.text(b, "weight").equals("68.5")).get(0);
        assertEquals("172", Store.text(added, "height"));
        assertEquals(3, (int) Store.number(added, "sitForward"));
        String[] fields = {"bodyAnalysisReport", "staminaTestImgs", "sideImgs", "backImgs"};
        for (int i = 0; i < fields.length; i++) {
            // The images are stored in upload order, so the i-th image's address must appear in
            // the i-th slot's field.
            assertEquals(address(backend.store.all("images").get(i)), Store.text(added, fields[i]));
        }
        // the new test's detail loads its pictures from the saved addresses
        waitFor("the body tests", () -> rowCount(log, R.id.lv_mycourse) > 0);
        StrengthDetailActivity test = openRow(log, R.id.lv_mycourse, 0, StrengthDetailActivity.class);
        // The same four slot ids show the pictures on the detail screen, each loaded from its
        // saved address.
        for (int id : new int[]{R.id.iv_selectpic_add, R.id.iv_positive_add, R.id.iv_side_add, R.id.iv_back_add}) {
            waitFor("a picture", () -> loaded(test.findViewById(id)));
        }
    }
}
