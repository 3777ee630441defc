package com.windo.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.windo.common.util.log.DebugLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws a screen or a view into a PNG file in the app's external files (or files) folder and gives its path.
 * The path is null when the picture could not be made.
 */
public class ScreenShot {

    public static String shot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        return shot(activity, decor, decor.getHeight());
    }

    /** The view drawn at its width and the given height (e.g. a web view's content height). */
    public static String shot(Activity activity, View view, int height) {
        if (view.getWidth() <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            DebugLog.log("ScreenShot", String.valueOf(e));
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
