/*
 * Stand-in for OkGo's request base: url, tag, params and headers, executed on OkHttp's dispatcher;
 * the callback's steps are delivered on the main thread.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    this.params.put(e.getKey(), e.getValue());
                }
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder build();

    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = build().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        final OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(-1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    // Here every non-2xx status goes to onError, while the library reports only
                    // 404 and codes of 500 and above as errors and passes other codes to
                    // convertResponse.
                    if (!response.isSuccessful()) {
                        result = Response.error(response.code(), new IOException("HTTP " + response.code()));
                    } else {
                        result = Response.success(callback.convertResponse(response), response.code());
                    }
                } catch (Throwable t) {
                    result = Response.error(response.code(), t);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> result) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
