/*
 * Paints each calendar cell for a BaseCalendar through the CalendarPainter callbacks, all three of
 * which hand off to one drawDay routine that differs only in the text color passed in. The two
 * paints and the marker rectangle are created once and reused for every cell, so settings carry
 * over from one cell to the next and drawDay has to set the text color on every call. The
 * date-to-bitmap map set from outside decides which cells get a marker. Replacing that map asks
 * the calendar to repaint, so each visible cell runs drawDay again.
 */
package almevo.dong.com.coachapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the app's calendar cells: the day number, a filled circle behind the picked day, today's
 * number in blue, days of other months in grey, and under the number the marker bitmap of each
 * day that has sessions (see {@link #setPriceMap}).
 */
public class TicketPainter implements CalendarPainter {

    /**
     * Parsed once when the class loads; the accent color serves both today's number and the
     * selection circle.
     */
    private static final int COLOR_TEXT = Color.parseColor("#2E2F33");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#C0C4CC");
    private static final int COLOR_ACCENT = Color.parseColor("#1A7DFF");

    private final BaseCalendar calendar;
    /**
     * Pixels per dp from the display metrics; every size below is given in dp and scaled by it, so
     * 15 dp text is 45 px at density 3.
     */
    private final float density;
    /**
     * Shared by all cells; drawDay changes its color on every call, so no cell inherits the
     * previous one's color.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every marker so that drawDay does not create a rectangle per cell.
     */
    private final RectF markerRect = new RectF();
    /**
     * Starts empty, so cells draw without markers until setPriceMap is called; lookups use Joda
     * LocalDate equality, so keys must be the same dates the calendar passes in.
     */
    private Map<LocalDate, Bitmap> priceMap = new HashMap<>();

    public TicketPainter(Context context, BaseCalendar calendar) {
        this.calendar = calendar;
        density = context.getResources().getDisplayMetrics().density;
        // Centered alignment makes drawText center the number on the x it is given, so drawDay can
        // pass the cell's centerX directly.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density);
        circlePaint.setColor(COLOR_ACCENT);
    }

    /** Sets the marker bitmap drawn under each day that is a key of the map, and redraws. */
    public void setPriceMap(Map<LocalDate, Bitmap> priceMap) {
        this.priceMap = priceMap;
        // invalidate makes the calendar repaint, so the new markers appear without waiting for a
        // scroll.
        calendar.invalidate();
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, boolean isSelected) {
        drawDay(canvas, rectF, localDate, isSelected, COLOR_ACCENT);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, boolean isSelected) {
        drawDay(canvas, rectF, localDate, isSelected, COLOR_TEXT);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate) {
        // Days of adjacent months are always passed as unselected, so they never get the circle or
        // white text.
        drawDay(canvas, rectF, localDate, false, COLOR_OTHER_MONTH);
    }

    private void drawDay(Canvas canvas, RectF rectF, LocalDate localDate, boolean isSelected, int textColor) {
        // The circle fills the smaller side of the cell less a 2 dp margin; a 40 by 48 px cell at
        // density 2 gives radius 20 - 4 = 16 px.
        float radius = Math.min(rectF.width(), rectF.height()) / 2 - 2 * density;
        if (isSelected) {
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, circlePaint);
        }
        // The selected day's number is white so it reads over the accent circle; otherwise the
        // caller's color applies.
        textPaint.setColor(isSelected ? Color.WHITE : textColor);
        // Ascent is negative and descent positive, so subtracting their half-sum centers the
        // glyphs vertically; ascent -14 and descent 4 give a baseline at centerY + 5.
        float baseline = rectF.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), rectF.centerX(), baseline, textPaint);
        Bitmap marker = priceMap.get(localDate);
        if (marker != null) {
            float half = 3 * density;
            float top = baseline + textPaint.descent();
            // The marker is a 6 dp square centered under the number, with its top on the text's
            // descent line; the null source rectangle scales the whole bitmap into it.
            markerRect.set(rectF.centerX() - half, top, rectF.centerX() + half, top + 2 * half);
            canvas.drawBitmap(marker, null, markerRect, null);
        }
    }
}
