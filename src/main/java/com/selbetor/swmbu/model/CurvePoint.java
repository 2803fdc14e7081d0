package com.selbetor.swmbu.model;

/**
 * 曲线上的一点
 */
public class CurvePoint {
    /** MM-dd HH:mm */
    public String time;
    public float value;
}
