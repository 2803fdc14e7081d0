/*
 * Makes random hex names from a UUID with its four dashes removed, leaving 32 characters.
 */
package com.selbetor.swmbu.jchat.utils;

import java.util.UUID;

public class StringUtil {

    /**
     * 32位随机字符串（不带横线的 UUID），用作临时文件名
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
