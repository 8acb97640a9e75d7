// Stand-in for the NCalendar library (com.necer), written for this project from the app's calls.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

/**
 * Draws one day cell of a calendar grid; the calendar calls one method per cell.
 */
public interface CalendarPainter {

    /** Draws today's cell; isSelected tells whether today is the picked day. */
    void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, boolean isSelected);

    /** Draws a cell of the month shown, other than today. */
    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, boolean isSelected);

    /** Draws a cell that belongs to the month before or after the one shown. */
    void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate);
}
