/*
 * Static helpers that load a URL into an ImageView through GlideApp, one plain and one that falls
 * back to a default drawable.
 */
package com.selbetor.swmbu.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.selbetor.swmbu.R;

/**
 * 图片加载
 */
public class GlideUtil {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    /**
     * 带默认图
     */
    public static void loadImageViewDef(Context context, String url, ImageView imageView) {
        // The same drawable shows while the image loads and again if the load fails.
        GlideApp.with(context).load(url).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(imageView);
    }
}
