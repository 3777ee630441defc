package com.sylevo.common.wxapi;

/**
 * The WeChat app registration of the client (placeholders: the real values are issued by WeChat).
 */
public class MyConstants {

    public static final String WeChat_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WeChat_AppSecret = "YOUR_WECHAT_APP_SECRET";
}
