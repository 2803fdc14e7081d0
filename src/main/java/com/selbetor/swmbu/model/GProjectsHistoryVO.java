/*
 * Serializable record of one project entry around a measurement: its value, unit and count, as
 * text.
 */
package com.selbetor.swmbu.model;

import java.io.Serializable;

/**
 * 一次测量前后的项目记录（用药、生活方式等）
 */
public class GProjectsHistoryVO implements Serializable {
    public String projectsId;
    public String name;
    public String imageUrlBlack;
    /** 1 用药记录 2 计次的项目 */
    public int sortId;
    public String projectsValue;
    public String company;
    public String projectCount;
}
