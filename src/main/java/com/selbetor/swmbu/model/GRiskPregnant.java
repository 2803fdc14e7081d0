/*
 * One selectable high-risk factor with its description text.
 */
package com.selbetor.swmbu.model;

/**
 * 高危因素，existRisk 为该档案已有，configId 为删除时用的记录id
 */
public class GRiskPregnant {
    public String id;
    public String configId;
    public boolean existRisk;
    public String description;
}
