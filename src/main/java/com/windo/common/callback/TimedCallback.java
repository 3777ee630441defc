package com.windo.common.callback;

/**
 * Called on each tick of a timer, with the tick number and the timer's arguments.
 */
public interface TimedCallback {

    void onTick(int tick, Object[] args);
}
