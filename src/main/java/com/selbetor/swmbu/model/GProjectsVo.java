/*
 * One monitoring project for a day with its records, usable as a section model in the QMUI section
 * list.
 */
package com.selbetor.swmbu.model;

import com.selbetor.swmbu.widget.qmui.section.QMUISection;

import java.io.Serializable;
import java.util.List;

/**
 * 当天的一个监测项目及其记录
 */
public class GProjectsVo implements Serializable, QMUISection.Model<GProjectsVo> {
    public String id;
    public String name;
    public String monitorTypeId;
    /** 单位，决定添加时去哪个页面 */
    public String company;
    /** 关联的监测类型 id */
    public String description;
    public List<ProjectByUserDayResponse> gprojectsRecords;
}
