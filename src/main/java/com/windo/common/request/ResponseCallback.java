package com.windo.common.request;

/**
 * Receives the result of a request or task: status (0 = success), the request type or task id,
 * a result code (-1 when none) and the parsed result. Called on a network thread.
 */
public interface ResponseCallback {

    void onPostResult(int status, int type, int code, Object result);
}
