package com.valrovo.corelib.util.glideutil;

/**
 * Download progress of a response body: bytes read so far, the total, and whether the body ended.
 */
public interface ProgressListener {

    void onProgress(long current, long total, boolean finished);
}
