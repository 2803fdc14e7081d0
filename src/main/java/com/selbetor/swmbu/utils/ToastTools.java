package com.selbetor.swmbu.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastTools {

    public static void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
