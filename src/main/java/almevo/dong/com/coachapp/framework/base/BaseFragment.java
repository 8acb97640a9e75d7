/*
 * Fragment counterpart of BaseActivity. onAttach caches the host, and onViewCreated runs the
 * overridable initImmersionBar. onDestroy cancels requests tagged with this fragment and drops its
 * EventBus subscription.
 */
package almevo.dong.com.coachapp.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: keeps the host activity in mActivity, sets up the status bar once
 * the view exists and, on destroy, cancels the fragment's requests (tagged with the fragment) and
 * unregisters it from EventBus.
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached here because getActivity returns null once the fragment is detached, while
        // mActivity keeps the host reference.
        mActivity = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the subclass's onCreateView has returned, so overrides can use their views.
        initImmersionBar();
    }

    /**
     * Creates mImmersionBar for this fragment. Subclasses call super, set their style on it and
     * call init().
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy, not onDestroyView, so requests keep going while only the view is
        // gone.
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
