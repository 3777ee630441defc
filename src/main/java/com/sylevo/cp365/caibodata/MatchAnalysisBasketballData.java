/*
 * Holds the head of a basketball match: state strings, two team URLs, an ActionBean with names,
 * logos, time and full- and half-time scores, and two LiveUrlBean objects for video. LiveUrlBean
 * is also reused by MatchAnalysisDetailData.MatchData, so a change to it reaches the football head
 * as well. Every field is read through a getter and nothing here writes one, so values come only
 * from whatever fills the object.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The head data of a basketball match, with its live and replay videos.
 */
public class MatchAnalysisBasketballData {

    private String stateCode;
    private String status;
    /**
     * is30min and isAttention are Strings, so a caller checking them must compare text with equals
     * rather than ==.
     */
    private String is30min;
    private String isAttention;
    private String hostTeamMsgUrl;
    private String guestTeamMsgUrl;
    private ActionBean action;
    /**
     * liveUrl and liveInfo share the LiveUrlBean type, each holding a cartoon URL plus a list of
     * live entries and a list of replay entries.
     */
    private LiveUrlBean liveUrl;
    private LiveUrlBean liveInfo;

    public String getStateCode() {
        return stateCode;
    }

    public String getStatus() {
        return status;
    }

    public String getIs30min() {
        return is30min;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getHostTeamMsgUrl() {
        return hostTeamMsgUrl;
    }

    public String getGuestTeamMsgUrl() {
        return guestTeamMsgUrl;
    }

    public ActionBean getAction() {
        return action;
    }

    public LiveUrlBean getLiveUrl() {
        return liveUrl;
    }

    public LiveUrlBean getLiveInfo() {
        return liveInfo;
    }

    public static class ActionBean {

        private String guest_logo;
        private String host_logo;
        private String match_time;
        /**
         * Scores are Strings at full time and at half time alike; adding or comparing them needs
         * parsing first.
         */
        private String guest_score;
        private String host_score;
        private String halfGuestScore;
        private String halfHostScore;
        private String league_name;
        private String guest_name;
        private String host_name;

        public String getGuest_logo() {
            return guest_logo;
        }

        public String getHost_logo() {
            return host_logo;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public String getHost_score() {
            return host_score;
        }

        public String getHalfGuestScore() {
            return halfGuestScore;
        }

        public String getHalfHostScore() {
            return halfHostScore;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getHost_name() {
            return host_name;
        }
    }

    /**
     * Live entries and replay entries sit in separate lists with separate types that share no base
     * class, so code handling both must read each kind on its own.
     */
    public static class LiveUrlBean {

        private String cartoonLiveUrl;
        private List<VideoLiveUrlListBean> videoLiveUrlList;
        private List<VideoJiJinUrlListBean> videoJiJinUrlList;

        public String getCartoonLiveUrl() {
            return cartoonLiveUrl;
        }

        public List<VideoLiveUrlListBean> getVideoLiveUrlList() {
            return videoLiveUrlList;
        }

        public List<VideoJiJinUrlListBean> getVideoJiJinUrlList() {
            return videoJiJinUrlList;
        }

        public static class VideoLiveUrlListBean {

            private String video_name;
            /**
             * jump_type is the only number in an entry; it holds 0, the int default, until a value
             * is filled in.
             */
            private int jump_type;
            private String video_url;
            private String download_url;

            public String getVideo_name() {
                return video_name;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getDownload_url() {
                return download_url;
            }
        }

        /**
         * A replay entry has the fields of a live entry plus an image and a time string, in a
         * different field order.
         */
        public static class VideoJiJinUrlListBean {

            private int jump_type;
            private String video_url;
            private String download_url;
            private String video_image;
            private String video_name;
            private String video_time;

            public int getJump_type() {
                return jump_type;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getDownload_url() {
                return download_url;
            }

            public String getVideo_image() {
                return video_image;
            }

            public String getVideo_name() {
                return video_name;
            }

            public String getVideo_time() {
                return video_time;
            }
        }
    }
}
