/*
 * Three string fields read through getters; payMsg is kept apart from message, so a caller can
 * show either one.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply to a QQ-coin charge.
 */
public class ChargeQQResultData {

    private String code;
    private String message;
    private String payMsg;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPayMsg() {
        return payMsg;
    }
}
