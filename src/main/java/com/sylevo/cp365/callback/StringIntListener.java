/*
 * Callback passing a string result together with an int code.
 */
package com.sylevo.cp365.callback;

public interface StringIntListener {
    void onResult(String result, int code);
}
