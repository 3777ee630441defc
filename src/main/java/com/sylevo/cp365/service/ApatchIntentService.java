package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for the hot-patch service the splash starts on every launch. The patch engine it
 * would hand the file at PatchFileHelper.getPatchFile to is not available, so the service runs
 * and ends without patching anything.
 */
public class ApatchIntentService extends IntentService {

    public ApatchIntentService() {
        super("ApatchIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
