package com.windo.common.handler;

/**
 * Told when a step of a longer job is reached (a step code).
 */
public interface ProgressReporter {

    void report(int step);
}
