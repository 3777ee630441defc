/*
 * Holds a reply listing records, each a DataBean with cut_price, image and nick_name kept as
 * Strings.
 */
package com.valrovo.expert.data;

import java.util.List;

public class CutPriceHelpRecord {

    private ResultBean result;
    private String resultCode;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultBean {
        /**
         * Returned as held and null when the reply omits it, so callers must check for null before
         * iterating; cut_price stays text and needs parsing before any sum.
         */
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String cut_price;
            private String image;
            private String nick_name;

            public String getCut_price() {
                return cut_price;
            }

            public String getImage() {
                return image;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
