/*
 * Stand-in for Umeng's push SDK (a push service, not rebuilt here; the served aar's bytecode does
 * not load under this host). It accepts the start-up call; no push message ever arrives.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
