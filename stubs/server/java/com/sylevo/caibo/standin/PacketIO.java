package com.sylevo.caibo.standin;

import com.sylevo.protocol.core.Packet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server side of the binary packets (LotteryService), in the packet format the app
 * defines once in com.sylevo.protocol.core.Packet: a request is the short code and strings; a reply
 * is a short code and the payload. Codes and strings go through Packet itself; the two longer text
 * forms that some parsers read (DataReader.readText, readLongText) are written here.
 */
final class PacketIO {

    final short code;
    final List<String> values = new ArrayList<>();

    private PacketIO(short code) {
        this.code = code;
    }

    /** Reads a request body: the code, then strings until the body ends. */
    static PacketIO read(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        PacketIO packet = new PacketIO(Packet.readCode(in));
        while (in.available() > 0) {
            packet.values.add(Packet.readString(in));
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

        Reply string(String value) {
            return write(() -> Packet.writeString(out, value));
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
