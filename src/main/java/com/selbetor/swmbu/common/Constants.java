/*
 * Holds fixed values shared across the code: two strings and three int codes, where the interface
 * codes 3 and 2 must stay distinct.
 */
package com.selbetor.swmbu.common;

public class Constants {
    public static final String QINIUYUN = "http://qny.vendor.example/";
    //微信APPID
    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * 家庭病床服务接口
     */
    public static final int FOUND_INTERFACE = 3;
    /**
     * 检测中接口
     */
    public static final int DETECTING_INTERFACE = 2;
    public static final int CATEGORY_SERVICEPACKAGES = 11;
}
