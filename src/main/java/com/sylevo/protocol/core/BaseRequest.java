package com.sylevo.protocol.core;

import com.windo.common.connection.Connection;
import com.windo.common.task.NetTask;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * A request of the packet protocol sent by a screen: its type (the request code), the packet body
 * and the parser of the reply. The reply reaches the listener as (0, type, -1, parsed result); an
 * error reply as (3000, type, error type, message); a failed exchange as (-1, type, -1, null).
 * The sender executes it on its transport, so none is held here.
 */
public abstract class BaseRequest extends NetTask {

    private final byte[] body;

    protected BaseRequest(int type, byte[] body) {
        super(null, type);
        this.body = body;
    }

    public int getType() {
        return getTaskId();
    }

    @Override
    protected Object getPayload() {
        return new Connection(Packet.getUrl(), body);
    }

    /** Reads the payload that follows the reply code. */
    protected abstract Object parse(DataInputStream dis, short code);

    @Override
    public void onReceive(byte[] data) {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
        try {
            short code = Packet.readCode(dis);
            if (code == Packet.ERROR_CODE) {
                Packet.Error error = Packet.Error.read(dis);
                dispatchResult(Packet.ERROR_CODE, getType(), error.type, error.message);
            } else {
                dispatchResult(0, getType(), -1, parse(dis, code));
            }
        } catch (IOException e) {
            onError(e);
        }
    }
}
