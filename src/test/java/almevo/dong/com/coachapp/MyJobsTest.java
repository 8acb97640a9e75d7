package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import almevo.dong.com.coachapp.ui.my.ChangeMobileActivity;
import almevo.dong.com.coachapp.ui.my.MyArchivesActivity;
import almevo.dong.com.coachapp.ui.my.MyArrangeTimeActivity;
import almevo.dong.com.coachapp.ui.my.MyMessageActivity;
import almevo.dong.com.coachapp.ui.my.SettingActivity;
import coachbackend.Store;

/** The my tab's jobs: profile, archive, working hours, messages and settings. */
public class MyJobsTest extends AppTestBase {

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject coach() {
        return backend.store.get("coaches", 1);
    }

    /** Logs in and shows the my tab once its data is there; returns the tab's view. */
    private static View myTab(MainActivity main) {
        main.findViewById(R.id.tv_my_main).performClick();
        waitFor("the my tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab3") != null
                && screenText(main.getSupportFragmentManager().findFragmentByTag("tab3").getView()).contains("13800000001"));
        return main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    private static int classes(int type) {
        return backend.store.where("arrangements", a -> Store.text(a, "coach_id").equals("1")
                && Store.number(a, "type") == type).size();
    }

    @Test
    public void profileShowsTheCoachRefreshesAndOpensEachEntry() {
        View tab = myTab(logIn());
        assertEquals("李明", text(tab, R.id.tv_mycenter_name));
        assertEquals(String.valueOf(classes(3)), text(tab, R.id.tv_coachnum_my));
        assertEquals(String.valueOf(classes(1)), text(tab, R.id.tv_groupnum_my));
        assertEquals(String.valueOf(classes(2)), text(tab, R.id.tv_smallnum_my));

        coach().addProperty("mobile", "13800000099");
        ((XRefreshView) tab.findViewById(R.id.xrv_home)).release(1f);
        waitFor("the refreshed mobile", () -> text(tab, R.id.tv_mycenter_phone).equals("13800000099"));

        int[] entries = {R.id.tv_archives_my, R.id.tv_message_my, R.id.tv_arrange_my, R.id.tv_change_my, R.id.tv_setting_my};
        Class<?>[] screens = {MyArchivesActivity.class, MyMessageActivity.class, MyArrangeTimeActivity.class,
                ChangeMobileActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(tab.findViewById(entries[i]));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        click(tab.findViewById(R.id.tv_scan_home));
        assertEquals("暂未开通", lastToast());
    }

    private MyArchivesActivity openArchive() {
        click(myTab(logIn()).findViewById(R.id.tv_archives_my));
        MyArchivesActivity archive = startNext(MyArchivesActivity.class);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        waitFor("the archive", () -> text(archive, R.id.tv_name_myarchives).equals(Store.text(coach(), "name") + " 高级教练"));
        if (failure != null) throw new RuntimeException(failure);
        return archive;
    }

    /** The archive's page of the given tab: 0 base info, 1 details, 2 album. */
    private static View page(MyArchivesActivity archive, int index) {
        return archive.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_myarchives + ":" + index).getView();
    }

    static Throwable failure;
    @org.greenrobot.eventbus.Subscribe
    public void onFail(org.greenrobot.eventbus.SubscriberExceptionEvent e) {
        failure = e.throwable;
    }

    @Test
    public void archiveFillsItsTabsAndChangesTheAvatar() {
        MyArchivesActivity archive = openArchive();
        assertEquals("李明\n男\n女\n1994-05-01\n减脂塑形,增肌训练\n[职业]\ncoach01\n阳光健身中心\n13800000001\n保存\n",
                screenText(page(archive, 0)));
        System.out.println(screenText(page(archive, 1)));
        System.out.println(screenText(page(archive, 2)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(archive.findViewById(R.id.iv_camera_myarchives));
        shadowOf(archive).callOnActivityResult(21, Activity.RESULT_OK, com.wildma.pictureselector.PictureSelector.lastResult());
        waitFor("the saved avatar", () -> "头像修改成功！".equals(lastToast()));
        String path = Store.text(coach(), "signImg");
        assertEquals(1, backend.store.where("images", i -> Store.text(i, "path").equals(path)).size());
    }
}
