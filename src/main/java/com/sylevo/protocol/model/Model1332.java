package com.sylevo.protocol.model;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2332 of task 1332. No screen reads its fields, so only the server time that opens every
 * reply is read. Null on a read error.
 */
public class Model1332 {

    public String systemTime;

    public static Model1332 parse(DataInputStream dis, short id) {
        try {
            Model1332 result = new Model1332();
            result.systemTime = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
