package com.sylevo.cp365.event;

/**
 * The live tab was shown (true) or hidden (false); lists sync scores only while it is shown.
 */
public class SyncEnabledEvent {
    private boolean enabled;

    public SyncEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
