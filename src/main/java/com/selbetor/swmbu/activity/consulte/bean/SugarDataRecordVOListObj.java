/*
 * Groups all the blood-sugar readings of one date. MySugarDataAdapter shows each of these objects
 * as one row.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.util.List;

public class SugarDataRecordVOListObj {

    String moniterDate;
    /**
     * Order matters when two readings share a period, because the adapter shows the later one.
     */
    List<SugarDataRecordDetailVOList> sugarDataRecordDetailVOList;

    public String getMoniterDate() {
        return moniterDate;
    }

    public void setMoniterDate(String moniterDate) {
        this.moniterDate = moniterDate;
    }

    public List<SugarDataRecordDetailVOList> getSugarDataRecordDetailVOList() {
        return sugarDataRecordDetailVOList;
    }

    public void setSugarDataRecordDetailVOList(List<SugarDataRecordDetailVOList> sugarDataRecordDetailVOList) {
        this.sugarDataRecordDetailVOList = sugarDataRecordDetailVOList;
    }
}
