package com.sylevo.cp365.event;

/**
 * A goal in a followed match: the minute, both team names and scores, and the side that scored ("host" or the other).
 */
public class GoalEvent {
    private String time;
    private String hostTeam;
    private String guestTeam;
    private String hostScore;
    private String guestScore;
    private String scoringSide;

    public GoalEvent(String time, String hostTeam, String guestTeam, String hostScore, String guestScore, String scoringSide) {
        this.time = time;
        this.hostTeam = hostTeam;
        this.guestTeam = guestTeam;
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.scoringSide = scoringSide;
    }

    public String getTime() {
        return time;
    }

    public String getHostTeam() {
        return hostTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getScoringSide() {
        return scoringSide;
    }
}
