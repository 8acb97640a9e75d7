// Stand-in for the NCalendar library (com.necer), written for this project from the app's calls.
package com.necer.listener;

import org.joda.time.LocalDate;

import com.necer.calendar.BaseCalendar;

/**
 * Told when the calendar's picked day changes, by a tap or by moving to another month.
 */
public interface OnCalendarChangedListener {

    /**
     * @param year  year of the month shown
     * @param month month shown, 1 to 12
     * @param localDate the picked day
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
