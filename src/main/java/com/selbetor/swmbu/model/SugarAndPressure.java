package com.selbetor.swmbu.model;

import java.io.Serializable;

/**
 * 一次血压/血糖测量
 */
public class SugarAndPressure implements Serializable {
    public String monitorId;
    public String monitorTypeId;
    /** yyyy-MM-dd HH:mm:ss */
    public String beginTime;
}
