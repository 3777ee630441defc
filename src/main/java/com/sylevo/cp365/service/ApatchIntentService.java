package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for the hot-fix patch service the splash screen starts on every launch (an .apatch
 * patch engine that is not part of this build): it loads and applies no patch, so the app runs as
 * built.
 */
public class ApatchIntentService extends IntentService {

    public ApatchIntentService() {
        super("apatchIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
