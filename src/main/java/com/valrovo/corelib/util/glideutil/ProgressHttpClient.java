/*
 * Provides one shared OkHttpClient whose interceptor wraps every response body in a
 * ProgressResponseBody, so reading a body reports progress to a single dispatcher. The dispatcher
 * forwards each callback to the weakly held listeners in a synchronized list and drops entries
 * whose listener has been garbage collected.
 */
package com.valrovo.corelib.util.glideutil;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgressHttpClient {

    private static OkHttpClient client;

    /**
     * 以弱引用保存的进度监听器
     */
    private static final List<WeakReference<ProgressListener>> listeners = Collections.synchronizedList(new ArrayList<WeakReference<ProgressListener>>());

    private static final ProgressListener progressListener = new ProgressListener() {
        @Override public void onProgress(long current, long total, boolean finished) {
            // Iterating a synchronized list requires holding its lock, so listeners run on the
            // thread reading the body while the lock is held.
            synchronized (getListeners()) {
            int i = 0, len = getListeners().size();
            while(i < len) {
                ProgressListener listener = getListeners().get(i).get();
                if (listener == null) {
                    getListeners().remove(i);
                    // The decrement and the increment cancel out, so the entry that shifted into
                    // slot i is checked next: with A, a cleared entry and C, removing at index 1
                    // moves C to index 1 and C is still notified.
                    i--;
                    len--;
                    i++;
                    continue;
                }
                listener.onProgress(current, total, finished);
                i++;
            }
            }
        }
    };

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override public Response intercept(Interceptor.Chain chain) throws IOException {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                                    .build();
                        }
                    })
                    .build();

        }
        return client;
    }

    static List<WeakReference<ProgressListener>> getListeners() {
        return listeners;
    }

}
