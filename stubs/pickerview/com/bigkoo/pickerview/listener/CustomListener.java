/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this
 * project from the app's calls. Not the library's source.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the picker's custom layout once it is inflated, to wire up its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
