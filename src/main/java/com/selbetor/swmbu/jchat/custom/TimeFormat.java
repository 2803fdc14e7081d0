/*
 * Formats a message timestamp relative to now: hour and minute for today, month and day plus time
 * for another day this year, and the full date for other years.
 */
package com.selbetor.swmbu.jchat.custom;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 聊天时间显示：今天只显示时分，今年显示月日时分，更早显示年月日时分
 */
public class TimeFormat {
    private final long timeMillis;

    public TimeFormat(Context context, long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public String getDetailTime() {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        String pattern;
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            // Day of year is compared only once the years match, so the same calendar day in
            // another year still gets the full date.
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // Both the comparison and the output use the default time zone, and the formatter uses the
        // default locale.
        return new SimpleDateFormat(pattern).format(new Date(timeMillis));
    }
}
