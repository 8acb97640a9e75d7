/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this
 * project from the app's calls. Not the library's source.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picker of one to three linked levels of options: the second level lists the children of the
 * chosen first-level item, the third those of the chosen second-level item. Items are shown by
 * {@link IPickerViewData#getPickerViewText()} when they implement it, else by toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1Items = new ArrayList<>();
    private List<? extends List<T>> mOptions2Items;
    private List<? extends List<? extends List<T>>> mOptions3Items;
    private final int[] mSelected = new int[3];
    private final List<WheelView> mWheels = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, float lineSpacingMultiplier) {
        super(context, layoutRes, customListener, lineSpacingMultiplier);
        mListener = listener;
    }

    /** One level of options; the first item is chosen. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * Up to three levels: options2Items.get(i) are the children of first-level item i and
     * options3Items.get(i).get(j) those of its child j. Null levels are left out. The first items
     * are chosen.
     */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        removeWheels();
        mWheels.clear();
        int levels = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            final int level = i;
            mWheels.add(addWheel(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelected[level] = position;
                    // A new choice on one level starts the levels below at their first item.
                    for (int j = level + 1; j < mSelected.length; j++) {
                        mSelected[j] = 0;
                    }
                    refreshWheels();
                }
            }));
        }
        setSelectOptions();
    }

    /** Chooses the item of each level, first level first; levels not given get their first item. */
    public void setSelectOptions(int... options) {
        Arrays.fill(mSelected, 0);
        System.arraycopy(options, 0, mSelected, 0, Math.min(options.length, mSelected.length));
        refreshWheels();
    }

    /** Reports the chosen positions to the OnOptionsSelectListener. */
    public void returnData() {
        mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], null);
    }

    private void refreshWheels() {
        for (int level = 0; level < mWheels.size(); level++) {
            List<String> texts = new ArrayList<>();
            for (Object item : itemsOf(level)) {
                texts.add(item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
            mWheels.get(level).setItems(texts);
            mWheels.get(level).setCurrentItem(mSelected[level]);
        }
    }

    private List<?> itemsOf(int level) {
        if (level == 0) {
            return mOptions1Items;
        }
        if (level == 1) {
            return mSelected[0] < mOptions2Items.size() ? mOptions2Items.get(mSelected[0]) : Collections.emptyList();
        }
        List<? extends List<T>> children = mSelected[0] < mOptions3Items.size()
                ? mOptions3Items.get(mSelected[0]) : Collections.<List<T>>emptyList();
        return mSelected[1] < children.size() ? children.get(mSelected[1]) : Collections.emptyList();
    }
}
