package com.sylevo.cp365.event;

/**
 * WeChat sign-in returned this authorization code.
 */
public class WechatLoginEvent {
    private String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
