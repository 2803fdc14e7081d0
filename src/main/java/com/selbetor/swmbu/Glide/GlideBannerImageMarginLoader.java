/*
 * Banner loader that builds each item view with 10dp of horizontal padding, then loads the image
 * through GlideApp with 8dp rounded corners.
 */
package com.selbetor.swmbu.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.selbetor.swmbu.utils.qmui.QMUIDisplayHelper;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载：左右留 10dp 边距，圆角
 */
public class GlideBannerImageMarginLoader extends ImageLoader {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        int margin = QMUIDisplayHelper.dp2px(context, 10);
        // Horizontal padding only; top and bottom stay 0.
        imageView.setPadding(margin, 0, margin, 0);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).transform(new RoundedCorners(QMUIDisplayHelper.dp2px(context, 8))).into(imageView);
    }
}
