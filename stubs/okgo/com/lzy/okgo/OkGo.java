/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), written for this project from the app's
 * calls. Not the library's source.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point: starts GET and POST requests and cancels them by tag. All requests share one
 * OkHttpClient, made by {@link #init(Application)}.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Makes the shared client; the Application calls this once in onCreate. */
    public void init(Application app) {
        // Plain OkHttp defaults; OkGo's own client uses 60-second timeouts.
        okHttpClient = new OkHttpClient();
    }

    /** The shared client the requests are sent with. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Cancels every queued or running call whose request was tagged with tag. */
    public void cancelTag(Object tag) {
        // A null tag throws here, whereas OkGo returns at once.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
