/*
 * Wraps Toast creation so call sites pass only a context and a text.
 */
package almevo.dong.com.coachapp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user as toasts.
 */
public class ToastUtil {

    /**
     * Shows the message for the given Toast duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
     */
    public static void show(Context context, String message, int duration) {
        // Each call makes a new Toast and earlier ones are not cancelled, so quick repeated calls
        // queue up one after another.
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Shows the message as a short toast.
     */
    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }
}
