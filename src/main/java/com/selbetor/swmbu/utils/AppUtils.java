package com.selbetor.swmbu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;

public class AppUtils {

    /**
     * 是否安装了该应用
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * digits 位的随机数字串（首位不为 0）
     */
    public static String getRandomLong(int digits) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder().append(1 + random.nextInt(9));
        for (int i = 1; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
