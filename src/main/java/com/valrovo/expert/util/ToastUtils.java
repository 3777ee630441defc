package com.valrovo.expert.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from any context; the application context keeps no screen alive.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
