/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this
 * project from the app's calls. Not the library's source.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

/**
 * Dialog of a picker: the custom layout on top (handed to the CustomListener as soon as it is
 * inflated) and a row of wheels below it.
 */
public abstract class BasePickerView {

    private static final int WHEELS_HEIGHT_DP = 220;

    protected final Context mContext;
    private final float mLineSpacingMultiplier;
    private final LinearLayout mWheelsLayout;
    private final Dialog mDialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener,
                             float lineSpacingMultiplier) {
        mContext = context;
        mLineSpacingMultiplier = lineSpacingMultiplier;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // With no layout given, this stub shows no confirm or cancel buttons, unlike the library's
        // default layout, so a choice arrives only through returnData().
        if (layoutRes != 0) {
            View customView = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(customView);
            if (customListener != null) {
                customListener.customLayout(customView);
            }
        }
        mWheelsLayout = new LinearLayout(context);
        int height = (int) (WHEELS_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        root.addView(mWheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // This stub always uses a Dialog, while the library by default attaches the picker to the
        // activity's decor view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
    }

    public void show() {
        mDialog.show();
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Adds a wheel to the right of the others; listener hears clicks on its items. */
    protected WheelView addWheel(AdapterView.OnItemClickListener listener) {
        WheelView wheel = new WheelView(mContext);
        wheel.setLineSpacingMultiplier(mLineSpacingMultiplier);
        wheel.setOnItemClickListener(listener);
        mWheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return wheel;
    }

    protected void removeWheels() {
        mWheelsLayout.removeAllViews();
    }
}
