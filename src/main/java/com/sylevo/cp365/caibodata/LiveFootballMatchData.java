/*
 * Holds one page of football matches: a code, a count, a page-level is_focus and a list of
 * DataBean rows. Each row has team names, scores, logos, win/flat/lose, status fields, ids, league
 * data, a time, advertising fields and a login flag, all as text. The scores, focus and status
 * fields have setters, so a row can be updated after the page is read. Unlike the basketball row,
 * setMatch_status_name feeds the status line only for some values.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One page of football matches of the live lists.
 */
public class LiveFootballMatchData {

    private String code;
    private String count;
    /**
     * A page-level is_focus beside the one on each row. They are separate fields, and setIs_focus
     * on a row leaves this one unchanged.
     */
    private String is_focus;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    public String getIs_focus() {
        return is_focus;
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
        /**
         * Full-match scores kept apart from home_score and guest_score. Each pair has its own
         * setters, so updating one pair leaves the other as it was.
         */
        private String home_score_all;
        private String guest_score_all;
        private String home_logo;
        private String guest_logo;
        private String is_focus;
        /**
         * win, flat and lose are three text fields, where the basketball row has win, home_win and
         * guest_win instead.
         */
        private String win;
        private String flat;
        private String lose;
        private String recommend_num;
        private String match_status;
        /**
         * Holds the last value given to setMatch_status_name, numeric or not, while
         * match_status_str holds what the row shows.
         */
        private String match_status_name;
        private String match_status_str;
        private String mes_num;
        /**
         * matchNo exists only on the football row, not the basketball one.
         */
        private String matchNo;
        private String paly_id;
        private String video_type;
        private String league_id;
        private String league_name;
        private String match_time;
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

        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public void setGuest_score(String guest_score) {
            this.guest_score = guest_score;
        }

        public void setHome_score_all(String home_score_all) {
            this.home_score_all = home_score_all;
        }

        public void setGuest_score_all(String guest_score_all) {
            this.guest_score_all = guest_score_all;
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

        public String getFlat() {
            return flat;
        }

        public String getLose() {
            return lose;
        }

        public String getRecommend_num() {
            return recommend_num;
        }

        public String getMatch_status() {
            return match_status;
        }

        public void setMatch_status(String match_status) {
            this.match_status = match_status;
        }

        /** The sync's status: a minute is also the row's status line; 未 and 完 stay apart from it. */
        public void setMatch_status_name(String match_status_name) {
            // The raw value is stored first, so match_status_name is updated even when the check
            // below fails.
            this.match_status_name = match_status_name;
            // When the check fails, match_status_str is left as it was, not cleared, so an older
            // status line stays until a later value passes or setMatch_status_str replaces it.
            // What a null argument does here depends on CommonUtil.isNumeric.
            if (com.windo.common.util.CommonUtil.isNumeric(match_status_name)) {
                this.match_status_str = match_status_name;
            }
        }

        public String getMatch_status_str() {
            return match_status_str;
        }

        /**
         * Sets the status line directly with no numeric check. It is the way to replace the line
         * when the sync value fails that check.
         */
        public void setMatch_status_str(String match_status_str) {
            this.match_status_str = match_status_str;
        }

        public String getMes_num() {
            return mes_num;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public String getPaly_id() {
            return paly_id;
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

        /**
         * The advertising fields share the match row type, so a page list can hold advertising
         * rows among the matches.
         */
        public String getIs_advertising() {
            return is_advertising;
        }

        public String getAdvertising_image() {
            return advertising_image;
        }

        public String getAdvertising_url() {
            return advertising_url;
        }

        public String getIsLogin() {
            return isLogin;
        }
    }
}
