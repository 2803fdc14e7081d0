package com.selbetor.swmbu.model;

/**
 * 推送附加参数：skipType 决定打开的页面
 */
public class PushParam {
    public int skipType;
    public String orderId;
    public String monitorTypeId;
    public String code;
    public String monitorId;
    public String remindId;
    public String id;
    public String businessType;
    public String businessId;
}
