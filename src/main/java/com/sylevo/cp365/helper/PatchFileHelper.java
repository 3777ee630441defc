/*
 * Builds the path of a patch file and of its folder. It uses the app's external cache directory
 * when external storage is mounted and the internal cache directory otherwise. Neither method
 * creates anything on disk; both only construct File objects.
 */
package com.sylevo.cp365.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PatchFileHelper {
    /**
     * 修复文件路径
     * external cache when mounted, else internal cache
     */
    public static File getPatchFile(Context context) {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            // For the same storage state, this file always lies inside the folder returned by
            // getPatchDir.
            return new File(context.getExternalCacheDir(),
                    "/examplecorp/andfix/com.examplecorp.sports/fix_android_7.6.apatch");
        } else {
            return new File(context.getCacheDir(), "/andfix/fix_android_7.6.apatch");
        }
    }

    /**
     * 修复文件保存路径
     */
    public static File getPatchDir(Context context) {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return new File(context.getExternalCacheDir(),
                    "/examplecorp/andfix/com.examplecorp.sports");
        } else {
            return new File(context.getCacheDir(), "/andfix");
        }
    }
}
