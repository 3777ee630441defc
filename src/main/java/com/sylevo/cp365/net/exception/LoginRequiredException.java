package com.sylevo.cp365.net.exception;

/**
 * A request that needs the user to log in again.
 */
public class LoginRequiredException extends Exception {
}
