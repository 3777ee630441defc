/*
 * Stand-in for Tencent IM (com.tencent.TIM*, the SDK generation the program is written for; no
 * registry here serves it, the served com.tencent.imsdk has other packages and names). Part of an
 * in-memory chat room: within one run, login, joining a group, sending a message and receiving it
 * through the registered TIMMessageListeners work. 
 * A message: its elements, and once sent its conversation, sender, time and state.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long uniqueId = NEXT_ID.getAndIncrement();
    private final List<TIMElem> elements = new ArrayList<>();
    TIMConversation conversation;
    String sender;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** In seconds. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public TIMUserProfile getSenderProfile() {
        TIMManager manager = TIMManager.getInstance();
        synchronized (manager) {
            return manager.profiles.get(sender);
        }
    }

    /** The sender as a member of the group the message went to; null outside a group. */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        if (conversation == null || conversation.getType() != TIMConversationType.Group
                || !TIMManager.getInstance().isMember(conversation.getPeer(), sender)) {
            return null;
        }
        return new TIMGroupMemberInfo(sender);
    }
}
