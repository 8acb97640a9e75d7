/*
 * Base for the app's OkGo callbacks. onStart may open a dialog tied to this callback instance,
 * onFinish closes it, and onError logs. Subclasses supply onSuccess and may add to onError.
 */
package almevo.dong.com.coachapp.framework.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.widget.CustomerDialog;

/**
 * The app's request callback: the body arrives as text in onSuccess. When showProgress is true a
 * loading dialog is shown on the calling activity while the request runs. Failures are logged;
 * callers that need more override onError.
 *
 * @param <T> not used; callers write StringCallback&lt;String&gt;
 */
public abstract class StringCallback<T> extends com.lzy.okgo.callback.StringCallback {

    private static final String TAG = "StringCallback";

    private final Context context;
    private final boolean showProgress;
    /**
     * Set only in onStart, and only when context is a live Activity; null otherwise.
     */
    private CustomerDialog dialog;

    public StringCallback(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // A dialog needs a live activity window, so other contexts and finishing activities get none.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new CustomerDialog(context, R.style.loading_dialog);
            dialog.setMessage("加载中...");
            dialog.show();
        }
    }

    @Override
    public void onError(Response<String> response) {
        // The exception may be absent, and Log.e accepts a null throwable.
        Log.e(TAG, "request failed, code " + response.code() + ": " + response.body(), response.getException());
    }

    /**
     * Called after success or error. The Activity cast below holds because dialog is only ever
     * created for an Activity context.
     */
    @Override
    public void onFinish() {
        // Once the activity is destroyed its windows are gone, and dismiss would throw.
        if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
    }
}
