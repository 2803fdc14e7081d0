/*
 * Single-use activity for picking one image. start() launches it with a destination path, onCreate
 * opens the system content picker for images, and onActivityResult copies the chosen content to
 * that path. It returns the path as file_path with from_local set to true. A cancel, a missing uri
 * or a copy error ends without a file path in the result.
 */
package com.selbetor.swmbu.jchat.utils.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选图：打开系统相册选一张图片，复制到 outPath 后返回（from_local = true，file_path = outPath）
 */
public class PickImageActivity extends Activity {
    public static final String EXTRA_FILE_PATH = "file_path";
    /**
     * Key for the destination path, read back from the launching intent when the picker answers.
     */
    private static final String EXTRA_OUT_PATH = "out_path";
    private static final int PICK = 1;

    /**
     * 系统相册一次选一张，不裁剪：多选、张数、原图、裁剪和输出尺寸几项在这里不起作用
     */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect, int maxCount,
                             boolean supportOriginal, boolean crop, int outX, int outY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_OUT_PATH, outPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh create: after recreation the picker request is already pending, and
        // launching again would open a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancellation or an empty uri skips the copy; finish() below runs in every case.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String outPath = getIntent().getStringExtra(EXTRA_OUT_PATH);
            // try-with-resources closes both streams whether or not the copy fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(outPath)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read reports end of stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                setResult(RESULT_OK, new Intent().putExtra("from_local", true).putExtra(EXTRA_FILE_PATH, outPath));
            } catch (IOException e) {
                // A copy failure is reported to the caller as a cancel.
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
