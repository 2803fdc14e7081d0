/*
 * Holds one medication entry: the drug names, use frequency and unit as strings, and the dose per
 * time as an int. It is Serializable. ConsultConditionInfo keeps a list of these, and
 * UploadUseDrugsAdapter shows one per row.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.io.Serializable;

public class UseDrugsObj implements Serializable {

    String drugNames,drugUseFrequency,unit;
    /**
     * As an int, eachDose holds only whole numbers, and it reads 0 until set.
     */
    int eachDose;

    public String getDrugNames() {
        return drugNames;
    }

    public void setDrugNames(String drugNames) {
        this.drugNames = drugNames;
    }

    public String getDrugUseFrequency() {
        return drugUseFrequency;
    }

    public void setDrugUseFrequency(String drugUseFrequency) {
        this.drugUseFrequency = drugUseFrequency;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getEachDose() {
        return eachDose;
    }

    public void setEachDose(int eachDose) {
        this.eachDose = eachDose;
    }
}
