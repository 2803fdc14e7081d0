package com.selbetor.swmbu.model;

/**
 * 监测前的判断：是否建档、是否有设备、是否填写病情、是否填写身高体重
 */
public class MonitorJudgeVO {
    public boolean isArchivesEstablish;
    public boolean isEquipmentHave;
    public boolean isAddCondition;
    public boolean isAddHeightWeight;
}
