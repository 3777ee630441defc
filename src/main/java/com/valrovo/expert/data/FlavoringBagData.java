/*
 * Holds a three-level response: the result, a list of entries, and for each entry a nested list of
 * experts with a name and a portrait. Reading it means going getResult(), then getData(), then
 * getExpertList() on each entry. Any level may be null, because nothing here sets a field.
 */
package com.valrovo.expert.data;

import java.util.List;

public class FlavoringBagData {

    private ResultBean result;
    private String resultCode;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultBean {
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The status, discount and count values are Strings, so the caller must parse them
             * before comparing them or doing arithmetic.
             */
            private String buy_status;
            private String content;
            private String discount;
            /**
             * Each entry holds its own expert list. getExpertList() returns it uncopied, so
             * editing the returned list changes the entry.
             */
            private List<ResultBean.DataBean.ExpertListBean> expertList;
            private String order_count;
            private String sauce_id;
            private String title;

            public String getBuy_status() {
                return buy_status;
            }

            public String getContent() {
                return content;
            }

            public String getDiscount() {
                return discount;
            }

            public List<ResultBean.DataBean.ExpertListBean> getExpertList() {
                return expertList;
            }

            public String getOrder_count() {
                return order_count;
            }

            public String getSauce_id() {
                return sauce_id;
            }

            public String getTitle() {
                return title;
            }

            public static class ExpertListBean {
                private String experts_name;
                private String head_portrait;

                public String getExperts_name() {
                    return experts_name;
                }

                public String getHead_portrait() {
                    return head_portrait;
                }
            }
        }
    }
}
