/*
 * Wraps a single conditionId string, the same id field that ConsultConditionInfo carries. It is
 * null until set.
 */
package com.selbetor.swmbu.activity.consulte.bean;

import java.io.Serializable;

public class SavePatientDataResultObj implements Serializable {
    String conditionId;

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }
}
