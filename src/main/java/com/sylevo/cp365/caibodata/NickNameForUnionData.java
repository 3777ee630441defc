package com.sylevo.cp365.caibodata;

/**
 * Reply to setting the nickname of a WeChat-linked account.
 */
public class NickNameForUnionData {

    public String code;
    public String msg;
    public String accesstoken;
    public String userId;
    public String mid_image;
    public String nick_name;
    public String user_name;
}
