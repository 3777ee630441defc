package com.sylevo.cp365.caibodata;

/**
 * Reply to the gold-bean offer query.
 */
public class EverydayLoginBean {

    private String code;

    public String getCode() {
        return code;
    }
}
