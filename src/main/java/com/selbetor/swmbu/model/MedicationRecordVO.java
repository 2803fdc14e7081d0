/*
 * One medication entry: name, frequency, dose value, unit and time added.
 */
package com.selbetor.swmbu.model;

/**
 * 用药记录
 */
public class MedicationRecordVO {
    public String name;
    public String medicationFrequency;
    public String projectsValue;
    public String medicationUnit;
    public String addTime;
}
