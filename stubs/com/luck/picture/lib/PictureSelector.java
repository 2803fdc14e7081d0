// Stand-in for PictureSelector 2.2 (com.luck.picture.lib.PictureSelector): picking goes to the
// system's own picker (ACTION_GET_CONTENT) for a result, and obtainMultipleResult turns the
// returned Uri(s) into LocalMedia with a file path (a content Uri is copied into the cache dir).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * A null intent throws here, where the library returns an empty list; this version also needs
     * create to have run first so appContext is set, and it silently drops any Uri it cannot read.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(appContext.getCacheDir(), "picture_" + System.nanoTime());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
