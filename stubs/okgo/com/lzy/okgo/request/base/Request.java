/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), written for this project from the app's
 * calls. Not the library's source.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

/**
 * Common part of a request: tag, headers and parameters set in a chain, and execute, which sends
 * the request through the shared OkHttpClient and reports to the callback on the main thread.
 *
 * @param <T> body type of the answer
 * @param <R> the concrete request type, returned by the chain methods
 */
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    /** Parameters in the order they were set; values are Strings, or Files for uploads. */
    protected final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /** Builds the OkHttp request from url, params and the body; headers and tag come from newBuilder. */
    protected abstract okhttp3.Request build();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        // A key set twice is sent twice here, while OkGo's params by default replace an earlier
        // value of the same key.
        params.add(new AbstractMap.SimpleEntry<String, Object>(key, value));
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    /** A request builder carrying the headers and the tag. */
    protected okhttp3.Request.Builder newBuilder() {
        return new okhttp3.Request.Builder().headers(headers.build()).tag(tag);
    }

    /**
     * Sends the request. The callback gets onStart, then onSuccess (2xx) or onError (any other
     * status, with the body still readable, or a failed call), then onFinish, all on the main
     * looper. A call cancelled by tag only gets onFinish.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onStart(this));
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(handler, call, callback, new Response<T>(null, -1, e), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                Response<T> result;
                boolean success = response.isSuccessful();
                try {
                    result = new Response<>(callback.convertResponse(response), response.code(), null);
                } catch (Exception e) {
                    result = new Response<>(null, response.code(), e);
                    success = false;
                } finally {
                    response.close();
                }
                deliver(handler, call, callback, result, success);
            }
        });
    }

    private void deliver(Handler handler, final Call call, final AbsCallback<T> callback,
                         final Response<T> response, final boolean success) {
        handler.post(() -> {
            if (!call.isCanceled()) {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
            callback.onFinish();
        });
    }
}
