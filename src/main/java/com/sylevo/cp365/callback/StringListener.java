/*
 * Callback passing a single string through onInput.
 */
package com.sylevo.cp365.callback;

public interface StringListener {

    void onInput(String input);
}
