package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.net.ApiClient;

/**
 * Started when LeagueEditActivity closes with a changed "my leagues" order: sends the order and
 * the added and deleted leagues (extras "mine", "add", "delete") for the logged-in user; nothing
 * waits for the answer.
 */
public class MatchEditIntentService extends IntentService {

    public MatchEditIntentService() {
        super("matchEditIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (intent == null || account == null || TextUtils.isEmpty(account.userName)) {
            return;
        }
        try {
            new ApiClient().editLeagues(account.userName, intent.getStringExtra("mine"),
                    intent.getStringExtra("add"), intent.getStringExtra("delete")).blockingFirst();
        } catch (RuntimeException e) {
            // the next edit sends the whole order again
        }
    }
}
