package com.sylevo.data.bean;

import java.util.List;

/**
 * One match of a lottery results list (Beidan, Zuqiu and Basket results screens), with the odds of
 * each of its plays.
 */
public class MatchItem {

    private String week;
    private String matchNo;
    private String league;
    private String endTime;
    private String homeTeam;
    private String guestTeam;
    private String handicap;
    private String score;
    private List<OddsItem> oddsList;

    public String getWeek() {
        return week;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public String getLeague() {
        return league;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getScore() {
        return score;
    }

    public List<OddsItem> getOddsList() {
        return oddsList;
    }

    public int getOddsCount() {
        return oddsList == null ? 0 : oddsList.size();
    }
}
