/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), written for this project from the app's
 * calls. Not the library's source.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET request; the parameters go into the query string.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params) {
            urlBuilder.addQueryParameter(param.getKey(), (String) param.getValue());
        }
        return newBuilder().url(urlBuilder.build()).get().build();
    }
}
