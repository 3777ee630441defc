package com.sylevo.cp365.event;

/**
 * A football match was followed ("1") or unfollowed ("0"); source is the tag of the screen that posted it.
 */
public class MatchChangeEvent {
    private String isFocus;
    private String playId;
    private String source;

    public MatchChangeEvent(String isFocus, String playId, String source) {
        this.isFocus = isFocus;
        this.playId = playId;
        this.source = source;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public String getPlayId() {
        return playId;
    }

    public String getSource() {
        return source;
    }
}
