/*
 * Holds a paged list of records. The result carries the records for one page, read through
 * getData(), and a page info object with the total page count. Either part may be null, so a
 * caller must check both before reading rows or the count.
 */
package com.valrovo.expert.data;

import java.util.List;

public class KoiRecord {

    private ResultBean result;
    private String resultDesc;

    public ResultBean getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultBean {
        private List<ResultBean.RecordBean> data;
        private PageInfoBean pageInfo;

        public List<ResultBean.RecordBean> getData() {
            return data;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class PageInfoBean {
            /**
             * totalPage is a String and must be parsed before it is compared with any page number.
             * The caller has to handle a null or non-numeric value.
             */
            private String totalPage;

            public String getTotalPage() {
                return totalPage;
            }
        }

        public static class RecordBean {
            private String amount;
            private String head;
            private String mobile;
            private String status;
            private String statusText;

            public String getAmount() {
                return amount;
            }

            public String getHead() {
                return head;
            }

            public String getMobile() {
                return mobile;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }
        }
    }
}
