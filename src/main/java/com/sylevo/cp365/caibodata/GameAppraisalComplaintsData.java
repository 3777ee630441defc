/*
 * Holds a reply made only of a code and a message, both text and read through getters.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply to adding a comment.
 */
public class GameAppraisalComplaintsData {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
