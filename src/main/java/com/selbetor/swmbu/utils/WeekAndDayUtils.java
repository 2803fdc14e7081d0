/*
 * Converts between an epoch-millisecond due date and today's pregnancy week and day, counting from
 * 280 days before the due date.
 */
package com.selbetor.swmbu.utils;

public class WeekAndDayUtils {
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;

    /**
     * 根据预产期 计算孕周计算
     *
     * @param expectedDate
     * @return
     */
    public static String weekdayFromExpectedDate(long expectedDate) {

        long firstDate = expectedDate - 280 * ONE_DAY;
        long curDate = System.currentTimeMillis();
        // A due date 100 days ahead gives day 180, so the result is "25周5天"; partial days are
        // truncated.
        long day = (curDate - firstDate) / ONE_DAY;
        int week = (int) day / 7;
        int s = (int) day % 7;
        return week + "周" + s + "天";
    }

    /**
     * 根据孕周和天数计算预产期
     *
     * @param week
     * @param day
     * @return
     */
    public static long expectedDateFromWeekAndDay(int week, int day) {
        long curDate = System.currentTimeMillis();

        // Week 10, day 3 means 73 days have elapsed, so the result is now plus 207 days.
        return curDate - (week * 7 + day) * ONE_DAY + 280 * ONE_DAY;
    }

}
