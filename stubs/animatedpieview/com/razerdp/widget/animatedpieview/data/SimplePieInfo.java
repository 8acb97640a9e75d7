// Stand-in for the AnimatedPieView library (com.razerdp), written for this project from the app's calls.
package com.razerdp.widget.animatedpieview.data;

/**
 * A pie slice holding the given value, colour and description.
 */
public class SimplePieInfo implements IPieInfo {

    private final float value;
    private final int color;
    private final String desc;

    public SimplePieInfo(float value, int color, String desc) {
        this.value = value;
        this.color = color;
        this.desc = desc;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getDesc() {
        return desc;
    }
}
