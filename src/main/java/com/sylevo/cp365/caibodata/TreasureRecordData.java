/*
 * Holds the user's exchange records as a code plus a list of TreasureRecord rows. Each row names a
 * product with its picture, type, number and issue, and has a lottery_time and a bonus_status. The
 * list type is written with its full package name instead of an import, and every value stays null
 * unless filled from outside.
 */
package com.sylevo.cp365.caibodata;

/**
 * The user's exchange records.
 */
public class TreasureRecordData {
    private String code;
    private java.util.List<TreasureRecord> data;

    public String getCode() {
        return code;
    }

    public java.util.List<TreasureRecord> getData() {
        return data;
    }



    public static class TreasureRecord {

        private String product_name;
        private String lottery_time;
        private String product_pic;
        private String bonus_status;
        private String product_type;
        private String issue;
        private String product_no;

        public String getProduct_name() {
            return product_name;
        }

        public String getLottery_time() {
            return lottery_time;
        }

        public String getProduct_pic() {
            return product_pic;
        }

        public String getBonus_status() {
            return bonus_status;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getIssue() {
            return issue;
        }

        public String getProduct_no() {
            return product_no;
        }
    }
}
