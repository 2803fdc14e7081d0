/*
 * Defines the string keys under which user and device values are saved and read back. Every key
 * here is distinct, and a value can only be found again under the same constant it was written
 * with.
 */
package com.selbetor.swmbu.common;

public class SpConstant {
    //当前用户登陆的 userid
    public static final String USEID = "useId";
    //当前用户登陆的 token
    public static final String TOKEN = "token";
    //推送的
    public static final String OPENPUSH = "openPush";
    //图片的url
    public static final String IMAGEURL = "imageUrl";
    //昵称
    public static final String NICKNAME = "nickName";
    //手机号
    public static final String MOBILE = "mobile";
    //医院名称
    public static final String HOSPITALNAME = "hospitalName";
    //医院ID
    public static final String HOSPITALID = "hospitalId";
    //医院Address
    public static final String HOSPITALADDRESS = "hospitalAddress";
    // 蓝牙地址
    public static final String BLE = "ble";

    public static final String SERVERADDRESSH5 = "serverAddressH5";

    public static final String JG_USER_NAME = "jgUsername";

    public static final String JG_PWD = "jgPwd";

    public static final String GATEWAYADDRESS = "gatewayAddress";

    /**
     * Keys match by exact spelling and case, so HospitalDefault with its capital H is not the same
     * key as hospitalDefault.
     */
    public static final String HOSPITALDEFAULT = "HospitalDefault";

    /**
     * hos_name is a separate key from the hospitalName held by HOSPITALNAME, so a value saved
     * under one is not found under the other.
     */
    public static final String HOS_NAME = "hos_name";


    public static final String SP_XUEYA_DEVICE = "sp.xueya.device";

    public static final String IS_LANDSCAPE = "islandscape";

    public static final String ISFIRSTREADPROTOCOL ="isFirstReadProtocol";
}
