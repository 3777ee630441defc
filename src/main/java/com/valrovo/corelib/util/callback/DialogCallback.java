package com.valrovo.corelib.util.callback;

/**
 * Answer of a dialog: 1 for the single or right button, 2 for the left button.
 */
public interface DialogCallback {
    void onResult(int result);
}
