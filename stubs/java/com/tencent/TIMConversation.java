/*
 * Stand-in for Tencent IM (com.tencent.TIM*, the SDK generation the program is written for; no
 * registry here serves it, the served com.tencent.imsdk has other packages and names). Part of an
 * in-memory chat room: within one run, login, joining a group, sending a message and receiving it
 * through the registered TIMMessageListeners work. 
 * A conversation keeps the messages sent into it, oldest first.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> history = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** A group takes messages only from its members; the message then reaches every listener. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        msg.conversation = this;
        msg.sender = user;
        if (user == null) {
            msg.status = TIMMessageStatus.SendFail;
            TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (type == TIMConversationType.Group && !manager.isMember(peer, user)) {
            msg.status = TIMMessageStatus.SendFail;
            TIMManager.fail(cb, TIMManager.ERR_NO_PERMISSION, "not a member of the group");
            return;
        }
        synchronized (manager) {
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = TIMMessageStatus.SendSucc;
            history.add(msg);
        }
        TIMManager.succeed(cb, msg);
        manager.deliver(msg);
    }

    /** Up to count messages older than lastMsg (the newest when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMMessage> page = new ArrayList<>();
        synchronized (manager) {
            int end = lastMsg == null ? history.size() : Math.max(history.indexOf(lastMsg), 0);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(history.get(i));
            }
        }
        TIMManager.succeed(cb, page);
    }
}
