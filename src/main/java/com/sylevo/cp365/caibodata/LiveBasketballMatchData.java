/*
 * Holds one page of basketball matches: a code, a count and a list of DataBean rows. Each row has
 * both teams' names, scores and logos, win fields, status fields, ids, league data, a time,
 * advertising fields and a login flag, all as text. Most fields are read only. The scores,
 * match_status, is_focus and the status line have setters, so a row can be updated after the page
 * is read.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One page of basketball matches of the live lists.
 */
public class LiveBasketballMatchData {

    private String code;
    /**
     * count is text, so parse it before comparing it with the size of data.
     */
    private String count;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String match_date;
        private String home_name;
        private String guest_name;
        private String home_score;
        private String guest_score;
        private String home_logo;
        private String guest_logo;
        /**
         * Has a setter, so the focus flag of one row can change without a new page.
         */
        private String is_focus;
        /**
         * win, home_win and guest_win take the place of the football row's win, flat and lose.
         */
        private String win;
        private String home_win;
        private String guest_win;
        private String recommend_num;
        private String match_status;
        private String match_status_str;
        private String mes_num;
        /**
         * paly_id and match_id are two separate id fields, both kept as spelled.
         */
        private String paly_id;
        private String match_id;
        private String video_type;
        private String league_id;
        private String league_name;
        private String match_time;
        /**
         * Advertising fields sit on the same row type as the match fields, so one list can mix
         * both kinds of row.
         */
        private String is_advertising;
        private String advertising_image;
        private String advertising_url;
        private String isLogin;

        public String getMatch_date() {
            return match_date;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getHome_score() {
            return home_score;
        }

        /**
         * With the matching guest setter, this lets a row already shown take a new score in place.
         * Both take text, so no number check is made.
         */
        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public void setGuest_score(String guest_score) {
            this.guest_score = guest_score;
        }

        public String getHome_logo() {
            return home_logo;
        }

        public String getGuest_logo() {
            return guest_logo;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public String getWin() {
            return win;
        }

        public String getHome_win() {
            return home_win;
        }

        public String getGuest_win() {
            return guest_win;
        }

        public String getRecommend_num() {
            return recommend_num;
        }

        public String getMatch_status() {
            return match_status;
        }

        /**
         * Changes only match_status. The status line is a separate field, set through
         * setMatch_status_name.
         */
        public void setMatch_status(String match_status) {
            this.match_status = match_status;
        }

        /** The status line the sync serves under this name is the one the row shows. */
        public void setMatch_status_name(String match_status_name) {
            // Unlike the football row, every value is copied, numeric or not, and no separate name
            // field is kept. Passing "完" sets the status line to "完", and passing null clears it.
            this.match_status_str = match_status_name;
        }

        public String getMatch_status_str() {
            return match_status_str;
        }

        public String getMes_num() {
            return mes_num;
        }

        public String getPaly_id() {
            return paly_id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getLeague_id() {
            return league_id;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getIs_advertising() {
            return is_advertising;
        }

        public String getAdvertising_image() {
            return advertising_image;
        }

        public String getAdvertising_url() {
            return advertising_url;
        }

        /**
         * isLogin is text, not a boolean, so callers compare it as a string.
         */
        public String getIsLogin() {
            return isLogin;
        }
    }
}
