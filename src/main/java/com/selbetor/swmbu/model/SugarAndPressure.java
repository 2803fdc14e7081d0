package com.selbetor.swmbu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一次血糖或血压测量
 */
public class SugarAndPressure implements Serializable {
    private static final String[] PERIODS = {"空腹", "早餐后2h", "午餐前", "午餐后2h", "晚餐前", "晚餐后2h", "睡前", "凌晨1点"};

    public String monitorId;
    public String monitorTypeId;
    public int week;
    public int day;
    /** yyyy-MM-dd HH:mm:ss */
    public String beginTime;
    /** 1 手动录入 2 设备测量 */
    public int collectionType;
    /** 1 偏低 2 正常 3 偏高 */
    public int bloodResult;
    public String sugar;
    public int period;
    public String systolicPressure;
    public String diastolicPressure;
    public String pulsePate;
    /** 收缩压在正常范围 */
    public boolean isHighPressure;
    /** 心率在正常范围 */
    public boolean pulsePateResult;
    /** 1 心率偏低 2 心率偏高 3 正常（不显示） */
    public int pulseResult;
    public List<GProjectsHistoryVO> gprojectsHistoryVOList;

    public String getBloodResultStr() {
        String name = sugar != null ? "血糖" : "血压";
        return bloodResult == 1 ? name + "偏低" : bloodResult == 3 ? name + "偏高" : name + "正常";
    }

    public String getPulseResultStr() {
        return pulseResult == 1 ? "心率偏低" : "心率偏高";
    }

    public String getPeriodStr() {
        return period >= 0 && period < PERIODS.length ? PERIODS[period] : "";
    }
}
