package com.sylevo.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Whether a bank card is bound, reply 2619: string server time, byte code (0 = bound). Null on a
 * read error.
 */
public class BindResult {

    public int code;

    public static BindResult parse(DataInputStream dis, short id) {
        try {
            Packet.readString(dis);
            BindResult result = new BindResult();
            result.code = dis.readByte();
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
