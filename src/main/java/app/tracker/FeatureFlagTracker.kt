/*
 * Wraps an SdkTracker and hands every tracking call to it unchanged.
 */
package app.tracker

import android.webkit.WebView

class FeatureFlagTracker(
    private val tracker: SdkTracker,
    private val meldaLio: () -> Boolean
) : SdkTracker {

    /**
     * The nullable value is passed on as is, so the wrapped tracker decides what null means.
     */
    override fun setEnabled(enabled: Boolean?) {
        tracker.setEnabled(enabled)
    }

    override fun trackEvent(name: String) {
        tracker.trackEvent(name)
    }

    override fun attachWebView(webView: WebView) {
        tracker.attachWebView(webView)
    }

    override fun detachWebView(webView: WebView) {
        tracker.detachWebView(webView)
    }

    override fun setUserProperty(name: String, value: String) {
        tracker.setUserProperty(name, value)
    }

    override fun setUserPropertyNumber(name: String, value: Long) {
        tracker.setUserPropertyNumber(name, value)
    }

    override fun start() {
        tracker.start()
    }

    // Always reports enabled; the feature flip is not consulted.
    fun isEnabled(): Boolean = true

}
