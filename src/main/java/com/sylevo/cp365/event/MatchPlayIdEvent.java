package com.sylevo.cp365.event;

/**
 * The schedule page of a league loaded a round: the play id of its first match ("" when none), which the score table is loaded by, and the league id.
 */
public class MatchPlayIdEvent {
    private String selectedId;
    private String leagueId;

    public MatchPlayIdEvent(String selectedId, String leagueId) {
        this.selectedId = selectedId;
        this.leagueId = leagueId;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public String getLeagueId() {
        return leagueId;
    }
}
