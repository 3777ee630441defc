package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2610 of task 1610. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Response1610 {

    public String systemTime;

    public static Response1610 parse(DataInputStream dis, short id) {
        try {
            Response1610 result = new Response1610();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
