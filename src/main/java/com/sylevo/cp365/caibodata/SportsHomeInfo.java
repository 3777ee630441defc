/*
 * Holds one page of news posts: a code, a message and a list of DataEntity posts. Each post
 * carries author fields, a title and content, media fields (cover, a pic list, video_urls), flags
 * kept as text such as isTop and isInner, match logos and post links. Only type_flag is an int, so
 * it reads as 0 rather than null when never set, and every other field is a nullable reference.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One page of news posts.
 */
public class SportsHomeInfo {

    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Because this is an int, unlike its sibling flags, comparing it needs no null check, but
         * an unset value and a real 0 look the same.
         */
        private int type_flag;
        private String image_flag;
        private String nick_name;
        private String user_name;
        private String create_time_f;
        private String title;
        private String content;
        private String cover;
        private String isTop;
        /**
         * A list of picture strings, separate from the single cover, and it may be null, empty or
         * hold any number of entries.
         */
        private List<String> pic;
        private String video_urls;
        private String isInner;
        private String price;
        private String logo;
        private String matchType;
        private String hostLogo;
        private String guestLogo;
        private String playId;
        private String show_url;
        private String post_id;
        private String post_type;
        /**
         * Another link field beside show_url, and both are plain strings with no checks here.
         */
        private String redict_zf_url_hongdan;

        public int getType_flag() {
            return type_flag;
        }

        public String getImage_flag() {
            return image_flag;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCreate_time_f() {
            return create_time_f;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getIsTop() {
            return isTop;
        }

        public List<String> getPic() {
            return pic;
        }

        public String getVideo_urls() {
            return video_urls;
        }

        public String getIsInner() {
            return isInner;
        }

        public String getPrice() {
            return price;
        }

        public String getLogo() {
            return logo;
        }

        public String getMatchType() {
            return matchType;
        }

        public String getHostLogo() {
            return hostLogo;
        }

        public String getGuestLogo() {
            return guestLogo;
        }

        public String getPlayId() {
            return playId;
        }

        public String getShow_url() {
            return show_url;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getPost_type() {
            return post_type;
        }

        public String getRedict_zf_url_hongdan() {
            return redict_zf_url_hongdan;
        }
    }
}
