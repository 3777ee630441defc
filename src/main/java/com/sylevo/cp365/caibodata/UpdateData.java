package com.sylevo.cp365.caibodata;

/**
 * Whether a newer app version exists.
 */
public class UpdateData {

    private String isUpdate;
    private String add;

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getAdd() {
        return add;
    }
}
