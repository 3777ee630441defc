/*
 * Holds the reply for one package looked up by id, with the status pair inside ResultBean next to
 * a single DataBean rather than a list. Callers must check getResult() before reading the code,
 * since a missing result hides the status too.
 */
package com.valrovo.expert.data;

public class SetMealByIdEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private DataBean data;
        private String resultCode;
        private String resultDesc;

        public DataBean getData() {
            return data;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }

        public static class DataBean {
            private String class_code;
            private String logo;
            private String setMeal_content;
            private String setMeal_id;
            private String setMeal_name;
            /**
             * The price is text, so parse it before arithmetic and expect null when the input
             * omits it.
             */
            private String setMeal_price;
            /**
             * setMeal_type and class_code are plain strings, so any branching on them is a string
             * comparison in the caller.
             */
            private String setMeal_type;

            public String getClass_code() {
                return class_code;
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

            public String getSetMeal_price() {
                return setMeal_price;
            }

            public String getSetMeal_type() {
                return setMeal_type;
            }
        }
    }
}
