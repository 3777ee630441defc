package com.sylevo.cp365.event;

/**
 * The recommendation page of a match was loaded; isEmpty tells whether it shows its empty view.
 */
public class EmptyStateEvent {
    public boolean isEmpty;

    public EmptyStateEvent(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
}
