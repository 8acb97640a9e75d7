/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this
 * project from the app's calls. Not the library's source.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date and time picker with one wheel for each of year, month, day, hour, minute and second that
 * the type turns on. The chosen date starts as the one given, or now.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener mListener;
    private final WheelView[] mWheels = new WheelView[FIELDS.length];
    private Calendar mDate;

    /** type holds six flags: year, month, day, hour, minute, second; date may be null for now. */
    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes,
                          CustomListener customListener, boolean[] type, Calendar date,
                          float lineSpacingMultiplier) {
        super(context, layoutRes, customListener, lineSpacingMultiplier);
        mListener = listener;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                final int field = FIELDS[i];
                mWheels[i] = addWheel(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        setField(field, min(field) + position);
                        refreshWheels();
                    }
                });
            }
        }
        setDate(date);
    }

    /** Chooses the date shown and returned; null chooses now. */
    public void setDate(Calendar date) {
        mDate = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        refreshWheels();
    }

    /** Reports the chosen date to the OnTimeSelectListener. */
    public void returnData() {
        mListener.onTimeSelect(mDate.getTime(), null);
    }

    private void setField(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keeps the day inside the new month, e.g. 31 March moved to February gives its last day.
            int day = mDate.get(Calendar.DAY_OF_MONTH);
            mDate.set(Calendar.DAY_OF_MONTH, 1);
            mDate.set(field, value);
            mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mDate.set(field, value);
        }
    }

    private int min(int field) {
        return field == Calendar.YEAR ? START_YEAR : mDate.getActualMinimum(field);
    }

    private int max(int field) {
        return field == Calendar.YEAR ? END_YEAR : mDate.getActualMaximum(field);
    }

    private void refreshWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            int field = FIELDS[i];
            List<String> texts = new ArrayList<>();
            for (int value = min(field); value <= max(field); value++) {
                // Calendar months count from 0.
                texts.add((field == Calendar.MONTH ? value + 1 : value) + LABELS[i]);
            }
            mWheels[i].setItems(texts);
            mWheels[i].setCurrentItem(mDate.get(field) - min(field));
        }
    }
}
