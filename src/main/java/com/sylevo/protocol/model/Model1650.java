package com.sylevo.protocol.model;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2650 of task 1650. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Model1650 {

    public String systemTime;

    public static Model1650 parse(DataInputStream dis, short id) {
        try {
            Model1650 result = new Model1650();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
