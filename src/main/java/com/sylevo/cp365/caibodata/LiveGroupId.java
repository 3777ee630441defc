/*
 * Holds a match chat reply: a code string and a DataBean with the group ID string, both exposed
 * only through getters.
 */
package com.sylevo.cp365.caibodata;

/**
 * The chat group of a match.
 */
public class LiveGroupId {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String groupID;

        public String getGroupID() {
            return groupID;
        }
    }
}
