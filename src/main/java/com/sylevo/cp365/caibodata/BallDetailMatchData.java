/*
 * Holds one reply with a code and two independent blocks, each a flat set of string statistics
 * read through plain getters. A value such as "12_9" splits with split("_") into "12" and "9". A
 * value without an underscore gives a single element, so a two-part read must check the array
 * length.
 */
package com.sylevo.cp365.caibodata;

/**
 * Team statistics of a match: lq for basketball, zq for football, each value "home_away".
 */
public class BallDetailMatchData {

    /**
     * code is a String, so comparing it to a literal needs equals. The string comes from outside
     * the class, and == would compare object identity.
     */
    private String code;
    /**
     * Nothing ties the presence of lq or zq to code or to each other, so each getter must be
     * null-checked on its own.
     */
    private LqBean lq;
    private ZqBean zq;

    public String getCode() {
        return code;
    }

    public LqBean getLq() {
        return lq;
    }

    public ZqBean getZq() {
        return zq;
    }

    public static class LqBean {

        /**
         * LqBean has two names, four numbered scores per side, one _add score per side and ten
         * fields ending in _team, twenty-two strings in all.
         */
        private String host_name;
        private String guest_name;
        private String score_team;
        /**
         * Any sum over the four numbered scores is the caller's work. Parsing "20", "25", "18",
         * "22" and adding gives 85, while a null among them makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String host_score_1;
        private String host_score_2;
        private String host_score_3;
        private String host_score_4;
        private String guest_score_1;
        private String guest_score_2;
        private String guest_score_3;
        private String guest_score_4;
        /**
         * The _add fields are separate from the numbered four, so a loop over 1 to 4 leaves them
         * out; they must be read through their own getters.
         */
        private String host_score_add;
        private String guest_score_add;
        /**
         * Each _team field is one string with no host_ or guest_ counterpart, unlike the score
         * fields above, which are split per side.
         */
        private String shoot_rate_team;
        private String shoot_3_rate_team;
        private String shoot_punish_rate_team;
        private String backboard_total_team;
        private String help_attack_team;
        private String rob_team;
        private String cover_team;
        private String foul_team;
        private String mis_team;

        public String getHost_name() {
            return host_name;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getScore_team() {
            return score_team;
        }

        public String getHost_score_1() {
            return host_score_1;
        }

        public String getHost_score_2() {
            return host_score_2;
        }

        public String getHost_score_3() {
            return host_score_3;
        }

        public String getHost_score_4() {
            return host_score_4;
        }

        public String getGuest_score_1() {
            return guest_score_1;
        }

        public String getGuest_score_2() {
            return guest_score_2;
        }

        public String getGuest_score_3() {
            return guest_score_3;
        }

        public String getGuest_score_4() {
            return guest_score_4;
        }

        public String getHost_score_add() {
            return host_score_add;
        }

        public String getGuest_score_add() {
            return guest_score_add;
        }

        public String getShoot_rate_team() {
            return shoot_rate_team;
        }

        public String getShoot_3_rate_team() {
            return shoot_3_rate_team;
        }

        public String getShoot_punish_rate_team() {
            return shoot_punish_rate_team;
        }

        public String getBackboard_total_team() {
            return backboard_total_team;
        }

        public String getHelp_attack_team() {
            return help_attack_team;
        }

        public String getRob_team() {
            return rob_team;
        }

        public String getCover_team() {
            return cover_team;
        }

        public String getFoul_team() {
            return foul_team;
        }

        public String getMis_team() {
            return mis_team;
        }
    }

    public static class ZqBean {

        /**
         * ZqBean holds thirteen string fields and no team names, so a screen showing them has to
         * take the names from somewhere else.
         */
        private String bcjq;
        private String cqcs;
        private String break_rules;
        private String offside;
        private String jwq;
        private String free_kick;
        private String smbd;
        private String hrcs;
        private String kql;
        private String shoot_count;
        private String corner;
        private String red_card;
        private String yellow_card;

        public String getBcjq() {
            return bcjq;
        }

        public String getCqcs() {
            return cqcs;
        }

        public String getBreak_rules() {
            return break_rules;
        }

        public String getOffside() {
            return offside;
        }

        public String getJwq() {
            return jwq;
        }

        public String getFree_kick() {
            return free_kick;
        }

        public String getSmbd() {
            return smbd;
        }

        public String getHrcs() {
            return hrcs;
        }

        public String getKql() {
            return kql;
        }

        public String getShoot_count() {
            return shoot_count;
        }

        public String getCorner() {
            return corner;
        }

        public String getRed_card() {
            return red_card;
        }

        /**
         * Like every ZqBean getter, it returns the stored string unchanged, or null when the field
         * was never filled.
         */
        public String getYellow_card() {
            return yellow_card;
        }
    }
}
