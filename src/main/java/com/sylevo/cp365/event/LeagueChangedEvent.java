package com.sylevo.cp365.event;

/**
 * Basketball league filter chosen: comma-joined league ids and the filter tab type.
 */
public class LeagueChangedEvent {
    private String leagueId;
    private String matchType;

    public LeagueChangedEvent(String leagueId, String matchType) {
        this.leagueId = leagueId;
        this.matchType = matchType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getMatchType() {
        return matchType;
    }
}
