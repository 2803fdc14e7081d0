package com.selbetor.swmbu.model;

/**
 * 保存监测后返回
 */
public class MonitorIdBeen {
    public String monitorId;
    public long beginTime;
}
