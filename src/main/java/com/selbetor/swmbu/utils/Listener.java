/*
 * Collects timestamped monitoring samples for one session. setStartT records the start, and each
 * addBeat appends a TimeData sample and moves endTime forward through setEndT, which caches the
 * elapsed whole seconds and an mm:ss string. The duration getters derive minutes or milliseconds
 * from startT and endTime, so setStartT must run before samples arrive, or elapsed values are
 * measured from zero.
 */
package com.selbetor.swmbu.utils;

import java.io.Serializable;
import java.util.LinkedList;

public class Listener {
    public final static int NONE = 0;
    public final static int BEAT = 1;
    public final static int PRE = 500;
    private final int MAX = 1000;
    /**
     * Starts at -1, so the first setEndT call always sets timing.
     */
    public int secTime = -1;
    public String timing;
    public String startTime;
    public long startT;
    public long endTime;
    public int day;
    public int week;
    public int beatTimes;
    public LinkedList<TimeData> dataList = new LinkedList<>();

    public Listener() {
    }

    public void addBeat(TimeData data) {
        setEndT(data.time);
        dataList.add(data);
    }

    public LinkedList<TimeData> getDatas() {
        return dataList;
    }

    /**
     * Gives whole minutes, truncated; for example, 150000 ms gives 2.
     */
    public int getTheMonitoringTime() {
        return (int) ((endTime - startT) / 1000 / 60);
    }

    public long getCostTime() {
        return endTime - startT;
    }

    public void setStartT() {
        startT = System.currentTimeMillis();
        startTime = TimeUtil.convertToTime(startT);
    }

    public void setEndT(long time) {
        endTime = time;
        // Elapsed seconds are truncated. The early return skips reformatting when a sample falls
        // in the same second as the previous one; for example, samples at 1.2 s and 1.8 s both
        // give t=1.
        int t = (int) ((endTime - startT) / 1000);
        if (secTime == t) return;
        secTime = t;
        timing = formatTime(t);
    }

    public String getSecTime() {
        return formatTime1(secTime);
    }

    public static String formatTime(int secTime) {
        // Minutes are never rolled into hours, so 3725 seconds gives "62:05". Values below 10 are
        // zero-padded, so 65 gives "01:05".
        int minutes = secTime / 60;
        int seconds = secTime % 60;
        StringBuilder result = new StringBuilder();
        if (minutes < 10)
            result.append("0").append(minutes);
        else
            result.append(Integer.toString(minutes));
        if (seconds < 10)
            result.append(":0").append(seconds);
        else
            result.append(":").append(seconds);
        return result.toString();
    }

    /**
     * Splits the seconds the same way as formatTime but adds Chinese minute and second units; for
     * example, 65 gives "01分05秒".
     */
    public static String formatTime1(int secTime) {
        int minutes = secTime / 60;
        int seconds = secTime % 60;
        StringBuilder result = new StringBuilder();
        if (minutes < 10)
            result.append("0").append(minutes);
        else
            result.append(Integer.toString(minutes));
        if (seconds < 10)
            result.append("分0").append(seconds);
        else
            result.append("分").append(seconds);
        result.append("秒");
        return result.toString();
    }

    public static class TimeData implements Serializable {
        public int fmFlag = 0;
        public int tocoFlag = 0;
        public int fhr1;
        public int toco;
        public long time;

        public TimeData() {
        }

        public TimeData(int fhr1, int fmFlag) {
            this.fhr1 = fhr1;
            this.fmFlag = fmFlag;
        }

        public TimeData(int fhr1, int toco, int fmFlag, int tocoFlag, long time) {
            this.fhr1 = fhr1;
            this.toco = toco;
            this.fmFlag = fmFlag;
            this.tocoFlag = tocoFlag;
            this.time = time;
        }
    }

}
