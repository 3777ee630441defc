package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2626 of task 1626. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Response1626 {

    public String systemTime;

    public static Response1626 parse(DataInputStream dis, short id) {
        try {
            Response1626 result = new Response1626();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
