/*
 * Holds football odds for three markets, each a list of OddsBean with current and first values,
 * keri values, returns and a ChangeBean history. Four EuroTongzhiBean fields add statistics: a
 * TotailBean of win, draw and loss ratios and a list of past matches. OddsBean and its ChangeBean
 * implement Android's Parcelable, and their write methods and Parcel constructors must move the
 * same fields in the same order. Every value except the selection flag is a String, and except for
 * mIsSelected and the ChangeBean setters only getters are exposed.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The odds of a football match by company, and their statistics.
 */
public class MatchOddsData {

    /**
     * euro, asia and ball all use OddsBean, so fields a market does not fill stay null in its
     * entries.
     */
    private List<OddsBean> euro;
    private List<OddsBean> asia;
    private List<OddsBean> ball;
    /**
     * All four statistics fields share EuroTongzhiBean, so near10_tongzhi is read with the same
     * getters as the per-market ones.
     */
    private EuroTongzhiBean euro_tongzhi;
    private EuroTongzhiBean asia_tongzhi;
    private EuroTongzhiBean ball_tongzhi;
    private EuroTongzhiBean near10_tongzhi;

    public List<OddsBean> getEuro() {
        return euro;
    }

    public List<OddsBean> getAsia() {
        return asia;
    }

    public List<OddsBean> getBall() {
        return ball;
    }

    public EuroTongzhiBean getEuro_tongzhi() {
        return euro_tongzhi;
    }

    public EuroTongzhiBean getAsia_tongzhi() {
        return asia_tongzhi;
    }

    public EuroTongzhiBean getBall_tongzhi() {
        return ball_tongzhi;
    }

    public EuroTongzhiBean getNear10_tongzhi() {
        return near10_tongzhi;
    }

    public static class EuroTongzhiBean {

        /**
         * totail sums up the rows in list as ratios; nothing here recomputes it from list.
         */
        private TotailBean totail;
        private List<ListBean> list;

        public TotailBean getTotail() {
            return totail;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class TotailBean {

            /**
             * The ratios are Strings and must be parsed before any arithmetic.
             */
            private String win_ratio;
            private String same_ratio;
            private String lost_ratio;

            public String getWin_ratio() {
                return win_ratio;
            }

            public String getSame_ratio() {
                return same_ratio;
            }

            public String getLost_ratio() {
                return lost_ratio;
            }
        }

        /**
         * One past match: event, teams, current and first odds with their draw and handicap
         * values, then result, panlu and score, all as text.
         */
        public static class ListBean {

            private String events;
            private String theHomeTeam;
            private String away;
            private String win;
            private String lost;
            private String firstwin;
            private String firstlost;
            private String same;
            private String same_handicap;
            private String firstsame;
            private String firstsame_handicap;
            private String result;
            private String panlu;
            private String score;

            public String getEvents() {
                return events;
            }

            public String getTheHomeTeam() {
                return theHomeTeam;
            }

            public String getAway() {
                return away;
            }

            public String getWin() {
                return win;
            }

            public String getLost() {
                return lost;
            }

            public String getFirstwin() {
                return firstwin;
            }

            public String getFirstlost() {
                return firstlost;
            }

            public String getSame() {
                return same;
            }

            public String getSame_handicap() {
                return same_handicap;
            }

            public String getFirstsame() {
                return firstsame;
            }

            public String getFirstsame_handicap() {
                return firstsame_handicap;
            }

            public String getResult() {
                return result;
            }

            public String getPanlu() {
                return panlu;
            }

            public String getScore() {
                return score;
            }
        }
    }

    /**
     * Holds a company's current values, the matching first values, returns and a keri set of each;
     * mIsSelected lives only on the client.
     */
    public static class OddsBean implements Parcelable {

        private List<ChangeBean> change;
        private String same;
        private String firstsame;
        private String win;
        private String firstwin;
        private String lost;
        private String firstlost;
        private String name;
        private String nowReturn;
        private String firstReturn;
        private String keri_win;
        private String keri_same;
        private String keri_lost;
        private String keri_firstwin;
        private String keri_firstsame;
        private String keri_firstlost;
        /**
         * Starts false; only setmIsSelected changes it, and it is parcelled as one byte.
         */
        private boolean mIsSelected;

        public OddsBean() {
        }

        /**
         * Reads the change list, then fifteen strings (same, firstsame, win, firstwin, lost,
         * firstlost, name, nowReturn, firstReturn, then the six keri values), then one byte, the
         * exact order of writeToParcel; a field added to one side only shifts every later read.
         */
        protected OddsBean(Parcel in) {
            change = in.createTypedArrayList(ChangeBean.CREATOR);
            same = in.readString();
            firstsame = in.readString();
            win = in.readString();
            firstwin = in.readString();
            lost = in.readString();
            firstlost = in.readString();
            name = in.readString();
            nowReturn = in.readString();
            firstReturn = in.readString();
            keri_win = in.readString();
            keri_same = in.readString();
            keri_lost = in.readString();
            keri_firstwin = in.readString();
            keri_firstsame = in.readString();
            keri_firstlost = in.readString();
            // A nonzero byte gives true, so the 1 written for a selected entry reads back true.
            mIsSelected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The typed change list goes first, matching the constructor's createTypedArrayList
            // with this class's ChangeBean.CREATOR.
            dest.writeTypedList(change);
            dest.writeString(same);
            dest.writeString(firstsame);
            dest.writeString(win);
            dest.writeString(firstwin);
            dest.writeString(lost);
            dest.writeString(firstlost);
            dest.writeString(name);
            dest.writeString(nowReturn);
            dest.writeString(firstReturn);
            dest.writeString(keri_win);
            dest.writeString(keri_same);
            dest.writeString(keri_lost);
            dest.writeString(keri_firstwin);
            dest.writeString(keri_firstsame);
            dest.writeString(keri_firstlost);
            // The flag is written as 1 for true and 0 for false.
            dest.writeByte((byte) (mIsSelected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * The framework rebuilds an OddsBean through this public static CREATOR, which calls the
         * protected Parcel constructor.
         */
        public static final Creator<OddsBean> CREATOR = new Creator<OddsBean>() {
            @Override
            public OddsBean createFromParcel(Parcel in) {
                return new OddsBean(in);
            }

            @Override
            public OddsBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new OddsBean[size];
            }
        };

        public List<ChangeBean> getChange() {
            return change;
        }

        public String getSame() {
            return same;
        }

        public String getFirstsame() {
            return firstsame;
        }

        public String getWin() {
            return win;
        }

        public String getFirstwin() {
            return firstwin;
        }

        public String getLost() {
            return lost;
        }

        public String getFirstlost() {
            return firstlost;
        }

        public String getName() {
            return name;
        }

        public String getNowReturn() {
            return nowReturn;
        }

        public String getFirstReturn() {
            return firstReturn;
        }

        public String getKeri_win() {
            return keri_win;
        }

        public String getKeri_same() {
            return keri_same;
        }

        public String getKeri_lost() {
            return keri_lost;
        }

        public String getKeri_firstwin() {
            return keri_firstwin;
        }

        public String getKeri_firstsame() {
            return keri_firstsame;
        }

        public String getKeri_firstlost() {
            return keri_firstlost;
        }

        public boolean ismIsSelected() {
            return mIsSelected;
        }

        public void setmIsSelected(boolean mIsSelected) {
            this.mIsSelected = mIsSelected;
        }

        /**
         * Separate from MatchBasketData's ChangeBean of the same simple name: it has no pankou, so
         * its parcel holds four strings, and CREATOR references inside OddsBean resolve to this
         * class.
         */
        public static class ChangeBean implements Parcelable {

            private String win;
            private String lost;
            private String same;
            private String change_date;

            public ChangeBean() {
            }

            /**
             * Reads win, lost, same, change_date, the same order writeToParcel writes them.
             */
            protected ChangeBean(Parcel in) {
                win = in.readString();
                lost = in.readString();
                same = in.readString();
                change_date = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(win);
                dest.writeString(lost);
                dest.writeString(same);
                dest.writeString(change_date);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChangeBean> CREATOR = new Creator<ChangeBean>() {
                @Override
                public ChangeBean createFromParcel(Parcel in) {
                    return new ChangeBean(in);
                }

                @Override
                public ChangeBean[] newArray(int size) {
                    return new ChangeBean[size];
                }
            };

            public String getWin() {
                return win;
            }

            /**
             * Unlike the basketball ChangeBean, every field here has a setter, same included.
             */
            public void setWin(String win) {
                this.win = win;
            }

            public String getLost() {
                return lost;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public String getSame() {
                return same;
            }

            public void setSame(String same) {
                this.same = same;
            }

            public String getChange_date() {
                return change_date;
            }

            public void setChange_date(String change_date) {
                this.change_date = change_date;
            }
        }
    }
}
