// Stand-in for PictureSelector 2.2 (com.luck.picture.lib.PictureSelectionModel): starts the
// system picker for the chosen media type; selection mode 2 allows several items.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** 1 单选，2 多选 */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Here every type other than ofImage offers all files, while the library limits its video
        // and audio types to that media.
        intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2);
        activity.startActivityForResult(intent, requestCode);
    }
}
