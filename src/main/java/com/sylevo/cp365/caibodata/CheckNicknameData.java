package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply to a nickname check, with suggested free nicknames.
 */
public class CheckNicknameData {

    private String code;
    private String message;
    private List<String> reNickNames;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getReNickNames() {
        return reNickNames;
    }
}
