/*
 * Describes a basketball match analysis: the two team names and an AnalysisBean with six lists.
 * One list holds ranking pairs; the other five hold wrappers, each with a data list of game rows.
 * History and recent rows extend GameBean and add int win and lost plus a rate string, while
 * future rows are bare GameBean. Code typed on GameBean can therefore read all three kinds.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Rankings, past meetings, recent and coming matches of both teams of a basketball match.
 */
public class BasketballAnalysisData {

    private String host_name;
    private String guest_name;
    private AnalysisBean analysis;

    public String getHost_name() {
        return host_name;
    }

    public String getGuest_name() {
        return guest_name;
    }

    public AnalysisBean getAnalysis() {
        return analysis;
    }

    public static class AnalysisBean {

        /**
         * The history, recent and future lists hold wrappers, not games. Reaching a game takes
         * getHistory().get(i).getData().get(j), which passes through two lists and two possible
         * nulls.
         */
        private List<OrderBean> order;
        private List<HistoryBean> history;
        private List<RecentBean> host_recent;
        private List<RecentBean> guest_recent;
        private List<FutureBean> host_future;
        private List<FutureBean> guest_future;

        public List<OrderBean> getOrder() {
            return order;
        }

        public List<HistoryBean> getHistory() {
            return history;
        }

        public List<RecentBean> getHost_recent() {
            return host_recent;
        }

        public List<RecentBean> getGuest_recent() {
            return guest_recent;
        }

        public List<FutureBean> getHost_future() {
            return host_future;
        }

        public List<FutureBean> getGuest_future() {
            return guest_future;
        }

        public static class OrderBean {

            private String host;
            private String guest;

            public String getHost() {
                return host;
            }

            public String getGuest() {
                return guest;
            }
        }

        public static class HistoryBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean extends GameBean {

                /**
                 * win and lost are ints, so a missing value reads as 0 rather than null. A row
                 * showing 0 and 0 cannot be told apart from one whose counts never arrived.
                 */
                private int win;
                private int lost;
                /**
                 * rate stays a string next to the two ints; nothing here derives it from win and
                 * lost, so the two can disagree.
                 */
                private String rate;

                public int getWin() {
                    return win;
                }

                public int getLost() {
                    return lost;
                }

                public String getRate() {
                    return rate;
                }
            }
        }

        public static class RecentBean {

            private List<DataBeanXXX> data;

            public List<DataBeanXXX> getData() {
                return data;
            }

            /**
             * Has the same three extra fields as HistoryBean.DataBean but is unrelated to that
             * class except through GameBean. Code needing win, lost or rate must handle each type
             * separately.
             */
            public static class DataBeanXXX extends GameBean {

                private int win;
                private int lost;
                private String rate;

                public int getWin() {
                    return win;
                }

                public int getLost() {
                    return lost;
                }

                public String getRate() {
                    return rate;
                }
            }
        }

        public static class FutureBean {

            /**
             * Future rows get no win, lost or rate, only GameBean's six strings.
             */
            private List<GameBean> data;

            public List<GameBean> getData() {
                return data;
            }
        }
    }

    /** One game row of the history, recent and future lists. */
    public static class GameBean {

        /**
         * All six fields are strings, match_time included. Ordering rows by comparing this text is
         * only correct when every value has the same fixed-width format.
         */
        private String match_time;
        private String league_name;
        private String host_name;
        private String guest_name;
        private String score;
        private String result;

        public String getMatch_time() {
            return match_time;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getHost_name() {
            return host_name;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getScore() {
            return score;
        }

        public String getResult() {
            return result;
        }
    }
}
