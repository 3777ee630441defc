/*
 * Holds a detail response: a result code and a description, plus a result of six strings for the
 * author introduction, content, source, photo, time and title.
 */
package com.valrovo.expert.data;

public class KnowledgeDetailBean {

    private ResultBean result;
    private String resultCode;
    private String resultDesc;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultBean {
        private String authorintroduction;
        private String content;
        private String docFrom;
        private String photo;
        /**
         * time is kept as the raw String, so any date parsing or formatting is left to the caller,
         * who must also handle null.
         */
        private String time;
        private String title;

        public String getAuthorintroduction() {
            return authorintroduction;
        }

        public String getContent() {
            return content;
        }

        public String getDocFrom() {
            return docFrom;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
