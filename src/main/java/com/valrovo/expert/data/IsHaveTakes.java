/*
 * Holds a result with one status string; the getters return null until the fields are filled.
 */
package com.valrovo.expert.data;

public class IsHaveTakes {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
