package com.sylevo.protocol.request;

import com.sylevo.protocol.core.BaseRequest;
import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;

/**
 * A packet request whose values are strings and whose reply is read by the parser given (no parser:
 * the result is null).
 */
public class HttpRequest extends BaseRequest {

    /** Reads a reply payload; code is the reply code. */
    public interface Parser {
        Object parse(DataInputStream dis, short code);
    }

    private final Parser parser;

    public HttpRequest(int type, Parser parser, String... values) {
        super(type, Packet.build(type, values));
        this.parser = parser;
    }

    @Override
    protected Object parse(DataInputStream dis, short code) {
        return parser == null ? null : parser.parse(dis, code);
    }
}
