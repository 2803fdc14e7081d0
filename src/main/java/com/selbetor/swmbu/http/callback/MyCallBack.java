/*
 * Turns each HTTP reply into the callback's declared type with Gson and reports failures as a
 * toast.
 */
package com.selbetor.swmbu.http.callback;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.http.MyResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把返回的 json 转成回调的泛型类型；status 不是 200 的 MyResponse 按失败处理并提示 message
 */
public abstract class MyCallBack<T> extends AbsCallback<T> {

    protected Context context;

    public MyCallBack(Context context) {
        this.context = context;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Walks up the superclass chain until it finds a parameterized type and uses that type's
        // first type argument. For new DialogCallback<MyResponse<List<Order>>>(ctx){...}, the
        // result is MyResponse<List<Order>>.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
        T data = new Gson().fromJson(response.body().string(), dataType);
        if (data instanceof MyResponse && !((MyResponse) data).isSussess()) {
            // Throwing here makes OkGo treat the reply as an error, so onSuccess is skipped and
            // onError shows this message.
            throw new IOException(((MyResponse) data).message);
        }
        return data;
    }

    @Override
    public void onError(Response<T> response) {
        // When there is no exception or its message is empty, the generic text is shown; a null
        // context shows nothing.
        String msg = response.getException() == null ? null : response.getException().getMessage();
        if (context != null) {
            Toast.makeText(context, msg == null || msg.isEmpty() ? "网络异常" : msg, Toast.LENGTH_SHORT).show();
        }
    }
}
