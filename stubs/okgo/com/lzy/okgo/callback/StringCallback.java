/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), written for this project from the app's
 * calls. Not the library's source.
 */
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/**
 * Callback whose body is the answer's text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
