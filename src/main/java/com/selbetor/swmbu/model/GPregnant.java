/*
 * Pregnancy record with risk level, hospital and due date; Serializable so it can be passed
 * between screens.
 */
package com.selbetor.swmbu.model;

import java.io.Serializable;

/**
 * 孕妇档案
 */
public class GPregnant implements Serializable {
    public String id;
    //风险等级:1:低风险，2：一般风险，3：较高风险，4：高风险,5:传染病
    public int riskLevel;
    public String hospitalId;
    //预产期 yyyy-MM-dd
    public String expectedDate;
}
