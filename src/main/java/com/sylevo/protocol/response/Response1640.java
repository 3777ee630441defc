package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2640 of task 1640. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Response1640 {

    public String systemTime;

    public static Response1640 parse(DataInputStream dis, short id) {
        try {
            Response1640 result = new Response1640();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
