/*
 * Builds a user from the JSON object of an account reply by copying four keys into public fields.
 */
package com.sylevo.caibo.db;

import com.windo.common.util.json.JsonObjectWrapper;

/**
 * A user as the account requests return it.
 */
public class UserInfo {

    public String userId;
    public String userName;
    public String nickName;
    public String mobile;

    public static UserInfo parseUser(JsonObjectWrapper json) {
        UserInfo user = new UserInfo();
        // The JSON keys are all lower case (userid, username, nickname, mobile), unlike the
        // camel-case field names they fill.
        user.userId = json.optString("userid");
        user.userName = json.optString("username");
        user.nickName = json.optString("nickname");
        user.mobile = json.optString("mobile");
        return user;
    }
}
