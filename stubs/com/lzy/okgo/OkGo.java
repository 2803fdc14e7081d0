/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry here serves: the members the app calls,
 * handing on to OkHttp. Callbacks run on the main thread, as OkGo's do.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Handler delivery;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }

    /** 取消该 tag 的所有请求 */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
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
