package com.sylevo.cp365.caibodata;

/**
 * Whether the live screen shows an upgrade hint, and where to download.
 */
public class CastrateHintBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String is_show;
        private String download_code;
        private String download_url;

        public String getIs_show() {
            return is_show;
        }

        public String getDownload_code() {
            return download_code;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
