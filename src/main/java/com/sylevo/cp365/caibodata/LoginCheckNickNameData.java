package com.sylevo.cp365.caibodata;

/**
 * Reply to the nickname check at login.
 */
public class LoginCheckNickNameData {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
