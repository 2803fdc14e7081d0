/*
 * Id and name pair shared by the department and doctor lists.
 */
package com.selbetor.swmbu.model;

/**
 * 医院科室或医生
 */
public class GDepartment {
    public String id;
    public String name;

    // 选择器显示的文字
    @Override
    public String toString() {
        return name;
    }
}
