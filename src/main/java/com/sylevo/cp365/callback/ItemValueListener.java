/*
 * Callback reporting a value of type T at a list position.
 */
package com.sylevo.cp365.callback;

public interface ItemValueListener<T> {
    void onValueChanged(int position, T value);
}
