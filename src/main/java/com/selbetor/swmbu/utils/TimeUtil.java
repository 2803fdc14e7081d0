package com.selbetor.swmbu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String convertTime(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String convertTime(String pattern, long millis) {
        return convertTime(pattern, new Date(millis));
    }

    public static String convertToTime(long millis) {
        return convertTime("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static long covertToLong(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String conversionTimeFormat(long millis) {
        return convertTime("yyyy-MM-dd HH:mm", millis);
    }

    /** "yyyy-MM-dd HH:mm:ss" 显示为 "yyyy-MM-dd HH:mm" */
    public static String conversionTimeFormat(String time) {
        return conversionTimeFormat(covertToLong("yyyy-MM-dd HH:mm:ss", time));
    }

    /**
     * 距离 endMillis 还剩的时间
     */
    public static String intervalTime(long endMillis) {
        long left = Math.max(0, endMillis - System.currentTimeMillis()) / 1000;
        return String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
    }
}
