/*
 * Adds a modal progress dialog to MyCallBack, shown when a request starts and dismissed when it
 * finishes.
 */
package com.selbetor.swmbu.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.request.base.Request;

/**
 * 请求时显示加载框
 */
public abstract class DialogCallback<T> extends MyCallBack<T> {

    private ProgressDialog dialog;

    public DialogCallback(Context context) {
        super(context);
        // Non-activity contexts get no dialog, so their requests run without one.
        if (context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("请求中...");
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The cast runs only when a dialog exists, which means the context is an Activity; showing
        // is skipped while that activity is finishing.
        if (dialog != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Guarded because the dialog may not exist or may never have been shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
