package com.sylevo.protocol.data;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2228 of task 1228. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Data1228 {

    public String systemTime;

    public static Data1228 parse(DataInputStream dis, short id) {
        try {
            Data1228 result = new Data1228();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
