package app.tracker

import android.webkit.WebView

/**
 * This interface declares what we want from low-level tracking SDKs.
 */
interface SdkTracker {

    /**
     * Set to initialize SDK tracking or stop collecting data.
     */
    fun setEnabled(enabled: Boolean?)

    /**
     * Used for analytics events.
     */
    fun trackEvent(name: String)

    /**
     * Used to configure SDK tracking of web requests issued from web view.
     */
    fun attachWebView(webView: WebView)

    /**
     * Detaches previously attached web view from SDK.
     */
    fun detachWebView(webView: WebView)

    /**
     * Store text as user property.
     */
    fun setUserProperty(name: String, value: String)

    /**
     * Store numbers as user property.
     */
    fun setUserPropertyNumber(name: String, value: Long)

    /**
     * Starts the SDK tracking.
     */
    fun start()
}
