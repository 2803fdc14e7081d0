/*
 * Stand-in for OkGo's com.lzy.okgo.callback.Callback.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Unlike the library's Callback, this one has no cache or progress callbacks.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** 在子线程中把 okhttp 的响应转换为 T */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
