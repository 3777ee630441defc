package com.sylevo.cp365.event;

/**
 * A score table to show: the league it belongs to and the id of the selected stage; an empty id
 * means there is nothing to show.
 */
public class ScoreRankEvent {
    private String leagueId;
    private String selectedId;

    public ScoreRankEvent(String leagueId, String selectedId) {
        this.leagueId = leagueId;
        this.selectedId = selectedId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSelectedId() {
        return selectedId;
    }
}
