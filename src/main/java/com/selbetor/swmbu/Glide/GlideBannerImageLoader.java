/*
 * Banner image loader that passes each item's path, whatever type Glide accepts, to the generated
 * GlideApp and shows the image unchanged.
 */
package com.selbetor.swmbu.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载
 */
public class GlideBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }
}
