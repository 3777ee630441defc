/*
 * Holds a result with a grade and a user_vip value, both Strings, so any check against them is a
 * text comparison made by the caller.
 */
package com.valrovo.expert.data;

public class MineVipInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String grade;
        private String user_vip;

        public String getGrade() {
            return grade;
        }

        public String getUser_vip() {
            return user_vip;
        }
    }
}
