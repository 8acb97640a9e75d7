/*
 * Shows a back button and the installed app's version name, read from the package manager when the
 * screen is created.
 */
package almevo.dong.com.coachapp.ui.my;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.framework.base.BaseActivity;

/**
 * About screen: a back button and the app's version name.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.iv_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // version stays null if the lookup throws, and the label then shows an empty value rather
        // than the text "null".
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView tvVersion = findViewById(R.id.tv_version_aboutus);
        tvVersion.setText("版本号: " + (version == null ? "" : version));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A white status bar with dark icons, the same setup used by the other screens.
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }
}
