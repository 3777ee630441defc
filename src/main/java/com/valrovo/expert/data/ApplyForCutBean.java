/*
 * Unlike most envelopes here, the status code and description live inside result together with
 * cutId, so a null result leaves no code to check at all.
 */
package com.valrovo.expert.data;

public class ApplyForCutBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String cutId;
        private String resultCode;
        private String resultDesc;

        public String getCutId() {
            return cutId;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }
    }
}
