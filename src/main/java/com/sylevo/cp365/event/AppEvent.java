package com.sylevo.cp365.event;

/**
 * Posted to every BaseFragment; it carries nothing.
 */
public class AppEvent {
}
