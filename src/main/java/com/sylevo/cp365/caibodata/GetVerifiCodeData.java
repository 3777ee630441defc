package com.sylevo.cp365.caibodata;

/**
 * Reply to a request for an SMS code.
 */
public class GetVerifiCodeData {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
