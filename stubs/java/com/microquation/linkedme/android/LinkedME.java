/*
 * Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme.android.LinkedME), a
 * service that no registry here serves. It opens no link of its own: a deep link reaches the
 * program only as LinkProperties set in an intent (extra "lmLinkProperties").
 */
package com.microquation.linkedme.android;

public class LinkedME {

    private static final LinkedME INSTANCE = new LinkedME();

    private boolean immediate;

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    /** Whether a pending link would be opened at once; the stand-in has none to open. */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }
}
