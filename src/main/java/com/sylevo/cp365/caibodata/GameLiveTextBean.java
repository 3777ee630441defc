/*
 * Holds a reply with a code and a list of DataBean rows. Each row has two sets of id, time and
 * content (the second set suffixed B), plus a status and both scores, all as text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The text commentary of a match.
 */
public class GameLiveTextBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String time;
        private String content;
        /**
         * The B set mirrors id, time and content above, and nothing here ties the two sets
         * together.
         */
        private String idB;
        private String timeB;
        private String contentB;
        /**
         * The status and the scores are text and have no setters, so a row keeps the values it was
         * filled with.
         */
        private String match_status;
        private String guest_score;
        private String host_score;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getIdB() {
            return idB;
        }

        public String getTimeB() {
            return timeB;
        }

        public String getContentB() {
            return contentB;
        }

        public String getMatch_status() {
            return match_status;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public String getHost_score() {
            return host_score;
        }
    }
}
