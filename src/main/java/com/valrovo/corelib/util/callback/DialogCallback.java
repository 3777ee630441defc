package com.valrovo.corelib.util.callback;

/**
 * Told which button of a dialog was tapped; what the number means is up to the dialog that calls
 * it.
 */
public interface DialogCallback {
    void onResult(int result);
}
