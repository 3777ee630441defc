package com.sylevo.protocol.data;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2546 of task 1546. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Data1546 {

    public String systemTime;

    public static Data1546 parse(DataInputStream dis, short id) {
        try {
            Data1546 result = new Data1546();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
