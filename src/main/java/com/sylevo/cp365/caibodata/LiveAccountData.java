/*
 * Holds a reply with a code and a DataBean of two text values, identifier and sig, both read only.
 */
package com.sylevo.cp365.caibodata;

/**
 * The chat-room account of the user: identifier and signature.
 */
public class LiveAccountData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String identifier;
        /**
         * sig is returned as it was filled, and nothing here checks or replaces it.
         */
        private String sig;

        public String getIdentifier() {
            return identifier;
        }

        public String getSig() {
            return sig;
        }
    }
}
