/*
 * Shows a text toast with the long duration, used here for error messages.
 */
package com.selbetor.swmbu.jchat.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToastLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
