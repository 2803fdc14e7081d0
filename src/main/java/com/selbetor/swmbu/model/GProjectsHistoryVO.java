package com.selbetor.swmbu.model;

import java.io.Serializable;

/**
 * 一次测量下的一个项目（用药、运动等）
 */
public class GProjectsHistoryVO implements Serializable {
    public String name;
    public String company;
    public String projectsId;
}
