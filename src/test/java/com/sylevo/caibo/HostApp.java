package com.sylevo.caibo;

import com.fk.util.ActivityStackManager;
import com.valrovo.expert.provider.AccountManager;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The program's own application, started as in a fresh process for each test (robolectric.properties
 * names it): Robolectric keeps static state between tests, so what a new process starts with is set
 * back first (the expert account manager is made anew on the new application's accounts, and the
 * updater forgets the screen it was asked from). ButterKnife's click
 * debounce waits for a posted task that a test's end drops, and screens an earlier test left open
 * are not alive in a new process.
 */
public class HostApp extends CaiboApp {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.<List<?>>getStaticField(ActivityStackManager.class, "ACTIVITIES").clear();
        ReflectionHelpers.<List<?>>getStaticField(ActivityStackManager.class, "CLASSES").clear();
        ReflectionHelpers.setStaticField(AccountManager.class, "instance", null);
        ReflectionHelpers.setStaticField(com.sylevo.caibo.service.AppUpdater.class, "instance", null);
        super.onCreate();
    }
}
