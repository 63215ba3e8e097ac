/*
 * Adapts the SdkTracker interface onto the static TrackingSdk and WebViewTracker calls. The
 * Context given at construction is passed to the SDK calls that take one: enable, disable and
 * start.
 */
package app.tracker

import android.content.Context
import android.webkit.WebView
import sdk.TrackingSdk
import app.tracking.webview.WebViewTracker

class AdjustTracker(private val context: Context) : SdkTracker {
    override fun setEnabled(enabled: Boolean?) {
        // Only an explicit true enables; both false and null go to disable, so an unknown choice
        // leaves tracking off.
        if (enabled == true) TrackingSdk.enable(context) else TrackingSdk.disable(context)
    }

    override fun trackEvent(name: String) {
        TrackingSdk.trackEvent(name)
    }

    override fun attachWebView(webView: WebView) {
        WebViewTracker.trackWebViewRequests(webView)
    }

    override fun detachWebView(webView: WebView) {
        WebViewTracker.trackWebView(webView)
    }

    override fun setUserProperty(name: String, value: String) {
        TrackingSdk.setUserProperty(name, value)
    }

    override fun setUserPropertyNumber(name: String, value: Long) {
        TrackingSdk.setUserPropertyNumber(name, value)
    }

    /**
     * Starting is a separate call from setEnabled, so callers decide the order in which the two
     * reach the SDK.
     */
    override fun start() {
        TrackingSdk.start(context)
    }
}
