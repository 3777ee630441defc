package com.sylevo.cp365.net.exception;

/**
 * A server reply that could not be read into the expected bean or packet.
 */
public class ParseException2 extends Exception {
    public ParseException2(String message) {
        super(message);
    }
}
