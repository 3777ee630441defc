package com.sylevo.cp365.event;

/**
 * Asks lists to reload; it carries nothing.
 */
public class RefreshEvent {
}
