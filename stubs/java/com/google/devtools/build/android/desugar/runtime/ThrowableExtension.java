/*
 * Stand-in for the desugar runtime's ThrowableExtension (not served by any registry here):
 * only the member the program calls. It prints the stack trace, as the real one does.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
