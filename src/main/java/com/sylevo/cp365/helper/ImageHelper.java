/*
 * Resolves storage folders for cached files and camera output, and loads remote images into
 * ImageView instances through Glide. Each folder method uses external storage when it is mounted
 * and falls back to the app's internal cache directory otherwise, creating the folder before
 * returning it. The three loaders follow one pattern. They return silently on a null context or
 * URL, prefix relative URLs with a fixed image host, and cache images on disk with
 * DiskCacheStrategy.ALL. They log, rather than throw, any exception raised while building the
 * request.
 */
package com.sylevo.cp365.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovo.corelib.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageHelper {
    /**
     * Synchronized on the class so two threads cannot race between the existence check and mkdirs.
     * Either branch ends in a folder named cache: one sits under a fixed subfolder of the external
     * storage root, the other under the internal cache directory.
     */
    public static synchronized File getCacheFolder(Context context) {
        File root;
        String cacheFolder;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory();
            File downloadFolder = new File(root, "/examplecorp/caibo");
            if(!downloadFolder.exists()) {
                downloadFolder.mkdirs();
            }
            cacheFolder = "/cache";
            root = downloadFolder;
        } else {
            root = context.getCacheDir();
            cacheFolder = "/cache";
        }
        File file = new File(root, cacheFolder);
        if(!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        if(context == null || url == null) {
            return;
        }
        // Only text starting with http is left as is, and https URLs also pass this test. Any
        // other value is treated as a path on the image host and appended directly to the prefix.
        if(!url.startsWith("http")) {
            url = "http://images.example" + url;
        }
        try {
            // Every image loaded here goes through the circular crop transform. Callers that need
            // other transforms use the variants that take them as arguments.
            Glide.with(context).load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(placeholder).error(error)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.valrovo.expert.customview.CircleCropTransform(context)}).into(imageView);
        } catch(Exception e) {
            LogUtil.logVerbose("image load error:" + e.toString());
        }
    }

    public static void loadImageWithTransforms(Context context, String url, ImageView imageView, int placeholder, int error, com.bumptech.glide.load.Transformation<Bitmap>... transforms) {
        if(context == null || url == null) {
            return;
        }
        if(!url.startsWith("http")) {
            url = "http://images.example" + url;
        }
        try {

            com.bumptech.glide.DrawableRequestBuilder<String> builder = Glide.with(context).load(url).placeholder(placeholder).error(error).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            // A transform is set only when at least one is passed, so calling with no varargs sets
            // no bitmap transform on the request.
            if(transforms.length != 0) {
                builder.bitmapTransform(transforms);

            }
            builder.into(imageView);

        } catch(Exception e) {
            LogUtil.logVerbose("image load error:" + e.toString());
        }
    }

    /**
     * Returns a Camera folder under DCIM. It is on external storage when that is mounted and under
     * the internal cache directory otherwise. If the external branch throws IllegalStateException,
     * the internal cache location is used instead.
     */
    public static synchronized File getCameraFolder(Context context) {
        File dcimFolder;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File root = Environment.getExternalStorageDirectory();
            String cacheFolderPath = "/DCIM/Camera";
            dcimFolder = new File(root, cacheFolderPath);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String cp365shot = "cp365shot" + sdf.format(new Date()) + ".txt";
            try {
                File f = new File(dcimFolder, cp365shot);
                if(f.exists()) {
                    f.delete();
                }
            } catch(IllegalStateException e) {
                dcimFolder = new File(context.getCacheDir(), "/DCIM/Camera");
            }
        } else {
            File root = context.getCacheDir();
            String cacheFolderPath = "/DCIM/Camera";
            dcimFolder = new File(root, cacheFolderPath);
        }
        // The folder is created on demand in all three paths, so callers can write into the
        // returned folder directly.
        if(!dcimFolder.exists()) {
            dcimFolder.mkdirs();
        }
        return dcimFolder;
    }

    public static void loadImageCached(Context context, String url, ImageView imageView, int placeholder, int error, com.bumptech.glide.load.Transformation<Bitmap>... transforms) {
        if(context == null || url == null) {
            return;
        }
        if(!url.startsWith("http")) {
            url = "http://images.example" + url;
        }
        try {
            com.bumptech.glide.DrawableRequestBuilder<String> builder = Glide.with(context).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(placeholder).error(error);
            // Builds the same request as loadImageWithTransforms, with the empty-array check
            // written as length > 0.
            if(transforms.length > 0) {
                builder.bitmapTransform(transforms);
            }
            builder.into(imageView);


        } catch(Exception e) {
            LogUtil.logVerbose("image load error:" + e.toString());
        }
    }
}
