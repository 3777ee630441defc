package com.windo.common.connection;

import com.windo.common.http.ResponseInfo;

import java.io.InputStream;

/**
 * Hears how a {@link Connection} ended: onData with the body of a 2xx reply, onResponse with a
 * status for anything else (an HTTP status, or {@link Connection#STATUS_TIMEOUT},
 * {@link Connection#STATUS_IO_ERROR}, {@link Connection#STATUS_CONNECT_FAILED}).
 */
public interface ConnectionListener {

    void onResponse(int connectionId, int statusCode, byte[] data, ResponseInfo info);

    void onData(int connectionId, byte[] data, ResponseInfo info);

    void onStream(int connectionId, InputStream stream, long length, ResponseInfo info);
}
