// Stand-in for the NCalendar library (com.necer), written for this project from the app's calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A month calendar view; all its behaviour is in {@link BaseCalendar}.
 */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
