package com.sylevo.protocol.model;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2559 of task 1559. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Model1559 {

    public String systemTime;

    public static Model1559 parse(DataInputStream dis, short id) {
        try {
            Model1559 result = new Model1559();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
