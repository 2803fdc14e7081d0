/*
 * Husband details linked to a pregnancy record by pregnantId: contact, identity, residence,
 * household registration, education, work and habits. Every field is a String, including birthday.
 */
package com.selbetor.swmbu.model;

/**
 * 丈夫信息，disgustingHabit 为选中的不良嗜好 value，逗号分隔
 */
public class HusbandInfo {
    public String pregnantId;
    public String chineseName;
    public String mobile;
    public String birthday;
    public String idType;
    public String idNumber;
    public String nationality;
    public String province;
    public String cities;
    public String ethnic;
    public String education;
    public String householdProvince;
    public String householdCity;
    public String householdRegistrationType;
    public String career;
    public String husbandWorkplace;
    public String disgustingHabit;
    public String disgustingHabitOther;
}
