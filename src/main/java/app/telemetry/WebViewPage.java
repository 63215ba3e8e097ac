/*
 * Thin WebViewRef subclass that only forwards the WebView to its superclass.
 */
package app.telemetry;

import android.webkit.WebView;

public final class WebViewPage extends WebViewRef
{

    public WebViewPage(@androidx.annotation.NonNull WebView webView) {
        super(webView);
    }


}
