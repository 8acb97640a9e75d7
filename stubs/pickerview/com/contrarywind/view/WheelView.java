/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this
 * project from the app's calls. Not the library's source.
 */
package com.contrarywind.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a picker: a scrolling list of texts of which one is the current item, shown
 * darker. Clicking an item makes it current and reports it to the OnItemClickListener.
 */
public class WheelView extends ListView {

    private static final float TEXT_SIZE_SP = 18f;

    private final List<String> mItems = new ArrayList<>();
    private float mLineSpacingMultiplier = 1f;

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
                // The list marks the current item as activated.
                textView.setTextColor(new ColorStateList(
                        new int[][]{{android.R.attr.state_activated}, {}},
                        new int[]{Color.parseColor("#333333"), Color.parseColor("#AAAAAA")}));
            }
            // Extra line spacing is split evenly above and below the text.
            int padding = (int) (textView.getTextSize() * (mLineSpacingMultiplier - 1f) / 2f);
            textView.setPadding(0, padding, 0, padding);
            textView.setText(mItems.get(position));
            return textView;
        }
    };

    public WheelView(Context context) {
        super(context);
        // The current item changes only on a click or setCurrentItem, while the library's wheel
        // chooses the item that scrolling leaves in the middle.
        setChoiceMode(CHOICE_MODE_SINGLE);
        setAdapter(mAdapter);
    }

    /** Replaces the texts shown. */
    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    /** Marks the item at index as current and scrolls to it. */
    public void setCurrentItem(int index) {
        setItemChecked(index, true);
        setSelection(index);
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // No bounds are applied here, so a value under 1 gives negative padding, while the
        // library's wheel keeps it between 1.0 and 4.0.
        mLineSpacingMultiplier = lineSpacingMultiplier;
        mAdapter.notifyDataSetChanged();
    }
}
