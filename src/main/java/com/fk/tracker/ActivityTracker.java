package com.fk.tracker;

import android.app.Activity;

import com.fk.util.ActivityStackManager;

/**
 * Records an activity as alive between attach (onCreate) and detach (onDestroy).
 */
public class ActivityTracker {

    public static void attach(Activity activity, Class<?> cls) {
        ActivityStackManager.push(activity, cls);
    }

    public static void detach(Activity activity) {
        ActivityStackManager.remove(activity);
    }
}
