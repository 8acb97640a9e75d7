/*
 * Converts dp values to pixels using the screen density.
 */
package almevo.dong.com.coachapp.utils;

import android.content.Context;

/**
 * Converts layout sizes between units.
 */
public class DimenUtils {

    /**
     * Converts density-independent pixels to pixels for the context's screen, rounded to the
     * nearest whole pixel.
     */
    public static int dp2px(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds the result: 10 dp at density 2.75 gives 27.5+0.5,
        // which is 28.
        return (int) (dp * density + 0.5);
    }
}
