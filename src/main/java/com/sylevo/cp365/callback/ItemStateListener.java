/*
 * Callback with no arguments, fired through onSelected.
 */
package com.sylevo.cp365.callback;

public interface ItemStateListener {
    void onSelected();
}
