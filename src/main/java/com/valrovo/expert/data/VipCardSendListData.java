/*
 * Holds a result with a number and a list named me, whose entries carry head, id, moblie and
 * status as Strings. DataBean is declared beside ResultBean rather than inside it, yet it is the
 * element type of that list.
 */
package com.valrovo.expert.data;

import java.util.List;

public class VipCardSendListData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class DataBean {
        private String head;
        private String id;
        private String moblie;
        private String status;

        public String getHead() {
            return head;
        }

        public String getId() {
            return id;
        }

        public String getMoblie() {
            return moblie;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class ResultBean {
        private List<DataBean> me;
        private String number;

        public List<DataBean> getMe() {
            return me;
        }

        public String getNumber() {
            return number;
        }
    }
}
