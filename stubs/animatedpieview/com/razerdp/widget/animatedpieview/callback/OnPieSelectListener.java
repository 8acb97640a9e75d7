// Stand-in for the AnimatedPieView library (com.razerdp), written for this project from the app's calls.
package com.razerdp.widget.animatedpieview.callback;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

/**
 * Told when a slice is tapped: isFloatUp is true when the slice becomes selected and false when a
 * second tap on it clears the selection.
 */
public interface OnPieSelectListener<T extends IPieInfo> {

    void onSelectPie(T pieInfo, boolean isFloatUp);
}
