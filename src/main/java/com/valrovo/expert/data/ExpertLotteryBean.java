/*
 * Holds a response whose result is a plain list of strings, next to a result code and a
 * description, all null until filled.
 */
package com.valrovo.expert.data;

import java.util.List;

public class ExpertLotteryBean {

    private List<String> result;
    private String resultCode;
    private String resultDesc;

    public List<String> getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }
}
