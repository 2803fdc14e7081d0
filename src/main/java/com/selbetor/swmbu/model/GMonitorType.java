/*
 * A monitoring service with getters only: its id, code, numeric service type and the judgement
 * settings used to rate results.
 */
package com.selbetor.swmbu.model;

/**
 * 监测服务
 */
public class GMonitorType {
    private String id;
    private String code;
    /** 1 胎心 2 胎心 3 血糖 4 血压 5 体重 6 胎动 */
    private int serviceType;
    private MonitorJudgeVO monitorJudgeVO;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getServiceType() {
        return serviceType;
    }

    public MonitorJudgeVO getMonitorJudgeVO() {
        return monitorJudgeVO;
    }
}
