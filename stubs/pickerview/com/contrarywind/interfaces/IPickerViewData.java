/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this
 * project from the app's calls. Not the library's source.
 */
package com.contrarywind.interfaces;

/**
 * An option item that gives the text an options picker shows for it.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
