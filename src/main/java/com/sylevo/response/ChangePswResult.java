package com.sylevo.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Password change, reply 2105: string server time, byte result code (1 = changed, 2 = refused).
 * Null on a read error.
 */
public class ChangePswResult {

    public int resultCode;

    public static ChangePswResult parse(DataInputStream dis, short id) {
        try {
            Packet.readString(dis);
            ChangePswResult result = new ChangePswResult();
            result.resultCode = dis.readByte();
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
