/*
 * Shows the fixed activity_sub_fail layout with a white status bar and dark icons; no intent data,
 * input or requests are handled.
 */
package almevo.dong.com.coachapp.ui.home;

import android.os.Bundle;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.framework.base.BaseActivity;

public class SubFailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_fail);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }
}
