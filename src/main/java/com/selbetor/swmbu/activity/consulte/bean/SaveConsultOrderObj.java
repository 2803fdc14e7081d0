/*
 * Holds only the id of a saved consult order.
 */
package com.selbetor.swmbu.activity.consulte.bean;

/**
 * 保存的服务单
 */
public class SaveConsultOrderObj {
    String id;

    public String getId() {
        return id;
    }
}
