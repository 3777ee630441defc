/*
 * Holds a buy reply whose status code and description sit inside result, not at the top level. A
 * null result therefore leaves no status readable at all.
 */
package com.valrovo.expert.data;

public class SetMealBuyPlan {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String resultCode;
        private String resultDesc;

        public String getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }
    }
}
