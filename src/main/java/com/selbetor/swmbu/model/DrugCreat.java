/*
 * Server reply carrying the id of a newly created medication project.
 */
package com.selbetor.swmbu.model;

/**
 * 新建用药项目后返回
 */
public class DrugCreat {
    public String projectsId;
}
