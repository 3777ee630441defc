/*
 * Holds the seasons of a league: a CurSeasonBean with the current season and round as text, and a
 * list of SeasonsBean, each a season name with its list of round labels. Only SeasonsBean is
 * Parcelable, so a single season can travel through an Android Parcel while the rest of the reply
 * cannot.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The seasons of a league and the current one.
 */
public class SeasonData {

    private CurSeasonBean curSeason;
    private List<SeasonsBean> seasons;

    public CurSeasonBean getCurSeason() {
        return curSeason;
    }

    public List<SeasonsBean> getSeasons() {
        return seasons;
    }

    public static class CurSeasonBean {

        private String currSeason;
        private String currRoundReal;

        public String getCurrSeason() {
            return currSeason;
        }

        public String getCurrRoundReal() {
            return currRoundReal;
        }
    }

    public static class SeasonsBean implements Parcelable {

        private String season;
        private List<String> roundsNew;

        public SeasonsBean() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, season first and then
         * roundsNew. Changing the order on only one side breaks the round trip.
         */
        protected SeasonsBean(Parcel in) {
            season = in.readString();
            roundsNew = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(season);
            dest.writeStringList(roundsNew);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        public static final Creator<SeasonsBean> CREATOR = new Creator<SeasonsBean>() {
            @Override
            public SeasonsBean createFromParcel(Parcel in) {
                return new SeasonsBean(in);
            }

            @Override
            public SeasonsBean[] newArray(int size) {
                return new SeasonsBean[size];
            }
        };

        public String getSeason() {
            return season;
        }

        public List<String> getRoundsNew() {
            return roundsNew;
        }
    }
}
