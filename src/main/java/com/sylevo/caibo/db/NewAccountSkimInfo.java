package com.sylevo.caibo.db;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Account overview, reply 2423: string server time, string account balance. Null for another code
 * or a read error.
 */
public class NewAccountSkimInfo {

    public String mSystemTime;
    public String accountBalance;

    public static NewAccountSkimInfo parse(DataInputStream dis, short code) {
        if (dis == null || code != 2423) {
            return null;
        }
        try {
            NewAccountSkimInfo info = new NewAccountSkimInfo();
            info.mSystemTime = Packet.readString(dis);
            info.accountBalance = Packet.readString(dis);
            return info;
        } catch (IOException e) {
            return null;
        }
    }
}
