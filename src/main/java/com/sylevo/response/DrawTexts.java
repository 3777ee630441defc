package com.sylevo.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The number lottery replies of the bet screens (2202 last draws, 2203 open issue): string server
 * time, then strings to the end. Null on a read error.
 */
public class DrawTexts {

    public static String[] parse(DataInputStream dis, short id) {
        try {
            Packet.readString(dis);
            ArrayList<String> texts = new ArrayList<String>();
            while (dis.available() > 0) {
                texts.add(Packet.readString(dis));
            }
            return texts.toArray(new String[texts.size()]);
        } catch (IOException e) {
            return null;
        }
    }
}
