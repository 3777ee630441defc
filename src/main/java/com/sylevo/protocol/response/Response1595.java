package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2595 of task 1595. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Response1595 {

    public String systemTime;

    public static Response1595 parse(DataInputStream dis, short id) {
        try {
            Response1595 result = new Response1595();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
