/*
 * Holds two flags, todayHasPressure and todayHasSugar, for whether a blood-pressure record and a
 * blood-sugar record exist for today. Both read false until set, and the class is Serializable.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.io.Serializable;

public class GetSugarAndPressureTipObj implements Serializable {
    boolean todayHasPressure;
    boolean todayHasSugar;

    public boolean isTodayHasPressure() {
        return todayHasPressure;
    }

    public void setTodayHasPressure(boolean todayHasPressure) {
        this.todayHasPressure = todayHasPressure;
    }

    public boolean isTodayHasSugar() {
        return todayHasSugar;
    }

    public void setTodayHasSugar(boolean todayHasSugar) {
        this.todayHasSugar = todayHasSugar;
    }
}
