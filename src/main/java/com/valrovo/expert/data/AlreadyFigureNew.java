/*
 * Same envelope as the historical order list (resultCode, result with data rows and a PageInfoBean
 * page count), but each row carries closeStatus and orderStatus instead of a hit status. Because
 * the nested classes are separate types, rows from the two lists cannot be passed to code written
 * for the other.
 */
package com.valrovo.expert.data;

import java.util.List;

public class AlreadyFigureNew {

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
         * Returned directly by getData, so null stays null; check it before looping.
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
         * Prices, discounts, statuses and times are all Strings, so comparisons are textual unless
         * the caller parses them, and parsing throws on null or non-numeric text.
         */
        public static class DataEntity {
            private String closeStatus;
            private String createTime;
            private String discount;
            private String erAgintOrderId;
            private String erIssue;
            private String lotteryClassCode;
            private String orderStatus;
            private String price;

            public String getCloseStatus() {
                return closeStatus;
            }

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

            public String getLotteryClassCode() {
                return lotteryClassCode;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class PageInfoBean {
            /**
             * Defaults to 0 when unset, the same value a genuinely empty result would give.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
