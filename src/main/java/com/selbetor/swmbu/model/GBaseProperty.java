/*
 * Root of a monitoring type's property list; each GProperty may nest children.
 */
package com.selbetor.swmbu.model;

import java.util.List;

/**
 * 监测类型的属性配置
 */
public class GBaseProperty {
    private List<GProperty> propertys;

    public List<GProperty> getPropertys() {
        return propertys;
    }
}
