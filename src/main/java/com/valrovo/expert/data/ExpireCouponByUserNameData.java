/*
 * Holds a response whose result carries a single amount, kept as a String, next to a result code;
 * every field is null until filled.
 */
package com.valrovo.expert.data;

public class ExpireCouponByUserNameData {

    private ResultBean result;
    private String resultCode;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultBean {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
