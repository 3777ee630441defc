/*
 * Callback for a click identified by an integer index.
 */
package com.sylevo.cp365.callback;

public interface IndexClickListener {
    void onClick(int index);
}
