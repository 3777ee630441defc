package com.sylevo.cp365.caibodata;

/**
 * Reply to an exchange of gold beans.
 */
public class TreasureDoExchangeData {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
