/*
 * Holds one page of videos as a code, a message and a list of VideoBean, with no setters or
 * checks.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One page of videos.
 */
public class VideoListData {

    private String code;
    private String message;
    private List<VideoBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoBean> getData() {
        return data;
    }
}
