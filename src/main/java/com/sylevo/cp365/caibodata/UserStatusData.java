package com.sylevo.cp365.caibodata;

/**
 * The user's settings as the server keeps them; new_info_status "1" means new-message hints are on.
 */
public class UserStatusData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String new_info_status;

        public String getNew_info_status() {
            return new_info_status;
        }
    }
}
