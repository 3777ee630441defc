package com.sylevo.cp365.event;

/**
 * The user's league list was edited, so the league tabs must be loaded again; it carries nothing.
 */
public class LeagueChangeEvent {
}
