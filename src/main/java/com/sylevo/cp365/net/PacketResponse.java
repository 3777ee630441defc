/*
 * Pairs a reply's leading short code with the stream positioned to read the rest of the body.
 */
package com.sylevo.cp365.net;

import java.io.DataInputStream;

public class PacketResponse {
    public DataInputStream stream;
    public short code;

    public PacketResponse(DataInputStream stream, short code) {
        this.stream = stream;
        this.code = code;
    }
}
