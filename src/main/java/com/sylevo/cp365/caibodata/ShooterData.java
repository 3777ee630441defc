/*
 * Holds a scorer ranking reply: a code and a list of ShootersBean rows, each with player and team
 * names, a goal total, a player image and two links in REDRICT_URL and REDRICT_TEAM_URL. All
 * values are strings, including totalGoal, and they stay null unless filled from outside, since
 * there are no setters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The scorer ranking of a league.
 */
public class ShooterData {

    private String code;
    private List<ShootersBean> shooters;

    public String getCode() {
        return code;
    }

    public List<ShootersBean> getShooters() {
        return shooters;
    }

    public static class ShootersBean {

        private String playerName;
        private String teamName;
        private String totalGoal;
        private String playerImage;
        private String REDRICT_URL;
        private String REDRICT_TEAM_URL;

        public String getPlayerName() {
            return playerName;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTotalGoal() {
            return totalGoal;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public String getREDRICT_URL() {
            return REDRICT_URL;
        }

        public String getREDRICT_TEAM_URL() {
            return REDRICT_TEAM_URL;
        }
    }
}
