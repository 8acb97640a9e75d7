/*
 * Checks two parts of the app's framework without the AppTestBase backend. A settings activity
 * must inflate its layout and finish on its back button. An OkGo request made through the app's
 * StringCallback must reach a real local HTTP server and hand the body to onSuccess on the main
 * looper's thread. The test runs under RobolectricTestRunner directly.
 */
package almevo.dong.com.coachapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.ui.home.SubFailActivity;
import almevo.dong.com.coachapp.ui.my.NoticeSettingActivity;

import static org.robolectric.Shadows.shadowOf;

/** The build's framework: a first-commit screen opens with its layout, and OkGo reaches a server. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void noticeSettingsOpenWithTheirLayoutAndBackCloses() {
        // setup takes the activity through create, start and resume, so the layout is in place
        // before the lookups.
        NoticeSettingActivity activity = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.tv_course_my));
        activity.findViewById(R.id.iv_scan_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stringCallbackGetsTheBodyOnTheMainLooper() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            // The handler echoes the query string, so the name=coach parameter comes back as the
            // body "got name=coach".
            byte[] body = ("got " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // StringCallback takes an activity, and a set-up SubFailActivity serves as its host.
            ActivityController<SubFailActivity> controller = Robolectric.buildActivity(SubFailActivity.class).setup();
            // AtomicReferences carry the body and thread out of the callback into the test method.
            AtomicReference<String> body = new AtomicReference<>();
            AtomicReference<Thread> thread = new AtomicReference<>();
            OkGo.<String>get("http://127.0.0.1:" + server.getAddress().getPort() + "/echo")
                    .params("name", "coach")
                    .execute(new StringCallback<String>(controller.get(), true) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            body.set(response.body());
                            thread.set(Thread.currentThread());
                        }
                    });
            // The loop polls for up to 500 rounds of 10 ms, about five seconds in all. It idles
            // the main looper each round so a delivery posted there can run, and stops as soon as
            // the body arrives.
            for (int i = 0; i < 500 && body.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("got name=coach", body.get());
            // onSuccess must have run on the main looper's thread, not on the network thread.
            assertEquals(Looper.getMainLooper().getThread(), thread.get());
        } finally {
            // The server is stopped in finally, so its port is released even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
