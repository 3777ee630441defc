/*
 * Holds a reply with a resultCode and a ResultBean of profile values for one expert. ResultBean
 * has getters only, and every field, including totalFans, jcPrice and the status fields, is a
 * String, so arithmetic needs parsing first and status checks need equals rather than ==. A key
 * the reply omits leaves its field null, never 0 or empty.
 */
package com.valrovo.expert.data;

public class ExpertBaseInfoData {

    private ResultBean result;
    private String resultCode;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Shares eighteen field names with ExpertAccount, which adds isInfoComplete; neither class
     * extends the other, so moving values between them has to be done field by field.
     */
    public static class ResultBean {
        private String digAuditStatus;
        private String expertsCodeArray;
        private String expertsIntroduction;
        private String expertsLevelValue;
        private String expertsName;
        private String expertsNickName;
        private String expertsStatus;
        private String headPortrait;
        private String jcPrice;
        /**
         * lottertCodeArray and expertsCodeArray are each one String; nothing here splits them into
         * elements.
         */
        private String lottertCodeArray;
        private String mobile;
        private String numberPrice;
        private String saleing_amount;
        private String smgAuditStatus;
        private String source;
        private String tjzs;
        private String totalFans;
        private String totalFocus;

        public String getDigAuditStatus() {
            return digAuditStatus;
        }

        public String getExpertsCodeArray() {
            return expertsCodeArray;
        }

        public String getExpertsIntroduction() {
            return expertsIntroduction;
        }

        public String getExpertsLevelValue() {
            return expertsLevelValue;
        }

        public String getExpertsName() {
            return expertsName;
        }

        public String getExpertsNickName() {
            return expertsNickName;
        }

        public String getExpertsStatus() {
            return expertsStatus;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getJcPrice() {
            return jcPrice;
        }

        public String getLottertCodeArray() {
            return lottertCodeArray;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNumberPrice() {
            return numberPrice;
        }

        public String getSaleing_amount() {
            return saleing_amount;
        }

        public String getSmgAuditStatus() {
            return smgAuditStatus;
        }

        public String getSource() {
            return source;
        }

        public String getTjzs() {
            return tjzs;
        }

        public String getTotalFans() {
            return totalFans;
        }

        public String getTotalFocus() {
            return totalFocus;
        }
    }
}
