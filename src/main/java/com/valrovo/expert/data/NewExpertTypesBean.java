/*
 * Holds a result code and a result wrapping a list of expert rows. Each row has a name, a
 * nickname, an expert class code, a portrait, a lottery class code and a redNum value. Field names
 * mix snake_case and camelCase, and each getter keeps its field's exact spelling.
 */
package com.valrovo.expert.data;

import java.util.List;

public class NewExpertTypesBean {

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
            private String experts_name;
            private String experts_nick_name;
            private String expertsClassCode;
            private String head_portrait;
            private String lotteryClassCode;
            /**
             * redNum is a String, so sorting or comparing rows by it needs parsing. As text, "10"
             * sorts before "9".
             */
            private String redNum;

            public String getExperts_name() {
                return experts_name;
            }

            public String getExperts_nick_name() {
                return experts_nick_name;
            }

            public String getExpertsClassCode() {
                return expertsClassCode;
            }

            public String getHead_portrait() {
                return head_portrait;
            }

            public String getLotteryClassCode() {
                return lotteryClassCode;
            }

            public String getRedNum() {
                return redNum;
            }
        }
    }
}
