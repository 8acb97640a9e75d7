// Stand-in for the AnimatedPieView library (com.razerdp), written for this project from the app's calls.
package com.razerdp.widget.animatedpieview.data;

/**
 * One slice of a pie: its value, colour and description.
 */
public interface IPieInfo {

    float getValue();

    int getColor();

    String getDesc();
}
