/*
 * Runs once at process start: initialises the OkGo client with this Application and stores the
 * application context in a static field that getContext hands out.
 */
package almevo.dong.com.coachapp;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;

/**
 * The app's Application: sets up OkGo and keeps the application context for classes that have no
 * context of their own, such as SharedPreferencesHelper.
 */
public class CoachApplication extends Application {

    private static Context context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        OkGo.getInstance().init(this);
    }
}
