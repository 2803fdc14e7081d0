package com.selbetor.swmbu.model;

/**
 * 添加或删除高危因素的返回
 */
public class RiskPregnantParent {
    public RiskPregnant riskPregnant;

    public static class RiskPregnant {
        public String id;
    }
}
