/*
 * A WebViewClient for a cancellation page that reports page completion, SSL failures and non-web
 * links to a NavigationListener. Links with the app scheme are reopened as a VIEW intent limited
 * to this app's package, and http or https links load in the WebView. The caller sets currentUrl,
 * because finished pages are reported only when they match it.
 */
package payment.webview

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

internal class CancelWebViewClient(
    private val appScheme: String,
    private val listener: NavigationListener,
    private val useUntrustedCertificate: () -> Boolean
) : WebViewClient() {

    interface NavigationListener {
        /**
         * The page is done loading.
         */
        fun onPageLoaded()

        /**
         * SSL error
         */
        fun onSslFailed()

        /**
         * The URL opens an external App.
         */
        fun onExternalUrl(url: String)
    }

    var currentUrl: String? = null

    override fun onPageFinished(
        view: WebView,
        url: String
    ) {
        // If currentUrl is null or differs from the finished URL, for example after a redirect,
        // nothing is reported.
        if (currentUrl == url) {
            listener.onPageLoaded()
        }
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        // The lambda is evaluated on every SSL error. When it returns false, the request is
        // cancelled, the error is logged, and the listener is told.
        if (useUntrustedCertificate()) handler.proceed()
        else {
            Logger.tag("Payment").d(error.toString())
            handler.cancel()
            listener.onSslFailed()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        when {
            // This is a plain prefix test, so appScheme must contain exactly the prefix to match.
            url.startsWith(appScheme) -> {
                view.context.startActivity(
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(url)
                        // Setting the package keeps the intent inside this app rather than letting
                        // other apps handle the same URI.
                        `package` = view.context.packageName
                    }
                )
                return true
            }
            URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url) -> return false // load uri in WebView
            else -> {
                // Returning true stops the WebView from trying to load schemes it cannot display,
                // such as tel: or intent: links.
                listener.onExternalUrl(url)
                return true
            }
        }
    }
}
