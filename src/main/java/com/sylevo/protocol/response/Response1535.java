package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2535 of task 1535. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Response1535 {

    public String systemTime;

    public static Response1535 parse(DataInputStream dis, short id) {
        try {
            Response1535 result = new Response1535();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
