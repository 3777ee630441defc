/*
 * Each create method gathers its own strings and hands them to connect, which appends the
 * context's values and builds one packet under the context's code. The packet goes with the URL
 * from Packet.getUrl into a new Connection.
 */
package com.sylevo.protocol.request;

import com.sylevo.protocol.core.Packet;
import com.sylevo.protocol.model.RequestContext;
import com.windo.common.connection.Connection;

/**
 * Builds the connections of the protocol tasks: a packet with the context's request code, the
 * values given and then the context's values, POSTed to the packet URL.
 */
public class ConnectionFactory {

    /**
     * One shared instance; the class keeps no fields that change, so callers can share it.
     */
    private static final ConnectionFactory INSTANCE = new ConnectionFactory();

    public static ConnectionFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The byte type is sent as its decimal text after the user, e.g. type 3 becomes "3".
     */
    public Connection create(String user, byte type, RequestContext context) {
        return connect(context, user, String.valueOf(type));
    }

    public Connection create(String user, RequestContext context) {
        return connect(context, user);
    }

    public Connection create(String user, String password, RequestContext context) {
        return connect(context, user, password);
    }

    /**
     * Builds the same packet as create(user, context).
     */
    public Connection createQuery(String user, RequestContext context) {
        return create(user, context);
    }

    public Connection createExtendedQuery(RequestContext context, String user, String password) {
        return create(user, password, context);
    }

    /**
     * Caller values come first, then the context's; e.g. values [u, p] with context values [a]
     * give [u, p, a].
     */
    private Connection connect(RequestContext context, String... values) {
        String[] extra = context.getValues();
        String[] all = new String[values.length + extra.length];
        System.arraycopy(values, 0, all, 0, values.length);
        System.arraycopy(extra, 0, all, values.length, extra.length);
        return new Connection(Packet.getUrl(), Packet.build(context.getCode(), all));
    }
}
