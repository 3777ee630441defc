/*
 * Holds a reply listing basketball matches: a code string and a list of DataBean rows, one per
 * match, each with both teams' names, logos and scores, a time, a status, an ID and two link
 * strings. Nothing in the class sets a field, so every value stays null until something outside
 * fills the object.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The matches of a basketball league page.
 */
public class ChartMatchBasketball {

    private String code;
    /**
     * Stays null unless filled, so callers should check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String HOST_TEAM_NAME;
        private String GUEST_TEAM_NAME;
        private String MATCH_TIME;
        private String MATCH_STATUS;
        /**
         * Scores are kept as text, so convert them before any arithmetic or numeric comparison.
         */
        private String HOST_SCORE;
        private String GUEST_SCORE;
        private String HOST_LOGO;
        private String GUEST_LOGO;
        private String ID;
        /**
         * Host and guest values come in matching pairs, and this pair follows the same pattern.
         */
        private String redirct_host_url;
        private String redirct_guest_url;

        public String getHOST_TEAM_NAME() {
            return HOST_TEAM_NAME;
        }

        public String getGUEST_TEAM_NAME() {
            return GUEST_TEAM_NAME;
        }

        public String getMATCH_TIME() {
            return MATCH_TIME;
        }

        public String getMATCH_STATUS() {
            return MATCH_STATUS;
        }

        public String getHOST_SCORE() {
            return HOST_SCORE;
        }

        public String getGUEST_SCORE() {
            return GUEST_SCORE;
        }

        public String getHOST_LOGO() {
            return HOST_LOGO;
        }

        public String getGUEST_LOGO() {
            return GUEST_LOGO;
        }

        public String getID() {
            return ID;
        }

        public String getRedirct_host_url() {
            return redirct_host_url;
        }

        public String getRedirct_guest_url() {
            return redirct_guest_url;
        }
    }
}
