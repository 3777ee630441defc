/*
 * Holds a result wrapping a list of rows, each with a hit value, a huibao value, a league name and
 * a num value, all Strings.
 */
package com.valrovo.expert.data;

import java.util.List;

public class MatchDistributeBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * None of the four values is derived from the others here. Any rate computed from hit
             * and num must be worked out by the caller after parsing.
             */
            private String hit;
            private String huibao;
            private String league_name;
            private String num;

            public String getHit() {
                return hit;
            }

            public String getHuibao() {
                return huibao;
            }

            public String getLeague_name() {
                return league_name;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
