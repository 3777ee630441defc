package com.windo.control;

/**
 * The answer of a windo dialog or popup: an id (0 = confirmed, -1 = cancelled, other ids as each
 * dialog documents) and the values chosen.
 */
public interface FilterCallback {

    boolean onCallback(int id, Object... data);
}
