package com.sylevo.cp365.caibodata;

/**
 * Reply to marking all messages read.
 */
public class MyNewsListIgnoreData {

    private String code;

    public String getCode() {
        return code;
    }
}
