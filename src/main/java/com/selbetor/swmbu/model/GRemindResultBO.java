package com.selbetor.swmbu.model;

/**
 * 产检提醒
 */
public class GRemindResultBO {
    public String remindResultId;
    /** 第几次产检 */
    public String number;
    /** 孕周 */
    public String weeks;
    /** yyyy-MM-dd HH:mm:ss */
    public String remindTime;
    /** 产检项目 */
    public String content;
    /** 1 已完成 */
    public int checkStatus;
    /** 已过期 */
    public boolean expired;
}
