package com.sylevo.caibo;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The host's part that Robolectric leaves out: a device's WebView tells its WebViewClient when a page
 * has loaded. Robolectric's WebView loads nothing and never tells it.
 */
public final class HostWebViews {

    /** The URL last reported to each WebView's client. */
    private static final Map<WebView, String> REPORTED = new WeakHashMap<>();

    private HostWebViews() {
    }

    /** Reports onPageFinished once for each URL newly loaded into a WebView of a shown window. */
    public static void reportLoaded() {
        for (View root : WindowInspector.getGlobalWindowViews()) {
            report(root);
        }
    }

    private static void report(View view) {
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            String url = shadowOf(webView).getLastLoadedUrl();
            WebViewClient client = shadowOf(webView).getWebViewClient();
            if (url != null && client != null && !url.equals(REPORTED.get(webView))) {
                REPORTED.put(webView, url);
                client.onPageFinished(webView, url);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                report(group.getChildAt(i));
            }
        }
    }
}
