/*
 * Stand-in for Tencent IM (com.tencent.TIM*, the SDK generation the program is written for; no
 * registry here serves it, the served com.tencent.imsdk has other packages and names). Part of an
 * in-memory chat room: within one run, login, joining a group, sending a message and receiving it
 * through the registered TIMMessageListeners work. 
 * Groups: the logged-in user's list, members, joining and quitting. A group id joined for the
 * first time makes the group (the program's server hands out ids of groups that exist).
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        TIMManager manager = TIMManager.getInstance();
        List<TIMGroupBaseInfo> groups = new ArrayList<>();
        synchronized (manager) {
            String user = manager.getLoginUser();
            if (user == null) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Map.Entry<String, Set<String>> group : manager.groupMembers.entrySet()) {
                if (group.getValue().contains(user)) {
                    groups.add(new TIMGroupBaseInfo(group.getKey(), TIMManager.GROUP_TYPE));
                }
            }
        }
        TIMManager.succeed(cb, groups);
    }

    public void getGroupMembersInfo(String groupId, List<String> identifiers, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        TIMManager manager = TIMManager.getInstance();
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> group = manager.groupMembers.get(groupId);
            if (group == null) {
                TIMManager.fail(cb, TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            for (String identifier : identifiers) {
                if (group.contains(identifier)) {
                    members.add(new TIMGroupMemberInfo(identifier));
                }
            }
        }
        TIMManager.succeed(cb, members);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        TIMManager manager = TIMManager.getInstance();
        synchronized (manager) {
            String user = manager.getLoginUser();
            if (user == null) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (!manager.membersOf(groupId).add(user)) {
                TIMManager.fail(cb, TIMManager.ERR_ALREADY_MEMBER, "already a member of the group");
                return;
            }
        }
        TIMManager.succeed(cb);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        TIMManager manager = TIMManager.getInstance();
        synchronized (manager) {
            String user = manager.getLoginUser();
            if (user == null) {
                TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> group = manager.groupMembers.get(groupId);
            if (group == null) {
                TIMManager.fail(cb, TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!group.remove(user)) {
                TIMManager.fail(cb, TIMManager.ERR_NO_PERMISSION, "not a member of the group");
                return;
            }
        }
        TIMManager.succeed(cb);
    }
}
