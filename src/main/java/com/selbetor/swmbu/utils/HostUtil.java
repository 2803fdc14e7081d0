/*
 * Thin delegates that expose HospitalSpUtils' gateway and web-host getters as the app's host
 * lookup.
 */
package com.selbetor.swmbu.utils;

public class HostUtil {
    /***
     * 通用域名
     */
    public static String getHost(){
        return HospitalSpUtils.getGatewayAddress();
    }

    public static String getWebHost(){
        return HospitalSpUtils.getWebHost();
    }
}
