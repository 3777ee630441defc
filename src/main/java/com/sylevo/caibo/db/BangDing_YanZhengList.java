package com.sylevo.caibo.db;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The verified identity of the account holder, shown as the owner of a withdrawal card.
 */
public class BangDing_YanZhengList {

    public String realName;
    public String idNumber;

    /** Reply 2457: string server time, string real name, string id number. Null on a read error. */
    public static BangDing_YanZhengList parse(DataInputStream dis, short code) {
        try {
            Packet.readString(dis);
            BangDing_YanZhengList list = new BangDing_YanZhengList();
            list.realName = Packet.readString(dis);
            list.idNumber = Packet.readString(dis);
            return list;
        } catch (IOException e) {
            return null;
        }
    }
}
