// Stand-in for hjq ToastUtils (com.hjq.toast.ToastUtils): a short platform Toast with the
// application context given to init.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
