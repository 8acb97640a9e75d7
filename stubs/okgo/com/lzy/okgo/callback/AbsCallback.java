/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), written for this project from the app's
 * calls. Not the library's source.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives the events of one request on the main thread: onStart before it is sent, then
 * onSuccess for a 2xx answer or onError for any other answer or a failed call, then onFinish.
 */
public abstract class AbsCallback<T> {

    /** Turns the raw answer into the body type; runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
