/*
 * Holds one page of historical order records from a response: resultCode sits beside result, and
 * result carries the DataEntity rows plus a PageInfoBean with the page count. Nothing here assigns
 * a field and there are no setters, so every value keeps its Java default (null, or 0 for
 * totalPage) unless something fills it reflectively.
 */
package com.valrovo.expert.data;

import java.util.List;

public class AlreadyFigureHis {

    private ResultEntity result;
    private String resultCode;

    public ResultEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultEntity {
        /**
         * The list is returned as is, so a caller gets null, not an empty list, when nothing
         * filled it and must check before iterating.
         */
        private List<ResultEntity.DataEntity> data;
        private PageInfoBean pageInfo;

        public List<ResultEntity.DataEntity> getData() {
            return data;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        /**
         * Every field is a String, including price and discount, so any arithmetic needs parsing
         * first, and a null or non-numeric value fails at that parse step.
         */
        public static class DataEntity {
            private String createTime;
            private String discount;
            private String erAgintOrderId;
            private String erIssue;
            private String hitStatus;
            private String lotteryClassCode;
            private String price;

            public String getCreateTime() {
                return createTime;
            }

            public String getDiscount() {
                return discount;
            }

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getHitStatus() {
                return hitStatus;
            }

            public String getLotteryClassCode() {
                return lotteryClassCode;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class PageInfoBean {
            /**
             * An int, so an absent value reads as 0 and cannot be told apart from a real count of
             * zero pages.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
