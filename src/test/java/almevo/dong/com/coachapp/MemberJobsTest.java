package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.andview.refreshview.XRefreshView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import almevo.dong.com.coachapp.ui.member.MemberDetailActivity;

/** The member tab's jobs: the four member lists, a member's detail and the screens it opens. */
public class MemberJobsTest extends AppTestBase {

    /** The member tab, and its list page of the given tab once created. */
    private static Fragment page(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_member + ":" + index);
    }

    private static ListView list(MainActivity main, int index) {
        return page(main, index).getView().findViewById(R.id.lv_member);
    }

    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.append(screenText(adapter.getView(i, null, list)));
        }
        return out.toString();
    }

    private static int count(ListView list) {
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

    private static MainActivity memberTab() {
        MainActivity main = logIn();
        main.findViewById(R.id.tv_member_main).performClick();
        waitFor("the formal members", () -> page(main, 0) != null && rows(list(main, 0)).contains("张伟"));
        return main;
    }

    @Test
    public void memberListsShowEachTabSearchCallAndOpenTheDetail() {
        MainActivity main = memberTab();
        assertEquals(3, count(list(main, 0)));
        assertTrue(rows(list(main, 0)).contains("注册时间："));

        // The search reaches the pages made so far and the ones the pager makes later (2 and 3).
        search(main, "张");
        waitFor("the found members", () -> count(list(main, 0)) == 1 && count(list(main, 1)) == 1);
        assertTrue(rows(list(main, 1)).contains("张弛"));
        selectTab(main, 3);
        waitFor("the later pages' search", () -> rows(list(main, 2)).contains("张弛") && count(list(main, 2)) == 1);
        waitFor("no member away for a month", () -> count(list(main, 3)) == 0);
        assertTrue(screenText(page(main, 3).getView()).contains("暂无学员"));

        search(main, "");
        waitFor("members away for a month", () -> rows(list(main, 3)).contains("刘洋\n最近进店时间："));
        assertEquals(20, count(list(main, 2)));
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
    public void listLoadsMorePagesOnceAndSearchStartsAtTheFirstPage() {
        MainActivity main = memberTab();
        selectTab(main, 2);
        waitFor("the lost prospects", () -> count(list(main, 2)) == 20);
        XRefreshView refresh = page(main, 2).getView().findViewById(R.id.xrv_member);
        refresh.release(-1f);
        waitFor("the second page", () -> count(list(main, 2)) >= 22);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, count(list(main, 2)));
        refresh.release(-1f);
        waitFor("the end", () -> "已经没有更多的数据了".equals(lastToast()));
        assertEquals(22, count(list(main, 2)));

        search(main, "孔悦");
        waitFor("the found member", () -> count(list(main, 2)) == 1);
        assertFalse(rows(list(main, 2)).contains("周婷"));
    }
}
