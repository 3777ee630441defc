/*
 * Stand-in for Tencent IM (com.tencent.TIM*, the SDK generation the program is written for; no
 * registry here serves it, the served com.tencent.imsdk has other packages and names). Part of an
 * in-memory chat room: within one run, login, joining a group, sending a message and receiving it
 * through the registered TIMMessageListeners work. 
 * A member of a group.
 */
package com.tencent;

public class TIMGroupMemberInfo {

    private final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    /** The room keeps no name cards, so this is empty. */
    public String getNameCard() {
        return "";
    }

    /** End of the member's silence in epoch seconds; the room silences nobody, so 0. */
    public long getSilenceSeconds() {
        return 0;
    }
}
