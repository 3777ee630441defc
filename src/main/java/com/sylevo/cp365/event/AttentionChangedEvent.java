package com.sylevo.cp365.event;

/**
 * A basketball match was followed ("1") or unfollowed ("0"); source is the tag of the screen that posted it.
 */
public class AttentionChangedEvent {
    private String status;
    private String playId;
    private String source;

    public AttentionChangedEvent(String status, String playId, String source) {
        this.status = status;
        this.playId = playId;
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public String getPlayId() {
        return playId;
    }

    public String getSource() {
        return source;
    }
}
