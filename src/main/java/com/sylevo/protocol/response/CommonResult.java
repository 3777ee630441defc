package com.sylevo.protocol.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A plain outcome reply: string server time, byte code (0 = done), string message. Null on a read
 * error.
 */
public class CommonResult {

    public int code;
    public String message;

    public static CommonResult parse(DataInputStream dis, short code) {
        try {
            Packet.readString(dis);
            CommonResult result = new CommonResult();
            result.code = dis.readByte();
            result.message = Packet.readString(dis);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
