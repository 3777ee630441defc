package com.sylevo.cp365.caibodata;

/**
 * A reply that carries only a code and a message.
 */
public class BaseStatus {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
