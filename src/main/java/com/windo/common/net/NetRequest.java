package com.windo.common.net;

/**
 * A request built by the request builders: a url and the form body it posts.
 */
public class NetRequest extends Request {

    public NetRequest(String url, String body) {
        super(url, body);
    }
}
