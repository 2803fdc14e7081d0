package com.selbetor.swmbu.model;

import java.util.List;

/**
 * 省市（children 为下一级）
 */
public class SArea {
    public String name;
    public List<SArea> children;
}
