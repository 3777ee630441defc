package com.sylevo.cp365.event;

/**
 * A share finished; it carries nothing.
 */
public class ShareEvent {
}
