/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), written for this project from the app's
 * calls. Not the library's source.
 */
package com.lzy.okgo.model;

/**
 * Outcome of a request handed to the callback: the converted body, the HTTP status code (-1 when
 * no answer came) and the exception of a failed call.
 */
public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
