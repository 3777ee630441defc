package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2647 of task 1647. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Response1647 {

    public String systemTime;

    public static Response1647 parse(DataInputStream dis, short id) {
        try {
            Response1647 result = new Response1647();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
