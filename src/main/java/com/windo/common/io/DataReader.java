package com.windo.common.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Reads the strings of the binary replies. All numbers are big-endian, as DataInputStream reads them.
 * <ul>
 * <li>{@link #readString}: unsigned 16-bit byte count, then that many bytes of UTF-8.</li>
 * <li>{@link #readText}: unsigned 16-bit char count, then that many UTF-16 chars (2 bytes each).</li>
 * <li>{@link #readLongText} / {@link #readLongString}: signed 32-bit byte count, then that many bytes of UTF-8.</li>
 * <li>{@link #readRawString}: unsigned 16-bit byte count, then that many bytes of ISO-8859-1.</li>
 * </ul>
 * A count of zero (or a negative 32-bit count) gives the empty string.
 */
public class DataReader {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    public static String readString(DataInputStream dis) throws IOException {
        return new String(readBytes(dis, dis.readUnsignedShort()), UTF8);
    }

    public static String readText(DataInputStream dis) throws IOException {
        int count = dis.readUnsignedShort();
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(dis.readChar());
        }
        return sb.toString();
    }

    public static String readLongText(DataInputStream dis) throws IOException {
        return new String(readBytes(dis, dis.readInt()), UTF8);
    }

    public static String readLongString(DataInputStream dis) throws IOException {
        return readLongText(dis);
    }

    public static String readRawString(DataInputStream dis) throws IOException {
        return new String(readBytes(dis, dis.readUnsignedShort()), LATIN1);
    }

    private static byte[] readBytes(DataInputStream dis, int count) throws IOException {
        byte[] bytes = new byte[Math.max(count, 0)];
        dis.readFully(bytes);
        return bytes;
    }
}
