/*
 * Holds a reply of result code, result description and a result with a nickname and a list of
 * priced items, each with a text, a price and a subscribe parameter. Every value, the price too,
 * is a String, and the class sets no field itself, so each stays null unless filled from outside.
 */
package com.valrovo.expert.data;

import java.util.List;

public class TakeDetailBean {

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
        private String EXPERTS_NICK_NAME;
        private List<ResultBean.DataBean> data;

        public String getEXPERTS_NICK_NAME() {
            return EXPERTS_NICK_NAME;
        }

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String text;
            private String price;
            private String subscribeParam;

            public String getText() {
                return text;
            }

            public String getPrice() {
                return price;
            }

            public String getSubscribeParam() {
                return subscribeParam;
            }
        }
    }
}
