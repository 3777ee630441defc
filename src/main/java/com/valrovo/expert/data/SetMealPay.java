/*
 * Holds a pay reply whose status code, description and classCode all sit inside ResultBean, so a
 * null result leaves all three unreadable.
 */
package com.valrovo.expert.data;

public class SetMealPay {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String classCode;
        private String resultCode;
        private String resultDesc;

        public String getClassCode() {
            return classCode;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }
    }
}
