package com.sylevo.api.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Install check reply 2104: string server time, string result ("1" = recorded). Null on a read
 * error.
 */
public class InstallCheckResult {

    public String result;

    public static InstallCheckResult parse(DataInputStream dis, short code) {
        try {
            Packet.readString(dis);
            InstallCheckResult check = new InstallCheckResult();
            check.result = Packet.readString(dis);
            return check;
        } catch (IOException e) {
            return null;
        }
    }
}
