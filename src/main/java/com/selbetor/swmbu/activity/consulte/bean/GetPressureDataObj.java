/*
 * Read-only holder for a blood pressure summary: an overall count, per-result counts and the
 * record list, all exposed through getters without setters.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.util.List;

/**
 * 血压数据汇总：测量次数和记录列表
 */
public class GetPressureDataObj {
    int totalPressureMoniterCount;
    int normalCount;
    int highCount;
    int lowCount;
    List<GetPressureDataListObj> pressureDataRecordVOList;

    public int getTotalPressureMoniterCount() {
        return totalPressureMoniterCount;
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
     * Returns the list field itself rather than a copy, so changes made by the caller show up in
     * this object.
     */
    public List<GetPressureDataListObj> getPressureDataRecordVOList() {
        return pressureDataRecordVOList;
    }
}
