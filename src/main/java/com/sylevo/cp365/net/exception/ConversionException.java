package com.sylevo.cp365.net.exception;

/**
 * A value that could not be converted.
 */
public class ConversionException extends Exception {
}
