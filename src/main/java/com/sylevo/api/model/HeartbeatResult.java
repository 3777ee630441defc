package com.sylevo.api.model;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Heartbeat reply 2103: string server time, string content (the notice the server has for the
 * user). Null on a read error.
 */
public class HeartbeatResult {

    public String content;

    public static HeartbeatResult parse(DataInputStream dis, short code) {
        try {
            Packet.readString(dis);
            HeartbeatResult result = new HeartbeatResult();
            result.content = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
