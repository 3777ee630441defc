/*
 * Holds a package list reply: a top-level status code and description plus a ResultBean whose data
 * list has one DataBean per entry. Every field is a String and stays null when absent.
 */
package com.valrovo.expert.data;

import java.util.List;

public class SetMealUserListEntity {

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
         * getData hands back this list itself, so the caller must null-check it, and any change to
         * it alters the bean.
         */
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String league_id;
            private String logo_bought;
            private String pay_id;
            private String setMeal_content;
            private String setMeal_name;
            /**
             * Unparsed text kept beside setMeal_content. Any splitting or parsing is left to the
             * caller.
             */
            private String setMeal_values;

            public String getLeague_id() {
                return league_id;
            }

            public String getLogo_bought() {
                return logo_bought;
            }

            public String getPay_id() {
                return pay_id;
            }

            public String getSetMeal_content() {
                return setMeal_content;
            }

            public String getSetMeal_name() {
                return setMeal_name;
            }

            public String getSetMeal_values() {
                return setMeal_values;
            }
        }
    }
}
