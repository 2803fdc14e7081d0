/*
 * Data for the management page: user name, pregnancy week and day, condition, tips and control
 * steps.
 */
package com.selbetor.swmbu.model;

import java.util.List;

/**
 * 血压/血糖管理页的用户、病情、提示和控制方案
 */
public class ManageInfoVO {
    public String chineseName;
    public int week;
    public int day;
    public String monitorTypeId;
    public String conditionName;
    public String tips;
    public List<String> controlList;
}
