/*
 * Read-only holder for a blood sugar summary: an overall count, per-result counts and records
 * grouped by date, exposed through getters only.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.util.List;

/**
 * 血糖数据汇总：测量次数和按日期分组的记录
 */
public class GetSugarDataObj {
    int totalSugarMoniterCount;
    int normalCount;
    int highCount;
    int lowCount;
    List<SugarDataRecordVOListObj> sugarDataRecordVOList;

    public int getTotalSugarMoniterCount() {
        return totalSugarMoniterCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getHighCount() {
        return highCount;
    }

    public int getLowCount() {
        return lowCount;
    }

    /**
     * Returns the list field itself rather than a copy.
     */
    public List<SugarDataRecordVOListObj> getSugarDataRecordVOList() {
        return sugarDataRecordVOList;
    }
}
