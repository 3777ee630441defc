/*
 * Reads two strings in order from a reply payload and keeps them. Only data has a getter, and no
 * setters exist, so a parsed result is not changed after parse.
 */
package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reply 2455 of task 1455: string server time, string data. Null on a read error.
 */
public class Response1455 {

    public String systemTime;
    private String data;

    public static Response1455 parse(DataInputStream dis, short id) {
        try {
            Response1455 result = new Response1455();
            result.systemTime = Packet.readString(dis);
            // Read second because it follows the server time in the payload; if this read fails,
            // the whole result is null.
            result.data = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }

    public String getData() {
        return data;
    }
}
