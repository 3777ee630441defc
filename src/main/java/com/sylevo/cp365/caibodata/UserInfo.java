/*
 * Plain holder of public String fields with no methods. The image is kept in four fields, and
 * flags such as isbindmobile are text, so callers compare strings.
 */
package com.sylevo.cp365.caibodata;

/**
 * The user part of a login reply.
 */
public class UserInfo {

    public String image;
    public String big_image;
    public String mid_image;
    public String sma_image;
    public String true_name;
    public String id_number;
    public String id;
    public String user_name;
    public String nick_name;
    public String unionStatus;
    public String mobile;
    public String register_source;
    public String authentication;
    public String isbindmobile;
}
