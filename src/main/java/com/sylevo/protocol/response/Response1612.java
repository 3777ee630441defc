package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2612 of task 1612. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Response1612 {

    public String systemTime;

    public static Response1612 parse(DataInputStream dis, short id) {
        try {
            Response1612 result = new Response1612();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
