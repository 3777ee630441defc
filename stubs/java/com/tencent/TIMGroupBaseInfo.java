/*
 * Stand-in for Tencent IM (com.tencent.TIM*, the SDK generation the program is written for; no
 * registry here serves it, the served com.tencent.imsdk has other packages and names). Part of an
 * in-memory chat room: within one run, login, joining a group, sending a message and receiving it
 * through the registered TIMMessageListeners work. 
 * A joined group as the group list gives it.
 */
package com.tencent;

public class TIMGroupBaseInfo {

    private final String groupId;
    private final String groupType;

    TIMGroupBaseInfo(String groupId, String groupType) {
        this.groupId = groupId;
        this.groupType = groupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupType() {
        return groupType;
    }
}
