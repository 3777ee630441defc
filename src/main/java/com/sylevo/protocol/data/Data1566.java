package com.sylevo.protocol.data;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2566 of task 1566. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Data1566 {

    public String systemTime;

    public static Data1566 parse(DataInputStream dis, short id) {
        try {
            Data1566 result = new Data1566();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
