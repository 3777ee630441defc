/*
 * Stand-in for Tencent IM (com.tencent.TIM*, the SDK generation the program is written for; no
 * registry here serves it, the served com.tencent.imsdk has other packages and names). Part of an
 * in-memory chat room: within one run, login, joining a group, sending a message and receiving it
 * through the registered TIMMessageListeners work. 
 * A user's profile.
 */
package com.tencent;

public class TIMUserProfile {

    private final String identifier;
    String selfSignature = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The room keeps no nicknames, so this is empty, as for a user who never set one. */
    public String getNickName() {
        return "";
    }

    public String getSelfSignature() {
        return selfSignature;
    }
}
