/*
 * Builds absolute file paths under the app cache directory, creating the category subdirectory
 * first so a writer can open the file directly.
 */
package com.selbetor.swmbu.jchat.utils;

import com.selbetor.swmbu.MyApplication;

import java.io.File;

public class StorageUtil {

    /**
     * 应用缓存目录下该类型目录中的文件路径（目录不存在则创建）
     */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(MyApplication.getContext().getCacheDir(), type.dir);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
