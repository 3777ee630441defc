/*
 * Carries two independent status values, the top-level resultCode with resultDesc and a separate
 * code inside ResultBean, and nothing here keeps them consistent.
 */
package com.valrovo.expert.data;

public class ApplyWithdrawResultData {

    private ResultBean result;
    private String resultCode;
    private String resultDesc;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
