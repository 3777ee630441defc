package com.valrovo.expert.event;

/**
 * Posted on the event bus once the user info has been completed (CompleteInfoActivity).
 */
public class AppConfig {
}
