// Stand-in for the NCalendar library (com.necer), written for this project from the app's calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.joda.time.LocalDate;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

/**
 * A month grid of 6 rows by 7 columns (Sunday first) that holds one picked day. Each cell is drawn
 * by the {@link CalendarPainter}; the listener hears of every new pick, whether made by a tap,
 * by paging or by code.
 */
public abstract class BaseCalendar extends View {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    /** Row height used when the layout does not fix the view's height. */
    private static final int ROW_HEIGHT_DP = 48;

    private LocalDate selectedDate = LocalDate.now();
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private final RectF cellRect = new RectF();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Picks the given yyyy-MM-dd day and shows its month. */
    public void setInitializeDate(String formatDate) {
        jumpDate(formatDate);
    }

    /** Picks the given yyyy-MM-dd day and shows its month. */
    public void jumpDate(String formatDate) {
        selectDate(LocalDate.parse(formatDate));
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    public void toToday() {
        selectDate(LocalDate.now());
    }

    /** Shows the month before, picking the same day of month (or its last day if shorter). */
    public void toLastPager() {
        selectDate(selectedDate.minusMonths(1));
    }

    /** Shows the month after, picking the same day of month (or its last day if shorter). */
    public void toNextPager() {
        selectDate(selectedDate.plusMonths(1));
    }

    private void selectDate(LocalDate date) {
        selectedDate = date;
        invalidate();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date);
        }
    }

    /** The day in the grid's top-left cell: the Sunday on or before the 1st of the month shown. */
    private LocalDate firstCellDate() {
        LocalDate first = selectedDate.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (ROWS * ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarPainter == null) {
            return;
        }
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        LocalDate today = LocalDate.now();
        LocalDate date = firstCellDate();
        for (int i = 0; i < ROWS * COLUMNS; i++, date = date.plusDays(1)) {
            float left = (i % COLUMNS) * cellWidth;
            float top = (i / COLUMNS) * cellHeight;
            cellRect.set(left, top, left + cellWidth, top + cellHeight);
            boolean selected = date.equals(selectedDate);
            if (date.getMonthOfYear() != selectedDate.getMonthOfYear()) {
                calendarPainter.onDrawLastOrNextMonth(canvas, cellRect, date);
            } else if (date.equals(today)) {
                calendarPainter.onDrawToday(canvas, cellRect, date, selected);
            } else {
                calendarPainter.onDrawCurrentMonthOrWeek(canvas, cellRect, date, selected);
            }
        }
    }

    /** A tap picks the day under the finger; a day of the next or last month also turns the page. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lifting of a finger is read here. The library's calendars turn months with a
        // swipe, but a swipe here just picks the day where the finger lifts. Months change only
        // through toLastPager, toNextPager and taps on days outside the month.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() * COLUMNS / getWidth());
            int row = (int) (event.getY() * ROWS / getHeight());
            if (column >= 0 && column < COLUMNS && row >= 0 && row < ROWS) {
                selectDate(firstCellDate().plusDays(row * COLUMNS + column));
            }
        }
        return true;
    }
}
