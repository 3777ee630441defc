package com.valrovo.corelib.util.glideutil;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;

/**
 * Only the first override changes anything; the second leaves its argument untouched.
 */
public class Argb8888Module implements com.bumptech.glide.d.a_2 {
    /**
     * 定义Glide中图片编码格式：使用ALWAYS_ARGB_8888
     */
    @Override
    public void a(Context context, h_2 builder) {
        builder.a(com.bumptech.glide.load.a_2.ALWAYS_ARGB_8888);
    }

    @Override
    public void a(Context context, g_2 glide) {
    }
}
