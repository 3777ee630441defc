package com.sylevo.cp365.event;

/**
 * The substitutes list of the lineup page was loaded; empty tells whether it had no rows.
 */
public class BackupLineupEvent {
    private boolean empty;

    public BackupLineupEvent(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
