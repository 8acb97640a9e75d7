/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this
 * project from the app's calls. Not the library's source.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date chosen in a time picker.
 */
public interface OnTimeSelectListener {

    /** v is the view that confirmed the choice, or null when it came from returnData(). */
    void onTimeSelect(Date date, View v);
}
