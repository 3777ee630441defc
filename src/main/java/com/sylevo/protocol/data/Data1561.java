package com.sylevo.protocol.data;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2561 of task 1561. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Data1561 {

    public String systemTime;

    public static Data1561 parse(DataInputStream dis, short id) {
        try {
            Data1561 result = new Data1561();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
