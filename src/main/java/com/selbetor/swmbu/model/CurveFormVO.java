/*
 * Three point series whose meaning depends on whether the data is blood sugar or blood pressure.
 */
package com.selbetor.swmbu.model;

import java.util.List;

/**
 * 三条曲线：血糖 餐前/餐后/凌晨，血压 收缩压/舒张压/脉率
 */
public class CurveFormVO {
    public List<CurvePoint> beforeMealOrHighPressure;
    public List<CurvePoint> afterMealOrLowPressure;
    public List<CurvePoint> beforeDawnOrPulseRate;
}
