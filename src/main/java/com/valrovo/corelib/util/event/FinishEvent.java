package com.valrovo.corelib.util.event;

/**
 * Asks every open screen to finish; it carries nothing.
 */
public class FinishEvent {
}
