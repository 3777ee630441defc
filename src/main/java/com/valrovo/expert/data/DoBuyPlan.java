/*
 * Holds a reply's resultCode and resultDesc and nothing else; both stay null if absent.
 */
package com.valrovo.expert.data;

public class DoBuyPlan {

    private String resultCode;
    private String resultDesc;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }
}
