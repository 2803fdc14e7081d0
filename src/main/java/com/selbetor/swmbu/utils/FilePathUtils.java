package com.selbetor.swmbu.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用用到的文件目录
 */
public class FilePathUtils {

    private static FilePathUtils instance;
    private final Context context;

    private FilePathUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FilePathUtils getIntance(Context context) {
        if (instance == null) {
            instance = new FilePathUtils(context);
        }
        return instance;
    }

    /**
     * 七牛分片上传的断点记录目录
     */
    public String getTheBreakpointFilePath() {
        return new File(context.getFilesDir(), "qiniu").getAbsolutePath();
    }
}
