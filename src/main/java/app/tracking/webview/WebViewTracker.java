package app.tracking.webview;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import logging.Logger;

import app.telemetry.Loggers;
import app.telemetry.SdkComponents;
import app.telemetry.Tracker;
import app.telemetry.WebViewCapture;
import app.telemetry.WebViewPage;

public class WebViewTracker {
    /**
     * Does nothing unless SdkComponents.instance is set, so calls made before setup are dropped.
     */
    public static void trackWebView(@NonNull WebView webView) {
        // Reads the shared logger holder before the enabled check
        Logger logger = Loggers.logger;
        if (SdkComponents.instance != null) {
            WebViewCapture token = new WebViewCapture(webView);
            // Each call posts a new capture, so tracking the same WebView twice sends two events.
            Tracker.shared.webViewEvents.consumer.accept(token);
            Logger.instance.info("WebView detected and WebView tracking enabled on native side");
        }
    }

    /**
     * Sends a page event for request tracking only when SdkComponents.instance is set.
     */
    public static void trackWebViewRequests(@NonNull WebView webView) {
        // Reads the shared logger holder before the enabled check
        Logger logger = Loggers.logger;
        if (SdkComponents.instance != null) {
            WebViewPage token = new WebViewPage(webView);
            Tracker.shared.webViewEvents.consumer.accept(token);
        }
    }
}
