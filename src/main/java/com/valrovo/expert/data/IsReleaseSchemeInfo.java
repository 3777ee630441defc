/*
 * Holds a result code, a description and a result with four separate publish strings, one per name
 * suffix, each read through its own getter.
 */
package com.valrovo.expert.data;

public class IsReleaseSchemeInfo {

    private IsReleaseInfo result;
    private String resultCode;
    private String resultDesc;

    public IsReleaseInfo getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class IsReleaseInfo {
        /**
         * The four values are independent Strings with no shared type or map. Adding another kind
         * means adding a new field and getter here.
         */
        private String publish_DALETOU;
        private String publish_PaiLieSan;
        private String publish_SanD;
        private String publish_SHUANGSEQIU;

        public String getPublish_DALETOU() {
            return publish_DALETOU;
        }

        public String getPublish_PaiLieSan() {
            return publish_PaiLieSan;
        }

        public String getPublish_SanD() {
            return publish_SanD;
        }

        public String getPublish_SHUANGSEQIU() {
            return publish_SHUANGSEQIU;
        }
    }
}
