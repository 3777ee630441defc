/*
 * Holds a league reply: a code and one DataBean that lists leagues in two shapes, grouped under
 * letters in all and flat in four lists of the same ContentBean type, with fiveLeague as plain
 * strings. ContentBean is the only class here with a setter, so its selected flag is the one value
 * code can change after the reply is read.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The football leagues of a match day, grouped by letter and by kind.
 */
public class LiveLeagueData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each AllBean pairs one letter with its ContentBean list, while rm, jc, bd and zc hold
         * ContentBean entries directly with no letter.
         */
        private List<AllBean> all;
        private List<AllBean.ContentBean> rm;
        private List<AllBean.ContentBean> jc;
        private List<AllBean.ContentBean> bd;
        private List<AllBean.ContentBean> zc;
        private List<String> fiveLeague;

        public List<AllBean> getAll() {
            return all;
        }

        public List<AllBean.ContentBean> getRm() {
            return rm;
        }

        public List<AllBean.ContentBean> getJc() {
            return jc;
        }

        public List<AllBean.ContentBean> getBd() {
            return bd;
        }

        public List<AllBean.ContentBean> getZc() {
            return zc;
        }

        public List<String> getFiveLeague() {
            return fiveLeague;
        }

        public static class AllBean {

            private String letter;
            private List<ContentBean> content;

            public String getLetter() {
                return letter;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {

                private String leagueName;
                private String leagueId;
                private String leagueCount;
                /**
                 * A new ContentBean starts with this false, the boolean default, and only
                 * setSelected changes it.
                 */
                private boolean selected;

                public String getLeagueName() {
                    return leagueName;
                }

                public String getLeagueId() {
                    return leagueId;
                }

                public String getLeagueCount() {
                    return leagueCount;
                }

                public boolean getSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
