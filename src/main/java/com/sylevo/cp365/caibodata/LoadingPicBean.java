/*
 * Holds a response as a code, a message and one DataBean, each reached only through plain getters
 * and setters. DataBean keeps nine raw Strings: url and image, a type, and several id fields.
 * Nothing in these classes reads type or picks which ids apply, so the consuming code decides
 * that. Any field that is never set stays null.
 */
package com.sylevo.cp365.caibodata;

/**
 * app启动页数据
 */

public class LoadingPicBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing LoadingPicBean. Its accessors keep the
     * underscored field names, as in getMatch_type, so property names taken from them match the
     * fields letter for letter.
     */
    public static class DataBean {

        private String url;
        private String image;
        private String type;
        private String match_type;
        private String lottery_class_code;
        private String post_id;
        private String play_id;
        private String expert_id;
        /**
         * Kept as a String like the other ids, so leading zeros or non-numeric values survive
         * unchanged.
         */
        private String agint_order_id;

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getMatch_type() {
            return match_type;
        }

        public String getLottery_class_code() {
            return lottery_class_code;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getPlay_id() {
            return play_id;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public String getAgint_order_id() {
            return agint_order_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMatch_type(String match_type) {
            this.match_type = match_type;
        }

        public void setLottery_class_code(String lottery_class_code) {
            this.lottery_class_code = lottery_class_code;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public void setPlay_id(String play_id) {
            this.play_id = play_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public void setAgint_order_id(String agint_order_id) {
            this.agint_order_id = agint_order_id;
        }
    }
}
