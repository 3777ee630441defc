/*
 * Holds a reply whose ResultBean has its own String field also named result, separate from the
 * outer ResultBean field. getResult().getResult() reads that text.
 */
package com.valrovo.expert.data;

public class SetMealIsPayMonth {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String result;
        private String resultCode;

        public String getResult() {
            return result;
        }

        public String getResultCode() {
            return resultCode;
        }
    }
}
