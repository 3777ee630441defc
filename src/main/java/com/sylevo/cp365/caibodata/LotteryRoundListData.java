/*
 * Holds a prize-list reply: a code and a list of DataBean entries, each with an id, a cost, a
 * product name and an image string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The prizes of the lucky draw.
 */
public class LotteryRoundListData {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * The cost is a String, so a caller must parse it before any arithmetic or comparison.
         */
        private String cost_gold_bean_num;
        private String product_name;
        private String product_img;

        public String getId() {
            return id;
        }

        public String getCost_gold_bean_num() {
            return cost_gold_bean_num;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_img() {
            return product_img;
        }
    }
}
