/*
 * Holds one video as five strings with getters only: title, video_time, pic, videoUrl and isInner.
 * It is the element type of the VideoListData list.
 */
package com.sylevo.cp365.caibodata;

/**
 * One video of a video list.
 */
public class VideoBean {

    private String title;
    private String video_time;
    private String pic;
    private String videoUrl;
    private String isInner;

    public String getTitle() {
        return title;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getPic() {
        return pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getIsInner() {
        return isInner;
    }
}
