package com.sylevo.protocol.core;

import com.windo.common.io.DataReader;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The binary packet format of the old protocol, for the client and for a stand-in server alike.
 * <ul>
 * <li>Request body: the request code as a big-endian short, then each value as a string.</li>
 * <li>Reply: the reply code as a big-endian short ({@link #replyCode}, or {@link #ERROR_CODE}), then
 * the payload, which begins with the server time as a string.</li>
 * <li>Error reply ({@link #ERROR_CODE}): string time, byte error type (1 = not logged in), string
 * message.</li>
 * <li>String: unsigned 16-bit byte count, then that many bytes of UTF-8 (as DataReader.readString
 * reads it).</li>
 * </ul>
 * Packets are POSTed to {@link #getUrl()}. The base URL comes from {@link #setBaseUrl}, else from the
 * system property "caibo.api.url", else {@link #DEFAULT_BASE_URL}.
 */
public final class Packet {

    public static final String DEFAULT_BASE_URL = "http://cpapi.example/api/";
    public static final String BASE_URL_PROPERTY = "caibo.api.url";
    public static final String SERVICE_PATH = "LotteryService";
    public static final short ERROR_CODE = 3000;
    public static final int REPLY_OFFSET = 1000;

    private static volatile String baseUrl;

    private Packet() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        String url = baseUrl;
        return url != null ? url : System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static String getUrl() {
        return getBaseUrl() + SERVICE_PATH;
    }

    /**
     * The reply code that answers a request code: a task code below 2000 is answered with the code
     * + 1000, a code from 2000 up (as the ApiClient packets send them) with the same code.
     */
    public static short replyCode(int requestCode) {
        return (short) (requestCode < 2000 ? requestCode + REPLY_OFFSET : requestCode);
    }

    /** A packet: the code, then the values as strings (null is written as the empty string). */
    public static byte[] build(int code, String... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeShort(code);
            for (String value : values) {
                writeString(out, value);
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] utf8 = (value == null ? "" : value).getBytes("UTF-8");
        out.writeShort(utf8.length);
        out.write(utf8);
    }

    public static short readCode(DataInputStream in) throws IOException {
        return in.readShort();
    }

    public static String readString(DataInputStream in) throws IOException {
        return DataReader.readString(in);
    }

    /** The payload of an error reply ({@link #ERROR_CODE}). */
    public static class Error {
        public String time;
        public byte type;
        public String message;

        public static Error read(DataInputStream in) throws IOException {
            Error error = new Error();
            error.time = readString(in);
            error.type = in.readByte();
            error.message = readString(in);
            return error;
        }
    }
}
