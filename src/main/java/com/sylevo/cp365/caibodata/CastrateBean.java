/*
 * Holds a decoded response made of a code, a message and one nested DataBean. Each field has a
 * getter and a setter, with no checks, defaults or conversion. Every value is kept as a String,
 * including the nested flag and count fields, so callers must parse or compare the text
 * themselves. getData returns the same DataBean that setData stored, so edits made through it show
 * in this bean.
 */
package com.sylevo.cp365.caibodata;

public class CastrateBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer CastrateBean instance. Its nine String fields
     * stay null until their setters run.
     */
    public static class DataBean {

        private String analysis;
        private String bottomRecommend;
        private String chat;
        private String headlines;
        /**
         * Held as text rather than a boolean, so callers decide which strings count as true.
         */
        private String isCount;
        private String live;
        private String me;
        private String odds;
        private String recommend;

        public String getAnalysis() {
            return analysis;
        }

        public String getBottomRecommend() {
            return bottomRecommend;
        }

        public String getChat() {
            return chat;
        }

        public String getHeadlines() {
            return headlines;
        }

        public String getIsCount() {
            return isCount;
        }

        public String getLive() {
            return live;
        }

        public String getMe() {
            return me;
        }

        public String getOdds() {
            return odds;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setBottomRecommend(String bottomRecommend) {
            this.bottomRecommend = bottomRecommend;
        }

        public void setChat(String chat) {
            this.chat = chat;
        }

        public void setHeadlines(String headlines) {
            this.headlines = headlines;
        }

        public void setIsCount(String isCount) {
            this.isCount = isCount;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public void setMe(String me) {
            this.me = me;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
    }
}
