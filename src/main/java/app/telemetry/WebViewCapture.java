package app.telemetry;

import android.webkit.WebView;

import l0.NonNull;

public final class WebViewCapture extends WebViewRef {
    /**
     * Adds nothing to the base class.
     */
    public WebViewCapture(@NonNull WebView webView) {
        super(webView);
    }
}
