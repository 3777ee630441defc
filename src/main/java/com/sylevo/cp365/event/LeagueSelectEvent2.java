package com.sylevo.cp365.event;

/**
 * Asks the data tab to show the league with this id.
 */
public class LeagueSelectEvent2 {
    private String leagueId;

    public LeagueSelectEvent2(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueId() {
        return leagueId;
    }
}
