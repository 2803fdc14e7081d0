package com.selbetor.swmbu.model;

import com.selbetor.swmbu.widget.qmui.section.QMUISection;

import java.io.Serializable;

/**
 * 项目下的一条记录（或一个子项目）
 */
public class ProjectByUserDayResponse implements Serializable, QMUISection.Model<ProjectByUserDayResponse> {
    public String id;
    public String name;
    public String company;
    /** 2 设备测量 */
    public int inputType;
    public float energy;
    public String projectsValue;
}
