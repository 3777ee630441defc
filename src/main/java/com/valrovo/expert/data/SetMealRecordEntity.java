/*
 * Holds a package record list reply: a top-level status code and description, and a ResultBean
 * whose data list gives one DataBean per record row. Each row has an order id, class code and
 * name, creation time, nick name and a count, all as text.
 */
package com.valrovo.expert.data;

import java.util.List;

public class SetMealRecordEntity {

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
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String agint_order_id;
            private String class_code;
            private String class_code_name;
            private String create_time;
            private String nick_name;
            /**
             * Text, so summing rows means parsing each value. A null or malformed value fails the
             * parse rather than counting as zero.
             */
            private String num;

            public String getAgint_order_id() {
                return agint_order_id;
            }

            public String getClass_code() {
                return class_code;
            }

            public String getClass_code_name() {
                return class_code_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
