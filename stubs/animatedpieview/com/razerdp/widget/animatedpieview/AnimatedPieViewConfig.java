// Stand-in for the AnimatedPieView library (com.razerdp), written for this project from the app's calls.
package com.razerdp.widget.animatedpieview;

import java.util.ArrayList;
import java.util.List;

import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;

/**
 * What an {@link AnimatedPieView} draws: its slices, the angle the first one starts at, the ring's
 * radius and width, and who hears of taps on slices. Every setter returns the config for chaining.
 */
public class AnimatedPieViewConfig {

    final List<IPieInfo> data = new ArrayList<>();
    float startAngle;
    float strokeWidth;
    float pieRadius;
    OnPieSelectListener<IPieInfo> selectListener;

    /** Angle in degrees, clockwise from three o'clock, where the first slice starts. */
    public AnimatedPieViewConfig startAngle(float startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public AnimatedPieViewConfig addData(IPieInfo info) {
        data.add(info);
        return this;
    }

    /** Width in pixels of the ring the slices are drawn on. */
    public AnimatedPieViewConfig strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /** Radius in pixels of the ring's middle line; the view shrinks it if it does not fit. */
    public AnimatedPieViewConfig pieRadius(float pieRadius) {
        this.pieRadius = pieRadius;
        return this;
    }

    public AnimatedPieViewConfig selectListener(OnPieSelectListener<IPieInfo> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /** Accepted for the chain; this stand-in does not lift selected slices, so it is not used. */
    public AnimatedPieViewConfig floatShadowRadius(float floatShadowRadius) {
        return this;
    }

    /** Accepted for the chain; this stand-in draws the pie at once, without animation. */
    public AnimatedPieViewConfig duration(long duration) {
        return this;
    }
}
