/*
 * Holds one blood-sugar reading: a period code, the measured value as a float and a result code.
 * MySugarDataAdapter uses the period to choose a cell and the result to choose the text colour.
 */
package com.selbetor.swmbu.activity.consulte.bean;

public class SugarDataRecordDetailVOList {
    /*0是空腹，1是餐后2小时，2是午饭前，3是午饭后2小时，4是晚饭前，5是晚饭后2小时，6是睡前，7是凌晨1点*/
    String moniterId;
    /**
     * Compared as an exact string, so "0" reaches a cell but "00" does not.
     */
    String period;
    float monitorData;
    int bloodResult;

    public String getMoniterId() {
        return moniterId;
    }

    public void setMoniterId(String moniterId) {
        this.moniterId = moniterId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public float getMonitorData() {
        return monitorData;
    }

    public void setMonitorData(float monitorData) {
        this.monitorData = monitorData;
    }

    public int getBloodResult() {
        return bloodResult;
    }

    public void setBloodResult(int bloodResult) {
        this.bloodResult = bloodResult;
    }
}
