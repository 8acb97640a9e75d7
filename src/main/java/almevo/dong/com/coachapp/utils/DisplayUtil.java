/*
 * Reads the height of the system status bar for the current screen.
 */
package almevo.dong.com.coachapp.utils;

import android.content.Context;

/**
 * Screen measurements used to lay views out under the system bars.
 */
public class DisplayUtil {

    /**
     * The status bar height in pixels, read from the system's status_bar_height dimension; 0 when
     * the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // The dimension is looked up by name in the android package at run time, so no
        // compile-time resource id is needed.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
