package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2573 of task 1573, kept with the user name it was asked for. No screen reads its fields,
 * so only the server time that opens every reply is read. Null on a read error.
 */
public class Response1573 {

    public String systemTime;
    public String userName;

    public static Response1573 parse(DataInputStream dis, short id, String userName) {
        try {
            Response1573 result = new Response1573();
            result.systemTime = Packet.readString(dis);
            result.userName = userName;
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
