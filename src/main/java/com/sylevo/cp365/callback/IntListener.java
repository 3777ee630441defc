/*
 * Callback passing a single int value.
 */
package com.sylevo.cp365.callback;

public interface IntListener {

    void onValue(int value);
}
