/*
 * Common lifecycle for every screen. onCreate calls the overridable initImmersionBar, and
 * onDestroy releases what the screen took on during its life: its network requests and its
 * EventBus subscription.
 */
package almevo.dong.com.coachapp.framework.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's activities: sets up the status bar in onCreate and, on destroy, cancels the
 * activity's requests (tagged with the activity) and unregisters it from EventBus.
 */
public class BaseActivity extends AppCompatActivity {

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
    }

    /**
     * Creates mImmersionBar for this activity. Subclasses call super, set their style on it and
     * call init().
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests built with tag(this), such as LoginActivity's login call.
        OkGo.getInstance().cancelTag(this);
        // Only screens that registered themselves are unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
