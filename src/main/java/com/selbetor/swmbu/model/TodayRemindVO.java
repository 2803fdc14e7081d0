package com.selbetor.swmbu.model;

/**
 * 今日提醒：第几次产检、产检状态、监测状态与已完成的监测项数
 */
public class TodayRemindVO {
    public int time;
    public String antenatalExaminationStatus;
    public String monitorStatus;
    public int monitorNumber;
    public String remindResultId;
}
