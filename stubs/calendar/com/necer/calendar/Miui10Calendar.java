// Stand-in for the NCalendar library (com.necer), written for this project from the app's calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month calendar of the small-class schedule screen; all its behaviour is in
 * {@link BaseCalendar}.
 */
public class Miui10Calendar extends BaseCalendar {

    /**
     * Never folds to a week view, unlike the library's Miui10Calendar.
     */
    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
