package com.fk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in the order they were attached (see com.fk.tracker.ActivityTracker).
 */
public class ActivityStackManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static final List<Class<?>> CLASSES = new ArrayList<>();

    public static synchronized void push(Activity activity, Class<?> cls) {
        ACTIVITIES.add(activity);
        CLASSES.add(cls);
    }

    public static synchronized void remove(Activity activity) {
        int index = ACTIVITIES.indexOf(activity);
        if (index >= 0) {
            ACTIVITIES.remove(index);
            CLASSES.remove(index);
        }
    }

    /** True when an activity of that class is attached and not finishing. */
    public static synchronized boolean isActivityAlive(Class<?> cls) {
        for (int i = 0; i < ACTIVITIES.size(); i++) {
            if (CLASSES.get(i) == cls && !ACTIVITIES.get(i).isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
