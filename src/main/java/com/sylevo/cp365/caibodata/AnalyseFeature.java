/*
 * Carries a match's team statistics as plain strings: one achievements block, three OverUnderBean
 * blocks, three DanshuanBean blocks and three lists of WinLossBean rows. The blocks and lists each
 * come in an all, a host and a guest variant, picked by the matching getter. No class here has a
 * setter or computes anything, so the fields can be filled only by reflection. Every numeric value
 * must be parsed by the reader, and any key left out leaves its field null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Win/loss, over/under and odd/even statistics of both teams of a match.
 */
public class AnalyseFeature {

    /**
     * The only top-level field. A null here hides every statistic, so callers face a possible null
     * at this level and again at each DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AchievementsBean achievements;
        /**
         * The three over_under fields share one type, so code written against OverUnderBean
         * handles all three; only the getter chosen decides which set appears.
         */
        private OverUnderBean over_under_all;
        private OverUnderBean over_under_host;
        private OverUnderBean over_under_guest;
        /**
         * Mirrors the three over_under fields with DanshuanBean, using the same all, host and
         * guest suffixes.
         */
        private DanshuanBean danshuan_all;
        private DanshuanBean danshuan_host;
        private DanshuanBean danshuan_guest;
        /**
         * Unlike the blocks above, these are lists, one WinLossBean per row. An empty list means
         * no rows, while null means the field was never filled.
         */
        private List<WinLossBean> win_Loss_all;
        private List<WinLossBean> win_Loss_host;
        private List<WinLossBean> win_Loss_guest;

        public AchievementsBean getAchievements() {
            return achievements;
        }

        public OverUnderBean getOver_under_all() {
            return over_under_all;
        }

        public OverUnderBean getOver_under_host() {
            return over_under_host;
        }

        public OverUnderBean getOver_under_guest() {
            return over_under_guest;
        }

        public DanshuanBean getDanshuan_all() {
            return danshuan_all;
        }

        public DanshuanBean getDanshuan_host() {
            return danshuan_host;
        }

        public DanshuanBean getDanshuan_guest() {
            return danshuan_guest;
        }

        public List<WinLossBean> getWin_Loss_all() {
            return win_Loss_all;
        }

        public List<WinLossBean> getWin_Loss_host() {
            return win_Loss_host;
        }

        public List<WinLossBean> getWin_Loss_guest() {
            return win_Loss_guest;
        }

        /**
         * Eight strings in four pairs, each count beside its _rate string (host_head, host_foot,
         * guest_head, guest_foot, each with 10_win). Nothing here checks that a rate agrees with
         * its count.
         */
        public static class AchievementsBean {

            private String host_head_10_win;
            private String host_head_10_win_rate;
            private String host_foot_10_win;
            private String host_foot_10_win_rate;
            private String guest_head_10_win;
            private String guest_head_10_win_rate;
            private String guest_foot_10_win;
            private String guest_foot_10_win_rate;

            public String getHost_head_10_win() {
                return host_head_10_win;
            }

            public String getHost_head_10_win_rate() {
                return host_head_10_win_rate;
            }

            public String getHost_foot_10_win() {
                return host_foot_10_win;
            }

            public String getHost_foot_10_win_rate() {
                return host_foot_10_win_rate;
            }

            public String getGuest_head_10_win() {
                return guest_head_10_win;
            }

            public String getGuest_head_10_win_rate() {
                return guest_head_10_win_rate;
            }

            public String getGuest_foot_10_win() {
                return guest_foot_10_win;
            }

            public String getGuest_foot_10_win_rate() {
                return guest_foot_10_win_rate;
            }
        }

        /**
         * Twenty-four strings: six prefixes (all_h, all_g, h_h, h_g, g_h, g_g) times two kinds
         * (shang, xia) times a value and its _rate. A table of these fields therefore reads as six
         * rows of four cells.
         */
        public static class OverUnderBean {

            /**
             * Each plain field stands beside its _rate partner, for example all_h_shang and
             * all_h_shang_rate. Nothing here ensures either one is numeric or present, so a
             * display must handle each independently.
             */
            private String all_h_shang;
            private String all_h_shang_rate;
            private String all_h_xia;
            private String all_h_xia_rate;
            private String all_g_shang;
            private String all_g_shang_rate;
            private String all_g_xia;
            private String all_g_xia_rate;
            private String h_h_shang;
            private String h_h_shang_rate;
            private String h_h_xia;
            private String h_h_xia_rate;
            private String h_g_shang;
            private String h_g_shang_rate;
            private String h_g_xia;
            private String h_g_xia_rate;
            private String g_h_shang;
            private String g_h_shang_rate;
            private String g_h_xia;
            private String g_h_xia_rate;
            private String g_g_shang;
            private String g_g_shang_rate;
            private String g_g_xia;
            private String g_g_xia_rate;

            /**
             * Returns the raw string. Turning it into a number is left to the caller:
             * Integer.parseInt("3") gives 3, but a null or non-numeric value makes it throw
             * NumberFormatException.
             */
            public String getAll_h_shang() {
                return all_h_shang;
            }

            public String getAll_h_shang_rate() {
                return all_h_shang_rate;
            }

            public String getAll_h_xia() {
                return all_h_xia;
            }

            public String getAll_h_xia_rate() {
                return all_h_xia_rate;
            }

            public String getAll_g_shang() {
                return all_g_shang;
            }

            public String getAll_g_shang_rate() {
                return all_g_shang_rate;
            }

            public String getAll_g_xia() {
                return all_g_xia;
            }

            public String getAll_g_xia_rate() {
                return all_g_xia_rate;
            }

            public String getH_h_shang() {
                return h_h_shang;
            }

            public String getH_h_shang_rate() {
                return h_h_shang_rate;
            }

            public String getH_h_xia() {
                return h_h_xia;
            }

            public String getH_h_xia_rate() {
                return h_h_xia_rate;
            }

            public String getH_g_shang() {
                return h_g_shang;
            }

            public String getH_g_shang_rate() {
                return h_g_shang_rate;
            }

            public String getH_g_xia() {
                return h_g_xia;
            }

            public String getH_g_xia_rate() {
                return h_g_xia_rate;
            }

            public String getG_h_shang() {
                return g_h_shang;
            }

            public String getG_h_shang_rate() {
                return g_h_shang_rate;
            }

            public String getG_h_xia() {
                return g_h_xia;
            }

            public String getG_h_xia_rate() {
                return g_h_xia_rate;
            }

            public String getG_g_shang() {
                return g_g_shang;
            }

            public String getG_g_shang_rate() {
                return g_g_shang_rate;
            }

            public String getG_g_xia() {
                return g_g_xia;
            }

            public String getG_g_xia_rate() {
                return g_g_xia_rate;
            }
        }

        /**
         * Built exactly like OverUnderBean, with dan and shuang in place of shang and xia. It has
         * the same six prefixes and the same value and _rate pairing, twenty-four strings in all.
         */
        public static class DanshuanBean {

            /**
             * Fields are declared in the prefix order all_h, all_g, h_h, h_g, g_h, g_g, as in
             * OverUnderBean, so the n-th pair here sits in the same position as the n-th pair
             * there.
             */
            private String all_h_dan;
            private String all_h_dan_rate;
            private String all_h_shuang;
            private String all_h_shuang_rate;
            private String all_g_dan;
            private String all_g_dan_rate;
            private String all_g_shuang;
            private String all_g_shuang_rate;
            private String h_h_dan;
            private String h_h_dan_rate;
            private String h_h_shuang;
            private String h_h_shuang_rate;
            private String h_g_dan;
            private String h_g_dan_rate;
            private String h_g_shuang;
            private String h_g_shuang_rate;
            private String g_h_dan;
            private String g_h_dan_rate;
            private String g_h_shuang;
            private String g_h_shuang_rate;
            private String g_g_dan;
            private String g_g_dan_rate;
            private String g_g_shuang;
            private String g_g_shuang_rate;

            public String getAll_h_dan() {
                return all_h_dan;
            }

            /**
             * Like every _rate getter in these blocks, it hands back the string exactly as stored;
             * any parsing or formatting happens in the caller.
             */
            public String getAll_h_dan_rate() {
                return all_h_dan_rate;
            }

            public String getAll_h_shuang() {
                return all_h_shuang;
            }

            public String getAll_h_shuang_rate() {
                return all_h_shuang_rate;
            }

            public String getAll_g_dan() {
                return all_g_dan;
            }

            public String getAll_g_dan_rate() {
                return all_g_dan_rate;
            }

            public String getAll_g_shuang() {
                return all_g_shuang;
            }

            public String getAll_g_shuang_rate() {
                return all_g_shuang_rate;
            }

            public String getH_h_dan() {
                return h_h_dan;
            }

            public String getH_h_dan_rate() {
                return h_h_dan_rate;
            }

            public String getH_h_shuang() {
                return h_h_shuang;
            }

            public String getH_h_shuang_rate() {
                return h_h_shuang_rate;
            }

            public String getH_g_dan() {
                return h_g_dan;
            }

            public String getH_g_dan_rate() {
                return h_g_dan_rate;
            }

            public String getH_g_shuang() {
                return h_g_shuang;
            }

            public String getH_g_shuang_rate() {
                return h_g_shuang_rate;
            }

            public String getG_h_dan() {
                return g_h_dan;
            }

            public String getG_h_dan_rate() {
                return g_h_dan_rate;
            }

            public String getG_h_shuang() {
                return g_h_shuang;
            }

            public String getG_h_shuang_rate() {
                return g_h_shuang_rate;
            }

            public String getG_g_dan() {
                return g_g_dan;
            }

            public String getG_g_dan_rate() {
                return g_g_dan_rate;
            }

            public String getG_g_shuang() {
                return g_g_shuang;
            }

            /**
             * Last of the twenty-four getters; like the others, it returns null when its field was
             * never filled.
             */
            public String getG_g_shuang_rate() {
                return g_g_shuang_rate;
            }
        }

        /**
         * One row of a win/loss list. Besides name, host and guest each have a value and a _rate
         * string, five strings in all.
         */
        public static class WinLossBean {

            private String host;
            private String name;
            private String guest;
            private String host_rate;
            /**
             * Nothing here checks that host_rate and guest_rate agree with host and guest, so a
             * caller must not rely on one pair being derivable from the other.
             */
            private String guest_rate;

            public String getHost() {
                return host;
            }

            public String getName() {
                return name;
            }

            public String getGuest() {
                return guest;
            }

            public String getHost_rate() {
                return host_rate;
            }

            /**
             * Last getter of the row. The row carries no index or order field, so row order is
             * whatever order the list holds.
             */
            public String getGuest_rate() {
                return guest_rate;
            }
        }
    }
}
