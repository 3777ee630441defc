package com.sylevo.caibo.standin;

import com.windo.common.io.DataReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server side of the binary packets (LotteryService): a request is a big-endian short
 * code followed by strings; a reply is a short code and the payload the app's parsers read with
 * com.windo.common.io.DataReader. Requests are read with DataReader itself; the writer puts each
 * value in the form DataReader reads back.
 */
final class Packet {

    /** The reply code of an error; retcode 1 in it means the session is gone (relogin). */
    static final short ERROR = 3000;

    final short code;
    final List<String> values = new ArrayList<>();

    private Packet(short code) {
        this.code = code;
    }

    /** Reads a request body: the code, then strings until the body ends. */
    static Packet read(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        Packet packet = new Packet(in.readShort());
        while (in.available() > 0) {
            packet.values.add(DataReader.readString(in));
        }
        return packet;
    }

    String value(int i) {
        return i < values.size() ? values.get(i) : "";
    }

    /** A reply under construction. */
    static final class Reply {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final DataOutputStream out = new DataOutputStream(bytes);

        Reply(short code) {
            shortValue(code);
        }

        /** Unsigned 16-bit byte count, UTF-8 bytes (DataReader.readString). */
        Reply string(String value) {
            byte[] utf8 = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
            return write(() -> {
                out.writeShort(utf8.length);
                out.write(utf8);
            });
        }

        /** Unsigned 16-bit char count, UTF-16 chars (DataReader.readText). */
        Reply text(String value) {
            String s = value == null ? "" : value;
            return write(() -> {
                out.writeShort(s.length());
                out.writeChars(s);
            });
        }

        /** Signed 32-bit byte count, UTF-8 bytes (DataReader.readLongText). */
        Reply longText(String value) {
            byte[] utf8 = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
            return write(() -> {
                out.writeInt(utf8.length);
                out.write(utf8);
            });
        }

        Reply byteValue(int value) {
            return write(() -> out.writeByte(value));
        }

        Reply shortValue(int value) {
            return write(() -> out.writeShort(value));
        }

        byte[] toBytes() {
            return bytes.toByteArray();
        }

        private Reply write(Write w) {
            try {
                w.run();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        private interface Write {
            void run() throws IOException;
        }
    }
}
