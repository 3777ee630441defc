package com.windo.common.handler;

/**
 * Receives what a {@link BaseHandler} got for a request id: a reply or an error code (601 no
 * connection, 602 timeout, 603 read or unzip error, 604 other) with the error body, if any.
 */
public abstract class ResponseHandler {

    public abstract void onError(Short requestId, int errorCode, byte[] data);

    public abstract void sendResponse(ResponseMessage message);
}
