/*
 * Holds a result code, a description and a result list whose entries each carry an article ID, a
 * source, a price, a period, a summary and a title. The result is the list itself, with no wrapper
 * or page info, so its size alone tells how many entries came back.
 */
package com.valrovo.expert.data;

import java.util.List;

public class KnowledgeListBean {

    private List<ResultBean> result;
    private String resultCode;
    private String resultDesc;

    public List<ResultBean> getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultBean {
        private String articleID;
        private String docFrom;
        /**
         * originalprice and period are Strings, so any numeric use needs parsing.
         */
        private String originalprice;
        private String period;
        private String summary;
        private String title;

        public String getArticleID() {
            return articleID;
        }

        public String getDocFrom() {
            return docFrom;
        }

        public String getOriginalprice() {
            return originalprice;
        }

        public String getPeriod() {
            return period;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }
    }
}
