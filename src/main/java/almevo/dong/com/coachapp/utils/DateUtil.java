/*
 * Works out the first and last dates of a Monday-to-Sunday week relative to today, using the
 * device clock and default time zone, and formats them as yyyy-MM-dd text.
 */
package almevo.dong.com.coachapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers for the weekly schedule, whose weeks run Monday to Sunday.
 */
public class DateUtil {

    /**
     * The Monday of the week that is weekOffset weeks from the current one (-1 last week, 0 this
     * week, 1 next week), as yyyy-MM-dd.
     */
    public static String getWeekFirstData(int weekOffset) {
        return format(dayOfWeek(weekOffset, 0));
    }

    /**
     * The Sunday of the week that is weekOffset weeks from the current one, as yyyy-MM-dd.
     */
    public static String getWeekLastData(int weekOffset) {
        return format(dayOfWeek(weekOffset, 6));
    }

    /**
     * Today moved to the Monday of its week (Sunday counts as the seventh day), then by whole
     * weeks and by daysAfterMonday.
     */
    private static Calendar dayOfWeek(int weekOffset, int daysAfterMonday) {
        Calendar cal = Calendar.getInstance();
        // Turns DAY_OF_WEEK (Sunday 1 to Saturday 7) into days since Monday: Monday 2 gives 0,
        // Saturday 7 gives 5 and Sunday 1 gives 6, so a Sunday belongs to the week that began six
        // days earlier.
        int fromMonday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // A single add crosses month and year ends; for example, on a Wednesday with offset 1 and
        // 6 days after Monday it adds -2+7+6=11 days, landing on next week's Sunday.
        cal.add(Calendar.DAY_OF_MONTH, -fromMonday + weekOffset * 7 + daysAfterMonday);
        return cal;
    }

    private static String format(Calendar cal) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.getTime());
    }
}
