/*
 * Holds the update-check reply, which Gson fills field by field from JSON keys of the same names.
 * Only verson, updateinfo and isUpdate have getters.
 */
package com.sylevo.caibo.db;

import java.util.List;

/**
 * Reply to the update check: isUpdate "0" none, "1" optional, "2" forced (AppUpdater).
 */
public class UpdateVersonInfo {

    public String update_type;
    public String Url;
    public String popup;
    private String verson;
    private List<String> updateinfo;
    private String isUpdate;

    public String getVerson() {
        return verson;
    }

    public List<String> getUpdateinfo() {
        return updateinfo;
    }

    public String IsUpdate() {
        return isUpdate;
    }
}
