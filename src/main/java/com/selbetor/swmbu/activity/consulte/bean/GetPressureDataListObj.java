/*
 * Holds one blood-pressure reading: an id, a date string, systolic and diastolic pressure, the
 * pulsePate value and a separate result code for each pressure. It is Serializable and has no
 * logic. All numbers are primitive ints, so any value that has not been set reads as 0.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.io.Serializable;

public class GetPressureDataListObj implements Serializable {
    String moniterId;
    /**
     * The date stays a string; nothing here parses it or checks its format.
     */
    String moniterDate;
    int systolicPressure;
    int diastolicPressure;
    int pulsePate;
    /**
     * Each pressure has its own result code, so the diastolic and systolic results can differ.
     * This class gives the codes no meaning.
     */
    int diastolicPressureResult;
    int systolicPressureResult;

    public String getMoniterId() {
        return moniterId;
    }

    public void setMoniterId(String moniterId) {
        this.moniterId = moniterId;
    }

    public String getMoniterDate() {
        return moniterDate;
    }

    public void setMoniterDate(String moniterDate) {
        this.moniterDate = moniterDate;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public int getPulsePate() {
        return pulsePate;
    }

    public void setPulsePate(int pulsePate) {
        this.pulsePate = pulsePate;
    }

    public int getDiastolicPressureResult() {
        return diastolicPressureResult;
    }

    public void setDiastolicPressureResult(int diastolicPressureResult) {
        this.diastolicPressureResult = diastolicPressureResult;
    }

    public int getSystolicPressureResult() {
        return systolicPressureResult;
    }

    public void setSystolicPressureResult(int systolicPressureResult) {
        this.systolicPressureResult = systolicPressureResult;
    }
}
