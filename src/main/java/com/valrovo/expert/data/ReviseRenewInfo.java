/*
 * Holds a reply with a status code, a description and a ResultBean whose two strings,
 * user_auto_vip and expire_time, are returned unparsed. A caller must convert expire_time itself
 * and treat null as absent.
 */
package com.valrovo.expert.data;

public class ReviseRenewInfo {

    private ResultBean result;
    private String resultCode;
    private String resultDesc;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultBean {
        private String user_auto_vip;
        private String expire_time;

        public String getUser_auto_vip() {
            return user_auto_vip;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
