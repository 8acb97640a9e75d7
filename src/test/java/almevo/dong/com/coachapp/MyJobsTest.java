/*
 * Exercises the app's "my" tab end to end under Robolectric against an in-process backend whose
 * store the tests both seed and read. Each test logs in through the base class and opens the tab
 * with myTab, which waits until the profile response has filled it. It then taps through to a
 * screen started with startNext or startHeld, types and picks values in dialogs and popups, and
 * checks both the screen text and the records the backend stored. All helpers share static state:
 * the backend and its store, the latest dialog or popup, and the last toast. Because answers
 * arrive asynchronously, every step that depends on a response goes through waitFor, and quiet
 * tells when requests and posted work have drained.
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
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andview.refreshview.XRefreshView;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.bean.my.CoachLockTimeBean;
import almevo.dong.com.coachapp.ui.LoginActivity;
import almevo.dong.com.coachapp.ui.my.AboutUsActivity;
import almevo.dong.com.coachapp.ui.my.ChangeMobileActivity;
import almevo.dong.com.coachapp.ui.my.ChangePasswordActivity;
import almevo.dong.com.coachapp.ui.my.CourseNoticeActivity;
import almevo.dong.com.coachapp.ui.my.MyArchivesActivity;
import almevo.dong.com.coachapp.ui.my.MyArrangeTimeActivity;
import almevo.dong.com.coachapp.ui.my.MyMessageActivity;
import almevo.dong.com.coachapp.ui.my.NoticeDetailActivity;
import almevo.dong.com.coachapp.ui.my.NoticeSettingActivity;
import almevo.dong.com.coachapp.ui.my.SettingActivity;
import coachbackend.Store;

/** The my tab's jobs: profile, archive, working hours, messages and settings. */
public class MyJobsTest extends AppTestBase {

    /**
     * Returns the coach record with id 1 straight from the store. Tests change it in place with
     * remove or addProperty before a screen loads, and the app then shows the changed data. After
     * a save they read it again to see what the request wrote.
     */
    private static JsonObject coach() {
        return backend.store.get("coaches", 1);
    }

    /** Shows the my tab once its data is there; returns its view. */
    private static View myTab(MainActivity main) {
        // Clicking the bottom entry switches MainActivity to the fragment tagged tab3. The wait
        // needs both the fragment and the logged-in coach's mobile in its text, so callers get a
        // view already filled by the profile response rather than a bare layout.
        main.findViewById(R.id.tv_my_main).performClick();
        waitFor("the my tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab3") != null
                && screenText(main.getSupportFragmentManager().findFragmentByTag("tab3").getView()).contains("13800000001"));
        return main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    /**
     * Starts the next screen while the backend holds its answers (it answers under its own lock),
     * so that, as on a device, the screen's first layout comes before any answer: Robolectric's
     * setup runs the looper between onCreate and the first layout, and the stand-in answers at once.
     */
    private static <T extends Activity> T startHeld(Class<T> type) {
        // The monitor is released as soon as startNext returns. Requests fired during onCreate are
        // therefore answered only after the first layout, and every caller must follow with a
        // waitFor before reading data from the screen.
        synchronized (backend) {
            return startNext(type);
        }
    }

    private static int classes(int type) {
        // Counts coach 1's arrangements whose numeric type equals the argument, read from the same
        // store the app queries. The profile test compares type 3 with tv_coachnum_my, type 1 with
        // tv_groupnum_my and type 2 with tv_smallnum_my.
        return backend.store.where("arrangements", a -> Store.text(a, "coach_id").equals("1")
                && Store.number(a, "type") == type).size();
    }

    @Test
    public void profileShowsTheCoachRefreshesAndOpensEachEntry() {
        View tab = myTab(logIn());
        assertEquals("李明", text(tab, R.id.tv_mycenter_name));
        // Expected counts are computed from the store rather than written out, so the assertions
        // keep holding if the seeded arrangements change.
        assertEquals(String.valueOf(classes(3)), text(tab, R.id.tv_coachnum_my));
        assertEquals(String.valueOf(classes(1)), text(tab, R.id.tv_groupnum_my));
        assertEquals(String.valueOf(classes(2)), text(tab, R.id.tv_smallnum_my));

        // The store is changed before the pull-down release. The wait passes only if the reload
        // really asks the backend again, because nothing else could put the new mobile into
        // tv_mycenter_phone.
        coach().addProperty("mobile", "13800000099");
        ((XRefreshView) tab.findViewById(R.id.xrv_home)).release(1f);
        waitFor("the refreshed mobile", () -> text(tab, R.id.tv_mycenter_phone).equals("13800000099"));
        // the other entries open the screens the tests below start from
        tap(tab.findViewById(R.id.tv_scan_home));
        // The scan entry only shows a toast and starts no screen.
        assertEquals("暂未开通", lastToast());
    }

    private static MyArchivesActivity openArchive() {
        // Logs in afresh; tests that reopen the archive use the overload so they can keep the same
        // MainActivity.
        return openArchive(logIn());
    }

    private static MyArchivesActivity openArchive(MainActivity main) {
        // The wait compares the header with the store's current name plus the fixed title text.
        // That proves the header was filled from the live record and not from layout defaults.
        tap(myTab(main).findViewById(R.id.tv_archives_my));
        MyArchivesActivity archive = startHeld(MyArchivesActivity.class);
        waitFor("the archive", () -> text(archive, R.id.tv_name_myarchives).equals(Store.text(coach(), "name") + " 高级教练"));
        return archive;
    }

    /** The archive's page of the given tab: 0 base info, 1 details, 2 album. */
    private static View page(MyArchivesActivity archive, int index) {
        // Index follows the pager order given above. The returned view belongs to that page's
        // fragment, so text read from it excludes the archive's header.
        return fragment(archive, R.id.vp_myarchives, index).getView();
    }

    @Test
    public void archiveFillsItsTabsAndChangesTheAvatar() {
        MainActivity main = logIn();
        MyArchivesActivity archive = openArchive(main);
        // screenText lists the page's visible texts one per line in view order. Both gender radio
        // labels appear, whichever one is checked, and the page's save button comes last.
        assertEquals("李明\n男\n女\n1994-05-01\n减脂塑形,增肌训练\n健身教练\n李明\n阳光健身中心\n13800000001\n保存\n",
                screenText(page(archive, 0)));
        assertEquals("liming@example.com\nliming_fit\n2020-03-01\n178\n75\n本科\n北京体育大学\n5\n已婚\n未婚\n有子女\n无子女\n"
                + "天河路100号\n减脂塑形,增肌训练\n专注减脂与增肌训练\n保存\n", screenText(page(archive, 1)));

        // The permission is granted before the camera tap so the avatar flow can go on to the
        // picture selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(archive.findViewById(R.id.iv_camera_myarchives));
        // The picture comes from the library's lastResult and is handed to onActivityResult as if
        // the selector screen had returned it.
        shadowOf(archive).callOnActivityResult(21, Activity.RESULT_OK, com.wildma.pictureselector.PictureSelector.lastResult());
        waitFor("the saved avatar", () -> "头像修改成功！".equals(lastToast()));
        String path = Store.text(coach(), "signImg");
        // Exactly one image record must carry the address now stored in signImg. That shows the
        // avatar was uploaded once and the coach points at that upload.
        assertEquals(1, backend.store.where("images", i -> address(i).equals(path)).size());
        // reopened, the header loads the picture from the saved address
        ImageView avatar = openArchive(main).findViewById(R.id.iv_icon_myarchives);
        // A second archive opened from the same MainActivity reloads the record, so the avatar
        // must come from the stored address.
        waitFor("the avatar", () -> loaded(avatar));
    }

    /** Picks in the last shown picker the item of each wheel, first wheel first, and confirms with okId. */
    private static void pickWheels(int okId, String... items) {
        // Works on the most recently shown dialog, so it must be called right after the click that
        // opens the picker and before any other dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Wheels are collected in view-tree order, which is the order the items are given in.
        List<WheelView> wheels = all(dialog.getWindow().getDecorView(), WheelView.class);
        // Passing fewer items than wheels leaves the later wheels where they were. For example,
        // pickWheels(ok, "1994年") changes only the year.
        for (int i = 0; i < items.length; i++) {
            // Each wheel's adapter is read only after the earlier wheels were set. This matters
            // when an earlier pick refills later wheels, as with province, city and district in
            // the area picker.
            WheelView wheel = wheels.get(i);
            int position = 0;
            // Items are matched by equality with the adapter's entries, so the text must match
            // exactly, unit suffix included.
            while (!items[i].equals(wheel.getAdapter().getItem(position))) {
                position++;
            }
            wheel.performItemClick(null, position, position);
        }
        // The confirm id differs between pickers: date pickers use tv_ok_card, single and area
        // pickers use tv_ok_customerfrom.
        tap(dialog.findViewById(okId));
    }

    /** Ticks the rows of a list or grid whose text (in textId) is one of the names. */
    private static void tick(AdapterView<?> list, int textId, int boxId, String... names) {
        // Every row is checked once for each name, so a name that matches no row taps nothing. A
        // name given twice taps its row twice, which ticks it and then unticks it.
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // row comes from the base class and yields the row view at index i, so rows off
                // screen are reached too.
                View row = row(list, i);
                if (text(row, textId).equals(name)) {
                    tap(row.findViewById(boxId));
                }
            }
        }
    }

    /** Ticks the named skills in the skill popup the page opened, and confirms. */
    private static void pickSkills(String... names) {
        // The skill popup is the latest popup the page opened; its list gets an adapter only once
        // the skill list has arrived, hence the wait before ticking.
        View popup = popup();
        ListView list = popup.findViewById(R.id.lv_coachlist);
        waitFor("the skills", () -> list.getAdapter() != null);
        tick(list, R.id.tv_name_skill, R.id.cb_choose_skill, names);
        tap(popup.findViewById(R.id.tv_ok_card));
    }

    @Test
    public void baseInfoSavesNameGenderBirthdaySkillsAndVocation() {
        MyArchivesActivity archive = openArchive();
        View info = page(archive, 0);
        type(info, R.id.et_name_myinfo, "李小明");
        click(info, R.id.rb_women_addmember);
        click(info, R.id.tv_date_learn);
        pickWheels(R.id.tv_ok_card, "1995年", "6月", "18日");
        click(info, R.id.tv_work_myinfo);
        pickSkills("瑜伽", "拳击");
        // Right after picking, the field joins the chosen names, each followed by a comma,
        // trailing one included.
        assertEquals("瑜伽,拳击,", text(info, R.id.tv_work_myinfo));
        type(info, R.id.et_work_myinfo, "私人教练");
        click(info, R.id.tv_ok_follow);
        // Saving reloads the archive, so the header wait shows the save and the reload both
        // finished.
        waitFor("the reloaded header", () -> text(archive, R.id.tv_name_myarchives).equals("李小明 高级教练"));
        assertEquals("保存成功！", lastToast());
        // fields ends every value with '|'. The women button saved sex as 2, and the two ticked
        // skills saved as their ids with a trailing comma. The birthday is stored with a midnight
        // time part.
        assertEquals("2|1995-06-18T00:00:00|2,5,|私人教练|", fields("sex", "birthday", "skill", "vocation"));
        // After the reload the page shows the skills without the trailing comma and the birthday
        // without its time.
        waitFor("the saved base info", () -> screenText(page(archive, 0)).startsWith("李小明\n男\n女\n1995-06-18\n瑜伽,拳击\n私人教练\n"));
    }

    @Test
    public void baseInfoAsksForNameGenderBirthdayAndVocation() {
        // Removing both fields lets the page open with no gender checked and the date placeholder
        // shown, so the checks for them can be reached.
        coach().remove("sex");
        coach().remove("birthday");
        View info = page(openArchive(), 0);
        assertEquals("选择日期", text(info, R.id.tv_date_learn));
        // Emptying the name makes the first check fail before any other.
        type(info, R.id.et_name_myinfo, "");
        // The array lists the checks in the order the save runs them. Each pass clicks save,
        // expects that message, then supplies only that field, so the next click reaches the next
        // check.
        String[] asked = {"请输入姓名", "请选择性别", "请选择生日", "请填写职业"};
        for (String message : asked) {
            click(info, R.id.tv_ok_follow);
            assertEquals(message, lastToast());
            if (message.equals("请输入姓名")) {
                type(info, R.id.et_name_myinfo, "李明");
            } else if (message.equals("请选择性别")) {
                click(info, R.id.rb_man_addmember);
            } else if (message.equals("请选择生日")) {
                click(info, R.id.tv_date_learn);
                // Only the year wheel is set; month and day stay as the picker had them.
                pickWheels(R.id.tv_ok_card, "1994年");
                // The vocation field is emptied here so the last pass stops at the vocation check.
                type(info, R.id.et_work_myinfo, "");
            }
        }
        // The loop ends on a refused save, so no click wrote anything and the removed birthday
        // still reads empty.
        assertEquals("", Store.text(coach(), "birthday"));
    }

    /** True once no request is under way and the main looper has nothing left to run. */
    private static boolean quiet() {
        // Both conditions are needed. A call still running on OkHttp's threads will post back to
        // the looper later, and an idle looper alone would miss it.
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static String fields(String... names) {
        // Builds one string so a single assertEquals checks many stored fields. For example,
        // fields("skill", "workTime") gives "5,|5|" in the skill test below.
        StringBuilder out = new StringBuilder();
        for (String name : names) {
            out.append(Store.text(coach(), name)).append('|');
        }
        return out.toString();
    }

    @Test
    public void archiveDetailsSaveAndComeBackOnTheNextOpen() {
        MainActivity main = logIn();
        View details = page(openArchive(main), 1);
        type(details, R.id.et_email_myinfo, "lm@example.com");
        type(details, R.id.et_wx_myinfo, "lm_wx");
        type(details, R.id.et_height_myinfo, "180");
        type(details, R.id.et_weight_myinfo, "78");
        type(details, R.id.et_school_myinfo, "上海体育学院");
        type(details, R.id.et_address_myinfo, "观前街1号");
        type(details, R.id.et_memo_stregth, "十年康复经验");
        // tv_date_learn on this page picks the entry date, which is stored in entryTime.
        click(details, R.id.tv_date_learn);
        pickWheels(R.id.tv_ok_card, "2021年", "9月", "1日");
        click(details, R.id.tv_project_myinfo);
        pickSkills("康复训练");
        click(details, R.id.tv_education_learn);
        pickWheels(R.id.tv_ok_customerfrom, "硕士");
        click(details, R.id.tv_workyear_learn);
        pickWheels(R.id.tv_ok_customerfrom, "8年");
        click(details, R.id.rb_yesmarr_addmember);
        click(details, R.id.rb_women_addmember);
        click(details, R.id.tv_area_learn);
        // The three wheels are set province first, so each later wheel holds the children of the
        // one before.
        pickWheels(R.id.tv_ok_customerfrom, "江苏省", "苏州市", "姑苏区");
        assertEquals("江苏省-苏州市-姑苏区", text(details, R.id.tv_area_learn));
        // Picking an area starts lookups for its ids. Saving before they finish would send the
        // earlier ids, so the test waits until nothing is left running.
        waitFor("the area ids", MyJobsTest::quiet);
        click(details, R.id.tv_ok_follow);
        waitFor("the save", () -> "保存成功！".equals(lastToast()));
        // Wheel labels are stored as codes: the education pick saves 7 and the work-years pick
        // saves 8. Each of the two radio taps stores 1 in its status field, and the picked area is
        // saved as three ids.
        assertEquals("lm@example.com|lm_wx|2021-09-01T00:00:00|180|78|上海体育学院|观前街1号|十年康复经验|4,|7|8|1|1|320000|320500|320508|",
                fields("email", "wechatAccount", "entryTime", "height", "weight", "graduateSchool", "address", "content",
                        "skill", "education", "workTime", "maritalStatus", "childStatus", "provinceId", "cityId", "districtId"));

        View reopened = page(openArchive(main), 1);
        // The reopened page is filled after its first layout, so the text is waited for rather
        // than read at once.
        waitFor("the saved details", () -> screenText(reopened).equals("lm@example.com\nlm_wx\n2021-09-01\n180\n78\n硕士\n"
                + "上海体育学院\n8\n已婚\n未婚\n有子女\n无子女\n观前街1号\n康复训练\n十年康复经验\n保存\n"));
        assertTrue(((RadioButton) reopened.findViewById(R.id.rb_yesmarr_addmember)).isChecked());
        assertTrue(((RadioButton) reopened.findViewById(R.id.rb_women_addmember)).isChecked());
    }

    @Test
    public void archiveDetailsAskForASkillAndKeepAreaAndWorkYearsNotPickedAgain() {
        // Without a stored skill the save must stop at the skill check, and the store must stay
        // without one.
        coach().remove("skill");
        View details = page(openArchive(), 1);
        click(details, R.id.tv_ok_follow);
        assertEquals("请选择擅长项目", lastToast());
        assertFalse(coach().has("skill"));
        click(details, R.id.tv_project_myinfo);
        pickSkills("拳击");
        click(details, R.id.tv_ok_follow);
        waitFor("the save and the reload it starts", () -> "保存成功！".equals(lastToast()) && quiet());
        // Work years and area were not picked again, so the save sends the values loaded with the
        // record; the seeded ones come back unchanged.
        assertEquals("5,|5|440000|440100|440106|", fields("skill", "workTime", "provinceId", "cityId", "districtId"));

        // a municipality's districts sit right under it, which is province and city at once
        click(details, R.id.tv_area_learn);
        // The same name is picked on the first two wheels, and the ids show province and city
        // stored as the same value.
        pickWheels(R.id.tv_ok_customerfrom, "北京市", "北京市", "朝阳区");
        waitFor("the area ids", MyJobsTest::quiet);
        click(details, R.id.tv_ok_follow);
        waitFor("the second save", () -> fields("provinceId", "cityId", "districtId").equals("110000|110000|110105|"));
    }

    /** The picker ignores a tap within 800 ms (real time) of its last one; a person's taps are further apart. */
    private static void pickerReady() throws ReflectiveOperationException {
        // lastClickTime is static, hence the null target. Setting it to zero makes the next tap
        // count as far from the last one, since test taps follow each other within a few
        // milliseconds.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Taps the grid's "add" cell, then 相册 in the sheet, and returns the picked files as the picker would. */
    private static void addPictures(MyArchivesActivity archive, RecyclerView grid, String... names) throws Exception {
        // Reset first, because the earlier sheet or picker tap may have been milliseconds ago.
        pickerReady();
        // The grid only has child views after layout; its last child is the add cell.
        laidOut(grid);
        tap(grid.getChildAt(grid.getChildCount() - 1));
        tap(popup().findViewById(R.id.tv_album));
        // Takes the intent the activity started for a result. receiveResult needs it to route the
        // answer to the matching request.
        Intent picker = shadowOf(archive).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(archive.getCacheDir(), name);
            // Each file holds its own name, so files differ in content as well as in path.
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        // putIntentResult wraps the list the way the picture library returns it to the caller.
        shadowOf(archive).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Runs the work the result posted, so the grid already shows the new cells when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumAsksForAPictureThenUploadsThePickedOnes() throws Exception {
        MainActivity main = logIn();
        MyArchivesActivity archive = openArchive(main);
        View album = page(archive, 2);
        click(album, R.id.tv_ok_follow);
        assertEquals("请上传图片", lastToast());

        // a picture added to the own album and taken out again
        RecyclerView own = album.findViewById(R.id.recyclertop_my);
        addPictures(archive, own, "me.jpg");
        // Counts include the add cell: one picture plus the add cell makes 2.
        assertEquals(2, own.getAdapter().getItemCount());
        laidOut(own);
        // Deleting the only picture leaves just the add cell.
        tap(own.getChildAt(0).findViewById(R.id.iv_delete_grid));
        assertEquals(1, own.getAdapter().getItemCount());

        RecyclerView certificates = album.findViewById(R.id.recyclertop);
        addPictures(archive, certificates, "cert1.jpg", "cert2.jpg");
        // Another picker tap follows at once, so the double-tap guard is reset again.
        pickerReady();
        laidOut(certificates);
        // Tapping a picture cell, not the add cell, opens the library's full-screen preview.
        tap(certificates.getChildAt(0));
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity",
                shadowOf(archive).getNextStartedActivity().getComponent().getClassName());

        click(album, R.id.tv_ok_follow);
        waitFor("the save", MyJobsTest::quiet);
        assertEquals("上传成功！", lastToast());
        String[] paths = Store.text(coach(), "certificateImg").split(",");
        assertEquals(2, paths.length);
        // The own album was emptied before the save, so its field is stored empty while both
        // certificates are stored.
        assertEquals("", Store.text(coach(), "images"));
        // reopened: one saved picture taken out and one more added; the other saved one and the new
        // one are stored and shown
        MyArchivesActivity reopened = openArchive(main);
        RecyclerView grid = page(reopened, 2).findViewById(R.id.recyclertop);
        // Two saved certificates plus the add cell.
        assertEquals(3, grid.getAdapter().getItemCount());
        laidOut(grid);
        // Removes the first saved certificate; the second, kept below as paths[1], stays.
        tap(grid.getChildAt(0).findViewById(R.id.iv_delete_grid));
        addPictures(reopened, grid, "cert3.jpg");
        click(page(reopened, 2), R.id.tv_ok_follow);
        waitFor("the second save", MyJobsTest::quiet);
        String kept = paths[1];
        paths = Store.text(coach(), "certificateImg").split(",");
        assertEquals(2, paths.length);
        // The kept address comes first, so saved pictures keep their order ahead of new ones.
        assertEquals(kept, paths[0]);
        for (String path : paths) {
            // Each stored address matches exactly one image record. The kept picture was therefore
            // not uploaded again, and the new one was uploaded once.
            assertEquals(path, 1, backend.store.where("images", i -> address(i).equals(path)).size());
        }
        RecyclerView shown = page(openArchive(main), 2).findViewById(R.id.recyclertop);
        laidOut(shown);
        for (int i = 0; i < 2; i++) {
            ImageView picture = shown.getChildAt(i).findViewById(R.id.iv_image_grid);
            waitFor("picture " + i, () -> loaded(picture));
        }
    }

    /** What a view shows once laid out (lists and grids in it make their cells then). */
    private static String laidOut(View view) {
        // An exact width gives the cells room to lay out. An unspecified height lets lists and
        // grids measure as tall as their content, so every row gets a view.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 1000, view.getMeasuredHeight());
        // Returns the text so the helper can sit inside waitFor conditions.
        return screenText(view);
    }

    private static String header(LocalDate monday) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM月dd日");
        // Adds six days to Monday to get Sunday. LocalDate moves into the next month or year as
        // needed, as the app's header does.
        return monday.format(day) + "-" + monday.plusDays(6).format(day);
    }

    /** The slot grid of the popup the week list opened, once its slots are there. */
    private static GridView slots() {
        // The popup is the latest one the week row opened; its grid is filled once the day's slots
        // arrive.
        GridView grid = popup().findViewById(R.id.gv_subtime);
        waitFor("the slots", () -> grid.getAdapter() != null);
        return grid;
    }

    private static String flags(GridView grid) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            CoachLockTimeBean slot = (CoachLockTimeBean) grid.getAdapter().getItem(i);
            // Flags as the test reads them: in the seed, 10:00 and 15:00, the times the day row
            // lists, read 1, the already locked 12:00 reads 2, and free slots read 0.
            out.append(slot.getTime()).append('=').append(slot.getFlag()).append(' ');
        }
        return out.toString();
    }

    private static void tick(GridView grid, String... times) {
        // The same id is passed as text and box because the checkbox itself shows the slot's time.
        tick(grid, R.id.cb_choose_course, R.id.cb_choose_course, times);
    }

    private static String locks() {
        StringBuilder out = new StringBuilder();
        // Only today's locks of coach 1 count, matched on the ISO date string. They are listed in
        // store order, each followed by a space.
        for (JsonObject lock : backend.store.where("coachLocks", l -> Store.text(l, "coachId").equals("1")
                && Store.text(l, "date").equals(LocalDate.now().toString()))) {
            out.append(Store.text(lock, "time")).append(' ');
        }
        return out.toString();
    }

    @Test
    public void workingHoursShowTheWeekAndLockAndUnlockSlots() {
        tap(myTab(logIn()).findViewById(R.id.tv_arrange_my));
        MyArrangeTimeActivity hours = startNext(MyArrangeTimeActivity.class);
        LocalDate today = LocalDate.now();
        // with(MONDAY) stays within the ISO week, so on a Sunday it goes back six days and the
        // header still covers the current week.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        assertEquals(header(monday), text(hours, R.id.tv_date_arrange));
        ListView week = hours.findViewById(R.id.lv_myarrange);
        // getValue is 1 for Monday, so Monday is row 0 and Sunday row 6.
        int row = today.getDayOfWeek().getValue() - 1;
        waitFor("the week", () -> week.getAdapter().getCount() == 7
                && laidOut(row(week, row)).contains("10:00\n15:00\n19:00\n"));
        // Moving a week forward and back must bring the header back to the first week.
        click(hours, R.id.iv_nextweek);
        assertEquals(header(monday.plusDays(7)), text(hours, R.id.tv_date_arrange));
        click(hours, R.id.iv_lastweek);
        assertEquals(header(monday), text(hours, R.id.tv_date_arrange));

        View day = row(week, row);
        tap(day.findViewById(R.id.ll_root_arrange));
        GridView grid = slots();
        // The flags are passed as the message so a failure shows the whole grid.
        assertTrue(flags(grid), flags(grid).startsWith("09:00=0 10:00=1 11:00=0 12:00=2 13:00=0 14:00=0 15:00=1 "));
        // Both ticked slots are free, so the button offers locking.
        tick(grid, "13:00", "14:00");
        TextView ok = popup().findViewById(R.id.tv_ok_subtime);
        assertEquals("锁定时段", ok.getText().toString());
        tap(ok);
        // slots() is read again inside the wait because the grid is reloaded after the lock.
        waitFor("the locked slots", () -> flags(slots()).contains("13:00=2 14:00=2"));
        assertEquals("锁定成功！", lastToast());
        // The two new locks join the one already held at 12:00.
        assertEquals("12:00 13:00 14:00 ", locks());

        GridView reloaded = slots();
        // 12:00 is locked and 09:00 free. The refusal shows 09:00 is left unticked while 12:00
        // stays ticked, so the unlock below covers 12:00 and 13:00.
        tick(reloaded, "12:00", "09:00");
        assertEquals("解锁和锁定不能同时进行！", lastToast());
        tick(reloaded, "13:00");
        // ok is the view taken before the reload; the popup stayed open, and its label now follows
        // the ticked locked slots.
        assertEquals("解锁时段", ok.getText().toString());
        tap(ok);
        waitFor("the unlocked slots", () -> flags(slots()).contains("12:00=0 13:00=0 14:00=2"));
        assertEquals("解锁成功！", lastToast());
        // Only the untouched 14:00 lock remains.
        assertEquals("14:00 ", locks());
    }

    @Test
    public void messagesLeadToTheCourseNoticesAndTheNoticeDetail() {
        tap(myTab(logIn()).findViewById(R.id.tv_message_my));
        MyMessageActivity messages = startNext(MyMessageActivity.class);
        TabLayout tabs = messages.findViewById(R.id.tab_myarchieves);
        // Both tab labels are checked at once as one joined string.
        assertEquals("通知 消息", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        select(messages, R.id.tab_myarchieves, 1);
        // Selecting the second tab moves the pager, so the tabs and pager are linked.
        assertEquals(1, ((ViewPager) messages.findViewById(R.id.vp_myarchives)).getCurrentItem());
        select(messages, R.id.tab_myarchieves, 0);
        View notices = fragment(messages, R.id.vp_myarchives, 0).getView();
        assertEquals("课程通知\n系统通知\n订单通知\n", screenText(notices));
        // The system and order entries both open the same detail screen, whose back button
        // finishes it.
        for (int entry : new int[]{R.id.tv_inside_my, R.id.tv_order_my}) {
            click(notices, entry);
            NoticeDetailActivity detail = startNext(NoticeDetailActivity.class);
            click(detail, R.id.iv_scan_back);
            assertTrue(detail.isFinishing());
        }
        click(notices, R.id.tv_course_my);
        CourseNoticeActivity course = startNext(CourseNoticeActivity.class);
        ListView list = course.findViewById(R.id.lv_mycourse);
        // The course list starts with 10 notices.
        assertEquals(10, list.getAdapter().getCount());
        // a pull down or up ends
        XRefreshView refresh = course.findViewById(R.id.xrv_mycourse);
        // A positive release acts as a pull-down; idling the looper lets the refresh end, which
        // clears mPullRefreshing.
        refresh.release(1f);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.mPullRefreshing);
        // A negative release acts as a pull-up to load more; once it ends, the footer's progress
        // bar is gone.
        refresh.release(-1f);
        shadowOf(Looper.getMainLooper()).idle();
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        assertEquals(View.GONE, find(footer, ProgressBar.class).getVisibility());
        // Clicking a row opens the notice detail; startNext fails if no such screen was started.
        list.performItemClick(row(list, 2), 2, 2);
        startNext(NoticeDetailActivity.class);
    }

    @Test
    public void settingsOpenNoticeSettingsAboutAndChangeThePassword() {
        tap(myTab(logIn()).findViewById(R.id.tv_setting_my));
        SettingActivity settings = startNext(SettingActivity.class);
        click(settings, R.id.tv_course_my);
        NoticeSettingActivity notice = startNext(NoticeSettingActivity.class);
        // The whole window's text is read because the settings live directly in the activity.
        assertEquals("课程通知\n入场通知\n订单通知\n", screenText(notice.getWindow().getDecorView()));
        click(notice, R.id.iv_scan_back);
        assertTrue(notice.isFinishing());
        click(settings, R.id.tv_order_my);
        // Only the prefix is checked so the test does not depend on the app's version name.
        assertTrue(text(startNext(AboutUsActivity.class), R.id.tv_version_aboutus).startsWith("版本号: "));

        click(settings, R.id.tv_inside_my);
        ChangePasswordActivity change = startNext(ChangePasswordActivity.class);
        assertEquals("李明", text(change, R.id.tv_username_change));
        type(change, R.id.et_oldpassword, "123456");
        type(change, R.id.et_newpassword, "654321");
        type(change, R.id.et_repeatpassword, "654321");
        click(change, R.id.tv_ok_follow);
        // The screen finishes only after a successful answer, so finishing marks the change as
        // done.
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功！", lastToast());

        // A fresh login screen built directly checks the stored password: the old one is refused
        // and the new one accepted.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account_login, "coach01");
        type(login, R.id.et_password_login, "123456");
        click(login, R.id.tv_ok_login);
        waitFor("the refusal", () -> "用户名或密码错误".equals(lastToast()));
        type(login, R.id.et_password_login, "654321");
        click(login, R.id.tv_ok_login);
        waitFor("the login", login::isFinishing);
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPassword() {
        tap(myTab(logIn()).findViewById(R.id.tv_setting_my));
        click(startNext(SettingActivity.class), R.id.tv_inside_my);
        ChangePasswordActivity change = startNext(ChangePasswordActivity.class);
        // The repeat field appears twice: first a non-matching value is typed, then a matching
        // one, so the fourth click reaches the mismatch check.
        int[] fields = {R.id.et_oldpassword, R.id.et_newpassword, R.id.et_repeatpassword, R.id.et_repeatpassword};
        String[] typed = {"111111", "654321", "654320", "654321"};
        String[] asked = {"请输入原密码", "请输入新密码", "请再次输入新密码", "两次输入的新密码不一致"};
        for (int i = 0; i < asked.length; i++) {
            click(change, R.id.tv_ok_follow);
            assertEquals(asked[i], lastToast());
            type(change, fields[i], typed[i]);
        }
        // All fields are now filled, but the old password typed is not the stored one.
        click(change, R.id.tv_ok_follow);
        waitFor("the refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(change.isFinishing());
        // A refused change must leave the account's stored password as it was.
        assertEquals("123456", Store.text(backend.store.get("accounts", 1), "password"));
    }

    @Test
    public void changeMobileSendsACodeThatTheChangeChecks() {
        tap(myTab(logIn()).findViewById(R.id.tv_change_my));
        ChangeMobileActivity change = startNext(ChangeMobileActivity.class);
        click(change, R.id.tv_getcode_changemobile);
        // Clicking without a number is refused before any request is sent.
        assertEquals("请输入新手机号", lastToast());
        type(change, R.id.et_mobile_changemobile, "1390000");
        click(change, R.id.tv_getcode_changemobile);
        // The short number is refused by the format check.
        waitFor("the refused number", () -> "手机号格式不正确".equals(lastToast()));
        type(change, R.id.et_mobile_changemobile, "13900000088");
        click(change, R.id.tv_getcode_changemobile);
        waitFor("the code", () -> "验证码已发送".equals(lastToast()));
        // The code is read from the backend's smsCodes record for the new number, as the app
        // cannot show it.
        String code = Store.text(backend.store.where("smsCodes", s -> Store.text(s, "mobile").equals("13900000088")).get(0), "code");

        click(change, R.id.tv_ok_changemobile);
        assertEquals("请输入验证码", lastToast());
        // Picks whichever of two fixed values differs from the real code, so this attempt is
        // always wrong.
        type(change, R.id.et_code_changemobile, code.equals("000000") ? "111111" : "000000");
        click(change, R.id.tv_ok_changemobile);
        waitFor("the refused code", () -> "验证码错误".equals(lastToast()));
        type(change, R.id.et_code_changemobile, code);
        click(change, R.id.tv_ok_changemobile);
        waitFor("the change", change::isFinishing);
        assertEquals("修改成功", lastToast());
        // The coach record itself now holds the new mobile.
        assertEquals("13900000088", Store.text(coach(), "mobile"));
    }
}
