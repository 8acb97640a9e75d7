/*
 * Stateless helpers that build an explicit Intent for the target class and start it from the given
 * context or activity, keeping call sites to one line.
 */
package almevo.dong.com.coachapp.framework.uitl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's activities, optionally with extras, for a result, or finishing the caller.
 */
public class UIManager {

    public static void turnToAct(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** The bundle becomes the intent's extras. */
    public static void turnToAct(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Passes one string extra. */
    public static void turnToAct(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /** The result comes back to activity's onActivityResult with requestCode. */
    public static void turnToActForresult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        // Needs an Activity rather than a Context because only an activity receives results.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void turnToActAndFinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // Finish comes after the start, so the caller leaves the back stack once the new screen
        // has been started.
        activity.finish();
    }
}
