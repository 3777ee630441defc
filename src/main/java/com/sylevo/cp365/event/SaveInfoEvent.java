package com.sylevo.cp365.event;

/**
 * The user's personal information was saved; it carries nothing.
 */
public class SaveInfoEvent {
}
