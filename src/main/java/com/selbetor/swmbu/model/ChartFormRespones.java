package com.selbetor.swmbu.model;

/**
 * 血糖表格的一格：时段 0~7 的测量值
 */
public class ChartFormRespones {
    /** 0 空腹 1 早餐后2h 2 午餐前 3 午餐后2h 4 晚餐前 5 晚餐后2h 6 睡前 7 凌晨1点 */
    public int period;
    /** 1 偏低 2 正常 3 偏高 */
    public int bloodResult;
    public String values;
}
