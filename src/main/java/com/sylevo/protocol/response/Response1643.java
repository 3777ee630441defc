package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2643 of task 1643. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Response1643 {

    public String systemTime;

    public static Response1643 parse(DataInputStream dis, short id) {
        try {
            Response1643 result = new Response1643();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
