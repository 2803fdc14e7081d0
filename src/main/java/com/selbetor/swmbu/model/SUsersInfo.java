package com.selbetor.swmbu.model;

/**
 * 用户基本信息
 */
public class SUsersInfo {
    public String chineseName;
    public String name;
    public int sex;
    public String age;
    public String idType;
    public String idNumber;
    public String nationality;
    public String ethnic;
    public String education;
    public String career;
    public String addressProvince;
    public String addressCity;
    public String province;
    public String cities;
    public String householdRegistrationType;
    public String householdProvince;
    public String householdCity;
    public String address;
}
