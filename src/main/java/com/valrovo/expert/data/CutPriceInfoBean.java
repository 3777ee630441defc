/*
 * Unlike the other replies here, resultCode and resultDesc sit inside result, so getResult() must
 * be checked for null before either is read.
 */
package com.valrovo.expert.data;

public class CutPriceInfoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Reuses RecommendedProgramListData.BallPlanEntity.DataBean, so changing that class
         * changes this reply too.
         */
        private RecommendedProgramListData.BallPlanEntity.DataBean data;
        private String resultCode;
        private String resultDesc;

        public RecommendedProgramListData.BallPlanEntity.DataBean getData() {
            return data;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }
    }
}
