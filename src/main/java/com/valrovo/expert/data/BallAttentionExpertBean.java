/*
 * Describes a list of followed experts: resultCode sits beside result, and result holds one
 * DataBean per expert with names, images, an introduction and several counts. Field naming mixes
 * camelCase (attentionCount, expertDes) with upper-case underscore names, and each getter copies
 * its field name exactly. Nothing assigns these fields here, so they stay null unless filled
 * externally.
 */
package com.valrovo.expert.data;

import java.util.List;

public class BallAttentionExpertBean {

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
         * May be null when unset; the getter does not substitute an empty list.
         */
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * ALLFANSCOUNT, attentionCount and NEW_RECOMMEND_NUM are counts held as Strings, so
             * sorting or adding them needs parsing, and a null value fails there.
             */
            private String ALLFANSCOUNT;
            private String attentionCount;
            private String expertDes;
            private String EXPERTS_CLASS_CODE;
            private String EXPERTS_INTRODUCTION;
            private String EXPERTS_NAME;
            private String EXPERTS_NICK_NAME;
            private String HEAD_PORTRAIT;
            private String NEW_RECOMMEND_NUM;
            private String SMALLPICURL;

            public String getALLFANSCOUNT() {
                return ALLFANSCOUNT;
            }

            public String getAttentionCount() {
                return attentionCount;
            }

            public String getExpertDes() {
                return expertDes;
            }

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
            }

            public String getEXPERTS_INTRODUCTION() {
                return EXPERTS_INTRODUCTION;
            }

            public String getEXPERTS_NAME() {
                return EXPERTS_NAME;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public String getNEW_RECOMMEND_NUM() {
                return NEW_RECOMMEND_NUM;
            }

            public String getSMALLPICURL() {
                return SMALLPICURL;
            }
        }
    }
}
