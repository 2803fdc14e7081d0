/*
 * One monitoring session: user, how the data was collected, the monitoring type, a serial number,
 * source, status and version. Fields are private, and the accessors are partial: userId, status
 * and version only have setters, serialNumber only has a getter, and collectionType, monitorTypeId
 * and source have both. Callers can read back only the values with getters.
 */
package com.selbetor.swmbu.model;

/**
 * 一次监测
 */
public class GMonitor {
    private String userId;
    /** 1 手动录入 2 设备测量 */
    private int collectionType;
    private String monitorTypeId;
    private String serialNumber;
    private int source;
    private int status;
    private String version;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public String getMonitorTypeId() {
        return monitorTypeId;
    }

    public void setMonitorTypeId(String monitorTypeId) {
        this.monitorTypeId = monitorTypeId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
