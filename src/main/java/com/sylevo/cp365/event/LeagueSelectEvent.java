package com.sylevo.cp365.event;

/**
 * Football league filter chosen: comma-joined league ids and the filter tab type.
 */
public class LeagueSelectEvent {
    private String leagueId;
    private String sort;

    public LeagueSelectEvent(String leagueId, String sort) {
        this.leagueId = leagueId;
        this.sort = sort;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSort() {
        return sort;
    }
}
