/*
 * Holds a package list reply: a top-level status code and description plus a ResultBean whose data
 * list has one DataBean per package. Unlike SetMealByIdEntity, the status sits at the top level
 * here, so it stays readable even when result is null.
 */
package com.valrovo.expert.data;

import java.util.List;

public class SetMealListEntity {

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
        /**
         * Null when absent, not empty. getData returns this very list, so callers must check for
         * null before iterating.
         */
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Text, not a boolean, so any check on it compares strings.
             */
            private String is_pay;
            private String logo;
            private String setMeal_content;
            private String setMeal_id;
            private String setMeal_name;
            /**
             * Kept apart from setMeal_name. Nothing here chooses between the two, so the caller
             * picks which one to show.
             */
            private String setMeal_name_pay;
            private String setMeal_num;
            private String setMeal_price;
            private String setMeal_type;

            public String getIs_pay() {
                return is_pay;
            }

            public String getLogo() {
                return logo;
            }

            public String getSetMeal_content() {
                return setMeal_content;
            }

            public String getSetMeal_id() {
                return setMeal_id;
            }

            public String getSetMeal_name() {
                return setMeal_name;
            }

            public String getSetMeal_name_pay() {
                return setMeal_name_pay;
            }

            public String getSetMeal_num() {
                return setMeal_num;
            }

            public String getSetMeal_price() {
                return setMeal_price;
            }

            public String getSetMeal_type() {
                return setMeal_type;
            }
        }
    }
}
