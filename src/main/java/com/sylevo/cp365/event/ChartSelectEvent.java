package com.sylevo.cp365.event;

import com.sylevo.cp365.caibodata.SeasonData;

/**
 * A season was picked on a league page: the season name, the league id, the first round of that season and the season itself.
 */
public class ChartSelectEvent {
    private String season;
    private String leagueId;
    private String round;
    private SeasonData.SeasonsBean seasonsBean;

    public ChartSelectEvent(String season, String leagueId, String round, SeasonData.SeasonsBean seasonsBean) {
        this.season = season;
        this.leagueId = leagueId;
        this.round = round;
        this.seasonsBean = seasonsBean;
    }

    public String getSeason() {
        return season;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getRound() {
        return round;
    }

    public SeasonData.SeasonsBean getSeasonsBean() {
        return seasonsBean;
    }
}
