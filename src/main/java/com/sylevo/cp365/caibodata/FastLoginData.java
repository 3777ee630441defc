package com.sylevo.cp365.caibodata;

/**
 * Reply to a login with an SMS code (also to a password reset); code "0" is success.
 */
public class FastLoginData {

    public String code;
    public String msg;
    public String accesstoken;
    public String sessionId;
    public UserInfo userInfo;
    public String activityGold;
}
