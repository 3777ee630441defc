/*
 * Holds the replay videos of a match under liveInfo, whose videoJiJinUrlList lists entries with a
 * name, an image, a video_url, a download_url and a jump_type. Reading a video needs two null
 * checks, first getLiveInfo() and then getVideoJiJinUrlList(). jump_type is an int and reads as 0
 * when absent, while the other fields are nullable strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The replay videos of a match.
 */
public class WorldCupDetailCollection {

    private LiveInfoBean liveInfo;

    public LiveInfoBean getLiveInfo() {
        return liveInfo;
    }

    public static class LiveInfoBean {

        private List<VideoJiJinUrlListBean> videoJiJinUrlList;

        public List<VideoJiJinUrlListBean> getVideoJiJinUrlList() {
            return videoJiJinUrlList;
        }

        public static class VideoJiJinUrlListBean {

            private String video_name;
            private String video_image;
            private String video_url;
            private int jump_type;
            private String download_url;

            public String getVideo_name() {
                return video_name;
            }

            public String getVideo_image() {
                return video_image;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getDownload_url() {
                return download_url;
            }
        }
    }
}
