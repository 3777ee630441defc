/*
 * Callback reporting a new integer index.
 */
package com.sylevo.cp365.callback;

public interface IndexListener {
    void onIndexChanged(int index);
}
