package com.sylevo.cp365.event;

/**
 * A chat sender was tapped: the sender's id and avatar url.
 */
public class SnsEvent {
    private String userId;
    private String avatarUrl;

    public SnsEvent(String userId, String avatarUrl) {
        this.userId = userId;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
