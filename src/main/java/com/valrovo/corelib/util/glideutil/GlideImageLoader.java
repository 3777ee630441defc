/*
 * Starts Glide image loads into an ImageView, first turning relative paths into full URLs, and
 * caches both the original and the transformed images on disk. loadImage always applies
 * CircleCropTransform, while loadImageWithTransforms applies whatever transformations the caller
 * passes.
 */
package com.valrovo.corelib.util.glideutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class GlideImageLoader {
    public static void loadImage(Context context, String imagePath, ImageView imageView, int placeholderId, int errorId) {
        // A null context or path returns without touching the view, so no placeholder or error
        // image is shown.
        if (context == null)
            return;
        if (imagePath == null)
            return;

        // Any path not starting with http, a test that also matches https, gets a fixed base
        // address prepended.
        if (!imagePath.startsWith("http")) {
            imagePath = "http://file.example" + imagePath;
        }

        Glide.with(context)
                .load(imagePath)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(placeholderId)   // Can accept a resource id
                .error(errorId)       // Can accept a resource id
                .bitmapTransform(new Transformation[]{new com.valrovo.expert.customview.CircleCropTransform(context)})    // Can accept a transformation
                .into(imageView);
    }

    public static void loadImageWithTransforms(Context context, String imagePath, ImageView imageView, int placeholderId, int errorId, Transformation<Bitmap>... transforms) {
        if (context == null)
            return;
        if (imagePath == null)
            return;

        if (!imagePath.startsWith("http")) {
            imagePath = "http://file.example" + imagePath;
        }
        com.bumptech.glide.DrawableRequestBuilder<String> req = Glide.with(context)
                .load(imagePath)
                .placeholder(placeholderId)   // Can accept a resource id
                .error(errorId)       // Can accept a resource id
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // With no transformations this call is skipped, leaving Glide's default handling.
        if (transforms.length != 0) {
            req.bitmapTransform(transforms);   // Can accept one or more transformations
        }
        req.into(imageView);
    }

}
