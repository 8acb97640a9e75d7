/*
 * Draws a doughnut chart in onDraw from the entries and colours given to the setters, each of
 * which stores its list as given and requests a redraw. Slices start at twelve o'clock and run
 * clockwise, each sweeping its share of the sum of all numbers. A circle in the hole colour is
 * painted over the centre last, and the labels sit just outside the ring.
 */
package almevo.dong.com.coachapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.bean.home.PieEntry;

/**
 * A doughnut chart: one slice per {@link PieEntry}, sized by its number (its percentage of the
 * whole) and coloured by the colour at the same index, a hole in the middle, and beside each
 * non-empty slice its label with the percentage and its amount.
 */
public class PieView extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stored by reference, so later changes to the list appear the next time the view draws.
     */
    private List<PieEntry> data = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int holeColor = Color.WHITE;

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#2E2F33"));
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
        invalidate();
    }

    /** Colours of the slices, by the index of their entry. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
        invalidate();
    }

    public void setData(List<PieEntry> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieEntry entry : data) {
            total += entry.getNumber();
        }
        // An empty list, or numbers summing to zero or less, draws nothing at all.
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer 40% of the half-size is left for the labels.
        float radius = Math.min(cx, cy) * 0.6f;
        // For example, a 400 by 300 view has its centre at (200, 150) and a radius of 150 × 0.6 =
        // 90.
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is twelve o'clock, because drawArc measures angles clockwise from three
        // o'clock.
        float angle = -90;
        for (int i = 0; i < data.size(); i++) {
            PieEntry entry = data.get(i);
            // Each slice is its share of 360 degrees: numbers 25 and 75 give sweeps of 90 and 270.
            float sweep = entry.getNumber() / total * 360;
            // Slices of zero or negative size are neither drawn nor labelled, though their sweep
            // is still added to the angle.
            if (sweep > 0) {
                // Colours repeat when there are fewer colours than entries: with three colours,
                // the fourth entry uses the first colour.
                slicePaint.setColor(colors.get(i % colors.size()));
                canvas.drawArc(oval, angle, sweep, true, slicePaint);
                // The label goes at the slice's middle angle, 10% beyond the ring; for the
                // 90-degree slice above, that angle is -45 degrees, up and to the right.
                drawLabel(canvas, entry, Math.toRadians(angle + sweep / 2), cx, cy, radius * 1.1f);
            }
            angle += sweep;
        }
        slicePaint.setColor(holeColor);
        // Painting the hole last covers the inner 55% of the radius of every slice, which turns
        // the pie into a ring.
        canvas.drawCircle(cx, cy, radius * 0.55f, slicePaint);
    }

    /**
     * Writes the label with the percentage over the amount, just outside the ring at the slice's
     * middle angle.
     */
    private void drawLabel(Canvas canvas, PieEntry entry, double middle, float cx, float cy, float distance) {
        float x = cx + (float) (Math.cos(middle) * distance);
        float y = cy + (float) (Math.sin(middle) * distance);
        // Labels right of the centre extend rightwards and those left of it extend leftwards, so
        // the text always runs away from the ring.
        textPaint.setTextAlign(x >= cx ? Paint.Align.LEFT : Paint.Align.RIGHT);
        // String.format uses the default locale, so the decimal separator follows the device's
        // settings.
        canvas.drawText(entry.getLabel() + " " + String.format("%.2f", entry.getNumber()) + "%", x, y, textPaint);
        // ascent is negative, so y - ascent + descent moves the amount one text height below the
        // first line.
        canvas.drawText(entry.getMoney(), x, y - textPaint.ascent() + textPaint.descent(), textPaint);
    }
}
