/*
 * Holds one consultation's condition record: the illness description, the patient's name, sex and
 * age, pregnancy measurements, a blood-pressure data object, a blood-sugar data object, the
 * current medications and a list of other attachments. It has getters and setters and no logic.
 * The fields are package-private, so only code in this package can reach them without the
 * accessors. Unlike GetConsultOrderListObj, it does not implement Serializable.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.util.List;

public class ConsultConditionInfo {
    String conditionId;
    String illnessDescription;
    String userName;
    /**
     * sex and age are primitive ints, so an unset value reads as 0 and can't be told apart from a
     * real 0, unlike the boxed fields of GetConsultOrderListObj.
     */
    int sex;
    int age;
    /**
     * Gestational week, due date, height, both weights and both BMIs are kept as strings. Callers
     * must parse them before doing any arithmetic, and nothing here checks their format.
     */
    String gestationalWeek;
    String dueDate;
    String height;
    String pregnancyWeight;
    String currentWeight;
    String prePregnancyBmi;
    String currentBmi;
    GetPressureDataObj pressureDataVO;
    GetSugarDataObj sugarDataVO;
    /**
     * This is the same UseDrugsObj type that UploadUseDrugsAdapter shows one per row.
     */
    List<UseDrugsObj> consultCurrentMedicationVOList;
    List<String> otherAttachments;

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getIllnessDescription() {
        return illnessDescription;
    }

    public void setIllnessDescription(String illnessDescription) {
        this.illnessDescription = illnessDescription;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGestationalWeek() {
        return gestationalWeek;
    }

    public void setGestationalWeek(String gestationalWeek) {
        this.gestationalWeek = gestationalWeek;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPregnancyWeight() {
        return pregnancyWeight;
    }

    public void setPregnancyWeight(String pregnancyWeight) {
        this.pregnancyWeight = pregnancyWeight;
    }

    public String getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(String currentWeight) {
        this.currentWeight = currentWeight;
    }

    public String getPrePregnancyBmi() {
        return prePregnancyBmi;
    }

    public void setPrePregnancyBmi(String prePregnancyBmi) {
        this.prePregnancyBmi = prePregnancyBmi;
    }

    public String getCurrentBmi() {
        return currentBmi;
    }

    public void setCurrentBmi(String currentBmi) {
        this.currentBmi = currentBmi;
    }

    public GetPressureDataObj getPressureDataVO() {
        return pressureDataVO;
    }

    public void setPressureDataVO(GetPressureDataObj pressureDataVO) {
        this.pressureDataVO = pressureDataVO;
    }

    public GetSugarDataObj getSugarDataVO() {
        return sugarDataVO;
    }

    public void setSugarDataVO(GetSugarDataObj sugarDataVO) {
        this.sugarDataVO = sugarDataVO;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object. It is null
     * until set.
     */
    public List<UseDrugsObj> getConsultCurrentMedicationVOList() {
        return consultCurrentMedicationVOList;
    }

    public void setConsultCurrentMedicationVOList(List<UseDrugsObj> consultCurrentMedicationVOList) {
        this.consultCurrentMedicationVOList = consultCurrentMedicationVOList;
    }

    /**
     * Also returned by reference, and null until set.
     */
    public List<String> getOtherAttachments() {
        return otherAttachments;
    }

    public void setOtherAttachments(List<String> otherAttachments) {
        this.otherAttachments = otherAttachments;
    }
}
