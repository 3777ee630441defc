/*
 * Stand-in for Tencent IM (com.tencent.TIM*, the SDK generation the program is written for; no
 * registry here serves it, the served com.tencent.imsdk has other packages and names). Part of an
 * in-memory chat room: within one run, login, joining a group, sending a message and receiving it
 * through the registered TIMMessageListeners work. 
 * Profiles: the own signature and other users' profiles (of users who logged in this run).
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void setSelfSignature(String signature, TIMCallBack cb) {
        TIMManager manager = TIMManager.getInstance();
        synchronized (manager) {
            String user = manager.getLoginUser();
            if (user == null) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            manager.profiles.get(user).selfSignature = signature;
        }
        TIMManager.succeed(cb);
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        TIMManager manager = TIMManager.getInstance();
        List<TIMUserProfile> found = new ArrayList<>();
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String identifier : identifiers) {
                TIMUserProfile profile = manager.profiles.get(identifier);
                if (profile != null) {
                    found.add(profile);
                }
            }
        }
        TIMManager.succeed(cb, found);
    }
}
