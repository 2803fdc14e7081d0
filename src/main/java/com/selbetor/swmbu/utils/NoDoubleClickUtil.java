/*
 * Debounces clicks with one shared timestamp: isDoubleClick reports whether the previous call came
 * within 1000 ms, and always records the current time.
 */
package com.selbetor.swmbu.utils;

/***
 * 防止控件重复点击操作
 */
public class NoDoubleClickUtil {
    private static long lastClickTime;
    private final static int SPACE_TIME = 1000;/**时间间隔 **/

    public static void recordLastClickTime() {
        // Zeroing the timestamp makes the next isDoubleClick call return false.
        NoDoubleClickUtil.lastClickTime = 0L;
    }

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        isClick2 = currentTime - lastClickTime <= SPACE_TIME;
        lastClickTime = currentTime;
        return isClick2;
    }

    public synchronized static boolean isNotDoubleClick() {
        return !NoDoubleClickUtil.isDoubleClick();
    }


}
