/*
 * Holds basketball odds as three lists of the same BallBean type, each entry one company with
 * current and first values and a list of ChangeBean steps. BallBean and ChangeBean implement
 * Android's Parcelable, so an entry with its change history can be written into a Parcel and
 * rebuilt on the other side. For each class the write method and the Parcel constructor must move
 * the same fields in the same order, and its CREATOR ties the constructor to the framework.
 * mIsSelected is the one BallBean value with a setter and travels with the entry.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The odds of a basketball match by company.
 */
public class MatchBasketData {

    /**
     * euro, asia and ball use one type, so the same getters read each list, and fields a list does
     * not use stay null.
     */
    private List<BallBean> euro;
    private List<BallBean> asia;
    private List<BallBean> ball;

    public List<BallBean> getEuro() {
        return euro;
    }

    public List<BallBean> getAsia() {
        return asia;
    }

    public List<BallBean> getBall() {
        return ball;
    }

    /**
     * Current values (win, lost, pankou) sit beside first values (firstwin, firstlost,
     * firstpankou) so a caller can show both from one entry.
     */
    public static class BallBean implements Parcelable {

        private List<ChangeBean> change;
        private String win;
        private String lost;
        private String pankou;
        private String firstwin;
        private String firstlost;
        private String firstpankou;
        private String name;
        /**
         * Not part of the reply data; a caller sets it through setmIsSelected, and it is parcelled
         * as one byte.
         */
        private boolean mIsSelected;

        public BallBean() {
        }

        /**
         * Reads the change list, then win, lost, pankou, firstwin, firstlost, firstpankou, name,
         * then one byte, the exact order writeToParcel writes; a new field must go in at the same
         * place in both or every later field is read shifted.
         */
        protected BallBean(Parcel in) {
            change = in.createTypedArrayList(ChangeBean.CREATOR);
            win = in.readString();
            lost = in.readString();
            pankou = in.readString();
            firstwin = in.readString();
            firstlost = in.readString();
            firstpankou = in.readString();
            name = in.readString();
            // Any nonzero byte reads as true, so the 1 written for a selected entry gives true and
            // 0 gives false.
            mIsSelected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The change list goes first so the constructor can rebuild it with ChangeBean.CREATOR
            // before reading the strings.
            dest.writeTypedList(change);
            dest.writeString(win);
            dest.writeString(lost);
            dest.writeString(pankou);
            dest.writeString(firstwin);
            dest.writeString(firstlost);
            dest.writeString(firstpankou);
            dest.writeString(name);
            dest.writeByte((byte) (mIsSelected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Android rebuilds a Parcelable through its public static CREATOR; createFromParcel hands
         * the Parcel to the protected constructor.
         */
        public static final Creator<BallBean> CREATOR = new Creator<BallBean>() {
            @Override
            public BallBean createFromParcel(Parcel in) {
                return new BallBean(in);
            }

            @Override
            public BallBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new BallBean[size];
            }
        };

        public List<ChangeBean> getChange() {
            return change;
        }

        public String getWin() {
            return win;
        }

        public String getLost() {
            return lost;
        }

        public String getPankou() {
            return pankou;
        }

        public String getFirstwin() {
            return firstwin;
        }

        public String getFirstlost() {
            return firstlost;
        }

        public String getFirstpankou() {
            return firstpankou;
        }

        public String getName() {
            return name;
        }

        public boolean ismIsSelected() {
            return mIsSelected;
        }

        public void setmIsSelected(boolean mIsSelected) {
            this.mIsSelected = mIsSelected;
        }

        /**
         * One step in a company's odds history; it is Parcelable so a BallBean can write its
         * change list as a typed list.
         */
        public static class ChangeBean implements Parcelable {

            private String win;
            private String lost;
            private String same;
            private String pankou;
            private String change_date;

            public ChangeBean() {
            }

            /**
             * Reads win, lost, same, pankou, change_date, matching the write order below field for
             * field.
             */
            protected ChangeBean(Parcel in) {
                win = in.readString();
                lost = in.readString();
                same = in.readString();
                pankou = in.readString();
                change_date = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(win);
                dest.writeString(lost);
                dest.writeString(same);
                dest.writeString(pankou);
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
             * Setters exist for win, lost, pankou and change_date but not for same, which can only
             * be set by the parcel constructor or by whatever fills the object.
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

            public String getPankou() {
                return pankou;
            }

            public void setPankou(String pankou) {
                this.pankou = pankou;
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
