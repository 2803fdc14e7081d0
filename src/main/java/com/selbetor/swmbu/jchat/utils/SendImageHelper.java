/*
 * Turns the result intent of PickImageActivity into a File for the caller's Callback, always
 * marking it as original. A result without a file path is ignored.
 */
package com.selbetor.swmbu.jchat.utils;

import android.app.Activity;
import android.content.Intent;

import com.selbetor.swmbu.jchat.utils.activity.PickImageActivity;

import java.io.File;

/**
 * 从选图结果中取出图片文件交给回调发送
 */
public class SendImageHelper {

    public interface Callback {
        void sendImage(File imgFile, boolean isOrig);
    }

    public static void sendImageAfterSelfImagePicker(Activity activity, Intent data, Callback callback) {
        String path = data.getStringExtra(PickImageActivity.EXTRA_FILE_PATH);
        if (path == null) {
            return;
        }
        // 选图页复制的是原图
        callback.sendImage(new File(path), true);
    }
}
