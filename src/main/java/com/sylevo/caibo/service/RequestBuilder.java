package com.sylevo.caibo.service;

import com.sylevo.protocol.core.Packet;
import com.windo.common.net.NetRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

/**
 * Builds the requests of the JSON stack: a form POSTed to {@link #PATH} under the base URL of
 * {@link Packet}, with the field "method" naming the call and the call's fields after it. The reply
 * is JSON.
 */
public class RequestBuilder {

    public static final String PATH = "caiboService.action";

    private static final RequestBuilder INSTANCE = new RequestBuilder();

    public static RequestBuilder getInstance() {
        return INSTANCE;
    }

    /** A request for the method, with names and values in turn. */
    public NetRequest build(String method, String... namesAndValues) {
        StringBuilder body = new StringBuilder("method=").append(encode(method));
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            body.append('&').append(encode(namesAndValues[i])).append('=').append(encode(namesAndValues[i + 1]));
        }
        return new NetRequest(Packet.getBaseUrl() + PATH, body.toString());
    }

    public NetRequest getUserIdByName(String userName, String password) {
        return build("getUserIdByName", "username", userName, "password", password);
    }

    public NetRequest getUserInfoSecond(String sessionKey, String mobile, String trueName) {
        return build("getUserInfoSecond", "sessionKey", sessionKey, "mobile", mobile, "true_name", trueName);
    }

    public NetRequest getUserInfo(String betId, String mobile, String trueName, String sessionKey) {
        return build("getUserInfo", "betId", betId, "mobile", mobile, "true_name", trueName, "sessionKey", sessionKey);
    }

    /** The reply is the address of the uploaded image as plain text. */
    public NetRequest uploadGroupPic(String image) {
        return build("uploadGroupPic", "image", image);
    }

    public NetRequest updateUser(String mobile, Hashtable params) {
        String[] namesAndValues = new String[2 + params.size() * 2];
        namesAndValues[0] = "mobile";
        namesAndValues[1] = mobile;
        int i = 2;
        for (Object entry : params.entrySet()) {
            namesAndValues[i++] = String.valueOf(((Map.Entry) entry).getKey());
            namesAndValues[i++] = String.valueOf(((Map.Entry) entry).getValue());
        }
        return build("updateUser", namesAndValues);
    }

    public NetRequest sendFeedback(String content, String mail, String mobile, String version, String sid, String systemVersion) {
        return build("sendFeedback", "content", content, "mail", mail, "mobile", mobile, "version", version, "sid", sid,
                "sysVersion", systemVersion);
    }

    public NetRequest getAuthentication(String userName, String password, String accountType) {
        return build("getAuthentication", "username", userName, "password", password, "accountType", accountType);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
