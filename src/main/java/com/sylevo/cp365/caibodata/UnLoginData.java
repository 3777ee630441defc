package com.sylevo.cp365.caibodata;

/**
 * Reply that hands out the id of a device that is not signed in.
 */
public class UnLoginData {

    public String code;
    public String unloginid;
}
