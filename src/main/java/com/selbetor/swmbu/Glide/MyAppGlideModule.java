package com.selbetor.swmbu.Glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 注解处理器据此生成 GlideApp
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
