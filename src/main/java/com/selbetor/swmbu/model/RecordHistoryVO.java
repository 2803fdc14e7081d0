package com.selbetor.swmbu.model;

/**
 * 管理页：某天起的达标、未达标次数和曲线
 */
public class RecordHistoryVO extends CurveFormVO {
    public int qualifiedNum;
    public int unQualifiedNum;
}
