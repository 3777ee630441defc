package com.sylevo.protocol.data;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2555 of task 1555. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Data1555 {

    public String systemTime;

    public static Data1555 parse(DataInputStream dis, short id) {
        try {
            Data1555 result = new Data1555();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
