package com.windo.widget;

/**
 * Called with the values of the action the user chose (e.g. a menu item's title first).
 */
public interface ActionCallback {

    void onAction(Object[] args);
}
