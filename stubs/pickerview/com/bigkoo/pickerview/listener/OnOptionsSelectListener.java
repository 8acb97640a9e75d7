/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this
 * project from the app's calls. Not the library's source.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the positions chosen in an options picker, one per level; unused levels give 0.
 */
public interface OnOptionsSelectListener {

    /** v is the view that confirmed the choice, or null when it came from returnData(). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
