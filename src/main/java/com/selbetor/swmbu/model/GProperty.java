/*
 * Node of the monitoring property tree: id and children are read-only here, while the client fills
 * value through setValue.
 */
package com.selbetor.swmbu.model;

import java.util.List;

/**
 * 监测属性（children 为下一级）
 */
public class GProperty {
    private String id;
    private String name;
    private String value;
    private List<GProperty> children;

    public String getId() {
        return id;
    }

    public List<GProperty> getChildren() {
        return children;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
