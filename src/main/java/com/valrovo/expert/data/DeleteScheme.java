/*
 * Holds only a resultCode, which stays null when the reply omits it.
 */
package com.valrovo.expert.data;

public class DeleteScheme {

    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
