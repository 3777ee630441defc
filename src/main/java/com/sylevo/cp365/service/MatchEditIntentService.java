package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;

/**
 * Started when the league edit screen closes with a changed order: sends the user's leagues in
 * their new order with the added and deleted ones (extras "mine", "add", "delete"); nothing waits
 * for the answer.
 */
public class MatchEditIntentService extends IntentService {

    public MatchEditIntentService() {
        super("matchEditIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CaiboApp app = CaiboApp.getInstance();
        String userName = app.getUserName();
        if (intent == null || TextUtils.isEmpty(userName)) {
            return;
        }
        try {
            app.getApiService().editLeagues(userName, intent.getStringExtra("mine"), intent.getStringExtra("add"),
                    intent.getStringExtra("delete")).blockingFirst();
        } catch (RuntimeException e) {
            // The next edit sends the whole order again.
        }
    }
}
