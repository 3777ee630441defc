/*
 * Glide module that makes Glide decode every image as ARGB_8888 and adds no extra components.
 */
package com.valrovo.corelib.util.glideutil;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

public class Argb8888Module implements com.bumptech.glide.module.GlideModule {
    /**
     * 定义Glide中图片编码格式：使用ALWAYS_ARGB_8888
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(com.bumptech.glide.load.DecodeFormat.ALWAYS_ARGB_8888);
    }

    /**
     * Nothing is registered, so Glide's default components stay in use.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
