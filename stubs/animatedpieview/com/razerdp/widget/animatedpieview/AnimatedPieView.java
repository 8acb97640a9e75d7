// Stand-in for the AnimatedPieView library (com.razerdp), written for this project from the app's calls.
package com.razerdp.widget.animatedpieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

/**
 * A ring chart: each slice of the applied {@link AnimatedPieViewConfig} gets an arc whose sweep is
 * proportional to its value. Tapping a slice selects it (a second tap clears it) and tells the
 * config's select listener. It draws at once, without animation.
 */
public class AnimatedPieView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private AnimatedPieViewConfig config;
    private IPieInfo selected;

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        this.config = config;
        selected = null;
    }

    /** Draws the pie of the applied config. */
    public void start() {
        invalidate();
    }

    /** Radius of the ring's middle line: the configured one, shrunk to fit the view. */
    private float radius() {
        float fit = Math.min(getWidth(), getHeight()) / 2f - config.strokeWidth / 2;
        return Math.min(config.pieRadius, fit);
    }

    private float total() {
        float total = 0;
        for (IPieInfo info : config.data) {
            total += info.getValue();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null || total() <= 0) {
            return;
        }
        float radius = radius();
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStrokeWidth(config.strokeWidth);
        float angle = config.startAngle;
        float total = total();
        for (IPieInfo info : config.data) {
            float sweep = info.getValue() / total * 360;
            paint.setColor(info.getColor());
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (config == null || total() <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            double distance = Math.hypot(dx, dy);
            if (Math.abs(distance - radius()) <= config.strokeWidth / 2) {
                IPieInfo info = sliceAt((float) Math.toDegrees(Math.atan2(dy, dx)));
                if (info != null) {
                    boolean floatUp = info != selected;
                    selected = floatUp ? info : null;
                    if (config.selectListener != null) {
                        config.selectListener.onSelectPie(info, floatUp);
                    }
                }
            }
        }
        return true;
    }

    /** The slice covering the given angle (degrees, clockwise from three o'clock). */
    private IPieInfo sliceAt(float angle) {
        float offset = ((angle - config.startAngle) % 360 + 360) % 360;
        float total = total();
        float end = 0;
        for (IPieInfo info : config.data) {
            end += info.getValue() / total * 360;
            if (offset < end) {
                return info;
            }
        }
        return null;
    }
}
