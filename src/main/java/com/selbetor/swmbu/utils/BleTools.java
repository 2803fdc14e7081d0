package com.selbetor.swmbu.utils;

public class BleTools {

    /**
     * 十六进制转十进制字符串，如 "78" -> "120"
     */
    public static String deal16to10(String hex) {
        return String.valueOf(Integer.parseInt(hex, 16));
    }
}
