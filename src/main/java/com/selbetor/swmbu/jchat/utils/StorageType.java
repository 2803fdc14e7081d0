/*
 * Storage categories, each naming its subdirectory under the app cache.
 */
package com.selbetor.swmbu.jchat.utils;

/**
 * 文件存放的目录类型
 */
public enum StorageType {
    TYPE_TEMP("temp");

    final String dir;

    StorageType(String dir) {
        this.dir = dir;
    }
}
