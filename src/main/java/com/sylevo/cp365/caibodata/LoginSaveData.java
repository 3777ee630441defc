package com.sylevo.cp365.caibodata;

/**
 * Login-time settings of the signed-in user.
 */
public class LoginSaveData {

    public String user_status;
    public String isO2OVersion;
    public String addictSwitch;
    public String accesstoken;
}
