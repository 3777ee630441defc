package com.windo.common.handler;

/**
 * A reply body for the request with the id given.
 */
public class ResponseMessage {

    final ResponseHandler handler;
    final Short requestId;
    final byte[] data;

    public ResponseMessage(ResponseHandler handler, Short requestId, byte[] data) {
        this.handler = handler;
        this.requestId = requestId;
        this.data = data;
    }

    public Short getRequestId() {
        return requestId;
    }

    public byte[] getData() {
        return data;
    }
}
