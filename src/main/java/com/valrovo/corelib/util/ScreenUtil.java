/*
 * Reads screen size, density and status bar height, and converts dp and sp values to pixels with
 * those densities. Every method is static and uses the system Resources' display metrics, not
 * those of a particular Context.
 */
package com.valrovo.corelib.util;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Class that contains helper method related to Screen.
 */
public class ScreenUtil {


    /**
     * Returns true if current Android API version is lower than {@link
     * android.os.Build.VERSION_CODES#LOLLIPOP}.
     */
    public static boolean isBelowLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }



    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 获取缩放密度
     */
    public static float getScaledDensity() {
        return Resources.getSystem().getDisplayMetrics().scaledDensity;
    }


    /**
     * 将dp转化为px
     */
    public static int dp2px(int dpValue) {
        // Rounds to the nearest pixel: 3dp at density 2.75 gives 8.25, so 8.
        return Math.round(dpValue * getDensity());
    }

    /**
     * 将sp转化为px
     */
    public static int sp2px(int spValue) {
        // The cast drops the fraction: 15sp at scaled density 2.75 gives 41.25, so 41.
        return (int) (spValue * getScaledDensity());
    }



    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the method then returns 0.
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }



}
