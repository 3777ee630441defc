/*
 * Stand-in for Tencent IM (com.tencent.TIM*, the SDK generation the program is written for; no
 * registry here serves it, the served com.tencent.imsdk has other packages and names). Part of an
 * in-memory chat room: within one run, login, joining a group, sending a message and receiving it
 * through the registered TIMMessageListeners work. 
 * TIMManager holds the room: who is logged in, the profiles, the groups and their members, the
 * conversations and the listeners. Answers and messages arrive on the main thread, as the SDK
 * delivers them; the error codes are the SDK's.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    /** Type of the groups the room makes when a group id is first joined. */
    static final String GROUP_TYPE = "ChatRoom";

    private static final TIMManager INSTANCE = new TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    final Map<String, TIMUserProfile> profiles = new HashMap<>();
    final Map<String, Set<String>> groupMembers = new LinkedHashMap<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(cb, ERR_INVALID_PARAMETERS, "invalid parameters");
            return;
        }
        synchronized (this) {
            loginUser = identifier;
            if (!profiles.containsKey(identifier)) {
                profiles.put(identifier, new TIMUserProfile(identifier));
            }
        }
        succeed(cb);
    }

    public void logout(TIMCallBack cb) {
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            loginUser = null;
        }
        succeed(cb);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    synchronized boolean isMember(String groupId, String user) {
        Set<String> members = groupMembers.get(groupId);
        return members != null && members.contains(user);
    }

    synchronized Set<String> membersOf(String groupId) {
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groupMembers.put(groupId, members);
        }
        return members;
    }

    void deliver(TIMMessage message) {
        final List<TIMMessage> batch = Collections.singletonList(message);
        for (final TIMMessageListener listener : new ArrayList<>(listeners)) {
            MAIN.post(() -> listener.onNewMessages(batch));
        }
    }

    static void succeed(TIMCallBack cb) {
        MAIN.post(cb::onSuccess);
    }

    static void fail(TIMCallBack cb, int code, String desc) {
        MAIN.post(() -> cb.onError(code, desc));
    }

    static <T> void succeed(TIMValueCallBack<T> cb, T value) {
        MAIN.post(() -> cb.onSuccess(value));
    }

    static <T> void fail(TIMValueCallBack<T> cb, int code, String desc) {
        MAIN.post(() -> cb.onError(code, desc));
    }
}
