/*
 * Holds a score table reply: one DatasEntity with separate cup and league lists of LeagueData
 * rows, plus a colorRemark list that pairs each colour with a remark. A row's color text can be
 * matched against a ColorRemarkEntity color to find its remark. LeagueData is the one part that
 * can change after parsing: isTitle is a public flag and group_name has a setter, while every
 * other field is read-only.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The score table of a league or cup, with the meaning of its row colours.
 */
public class ScoreRankData {

    private DatasEntity datas;

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {

        /**
         * cup and league are two lists of the same row type. Either one may be null or empty, so
         * callers check each list on its own.
         */
        private List<LeagueData> cup;
        private List<LeagueData> league;
        private List<ColorRemarkEntity> colorRemark;

        public List<LeagueData> getCup() {
            return cup;
        }

        public List<LeagueData> getLeague() {
            return league;
        }

        public List<ColorRemarkEntity> getColorRemark() {
            return colorRemark;
        }

        public static class LeagueData {

            /**
             * The only boolean and the only public field here. It has no getter, so it is read and
             * set directly, and it is false unless something assigns it.
             */
            public boolean isTitle;

            private String group_name;
            private String num;
            private String sai;
            private String win;
            private String same;
            private String lost;
            private String score;
            private String team_name;
            private String color;
            private String teamImg;
            private String totalGoal;
            private String totalFumble;
            private String redirct_url;

            public String getGroup_name() {
                return group_name;
            }

            /**
             * This is the only setter in the row, so group_name is the one parsed field that code
             * outside can replace.
             */
            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getNum() {
                return num;
            }

            public String getSai() {
                return sai;
            }

            public String getWin() {
                return win;
            }

            public String getSame() {
                return same;
            }

            public String getLost() {
                return lost;
            }

            public String getScore() {
                return score;
            }

            public String getTeam_name() {
                return team_name;
            }

            public String getColor() {
                return color;
            }

            public String getTeamImg() {
                return teamImg;
            }

            public String getTotalGoal() {
                return totalGoal;
            }

            public String getTotalFumble() {
                return totalFumble;
            }

            public String getRedirct_url() {
                return redirct_url;
            }
        }

        public static class ColorRemarkEntity {

            private String remark;
            private String color;

            public String getRemark() {
                return remark;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
