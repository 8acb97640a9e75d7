/*
 * Stand-in for the old ImmersionBar API (com.gyf.barlibrary), written for this project from the
 * app's calls. Not the library's source: each call is handed on to the served
 * com.gyf.immersionbar.ImmersionBar (3.2.2).
 */
package com.gyf.barlibrary;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Status bar styling for an activity or a fragment: the chain setters record the style and
 * {@link #init()} applies it.
 */
public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    /** Whether the content is moved up when the soft keyboard opens. */
    public ImmersionBar keyboardEnable(boolean enable) {
        bar.keyboardEnable(enable);
        return this;
    }

    /** Whether the content is kept below the status bar. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    /** Status bar color, as a color resource id. */
    public ImmersionBar statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    /**
     * Dark status bar icons; alpha is how much the bar is darkened where the system cannot show
     * dark icons.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        bar.statusBarDarkFont(darkFont, alpha);
        return this;
    }

    /** Status bar text color on Flyme systems, as a color resource id. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        bar.flymeOSStatusBarFontColor(colorRes);
        return this;
    }

    /** Applies the style. */
    public void init() {
        bar.init();
    }
}
