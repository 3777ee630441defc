/*
 * Plain holder of public String fields, read and written directly with no methods or checks, so
 * any field may be null.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply to a WeChat (third-party) login.
 */
public class SSOUnionLoginData {

    public String accesstoken;
    public String type;
    public String nickName;
    public String userId;
    public String userName;
    public String untion_status;
    public String trueName;
    public String midImage;
    public String isBindMobile;
}
