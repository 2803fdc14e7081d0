package com.selbetor.swmbu.utils.qmui;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
