/*
 * Holds one consultation order from a list: its id and conditionId, create, accept and end times,
 * status, the patient's sex and age, the illness description, doctor and hospital details, and an
 * imGroupId. Every field is public and the class is Serializable, so it can be written with Java
 * object serialization. hospitalName, hospitalLevel, departName and position have no accessors and
 * are read directly as fields.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.io.Serializable;

public class GetConsultOrderListObj implements Serializable {
    public String  id;
    public String conditionId;
    public String createTime;
    public String acceptsTime;
    public String endTime;
    /**
     * status, sex and age are boxed and can hold null, unlike the primitive ints their getters and
     * setters use. The getters read an absent value as 0.
     */
    public Integer status;
    public String illnessDescription;
    public Integer sex;
    public Integer age;
    /**
     * The doctor fields and imGroupId are plain strings and are null until set.
     */
    public String doctorName;
    public String doctorImageUrl;
    public String imGroupId;
    public String   hospitalName;
    public String   hospitalLevel;
    public String   departName;
    public String position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAcceptsTime() {
        return acceptsTime;
    }

    public void setAcceptsTime(String acceptsTime) {
        this.acceptsTime = acceptsTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Through this getter a caller can't tell a missing status from a real 0; to tell them apart,
     * check the public field for null.
     */
    public int getStatus() {
        return status == null ? 0 : status;
    }

    /**
     * The int argument is autoboxed, so after any setter call the field is no longer null.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getIllnessDescription() {
        return illnessDescription;
    }

    public void setIllnessDescription(String illnessDescription) {
        this.illnessDescription = illnessDescription;
    }

    public int getSex() {
        return sex == null ? 0 : sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age == null ? 0 : age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public void setDoctorImageUrl(String doctorImageUrl) {
        this.doctorImageUrl = doctorImageUrl;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }
}
