package com.windo.common.net;

import com.windo.common.http.HttpResponse;

import java.io.InputStream;

/**
 * Hears how a {@link Request} ended: onSuccess with the body of a 2xx reply, onError with a status
 * for anything else (an HTTP status or one of the Request.STATUS_ codes) and the body, if any.
 */
public interface RequestListener {

    void onSuccess(int requestId, byte[] data, HttpResponse response);

    void onError(int requestId, int statusCode, byte[] data, HttpResponse response);

    void onStream(int requestId, InputStream stream, long length, HttpResponse response);
}
