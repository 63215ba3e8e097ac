/*
 * Wraps a WebView by passing it unchanged to the WebViewRef constructor.
 */
package app.telemetry;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public final class WebViewCapture extends WebViewRef {
    public WebViewCapture(@NonNull WebView webView) {
        super(webView);
    }
}
