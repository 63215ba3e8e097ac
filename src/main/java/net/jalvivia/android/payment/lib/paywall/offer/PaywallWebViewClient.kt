/*
 * Watches a paywall WebView and reports three things to a WebViewListener: loads of the URL held
 * in currentUrl, SSL errors unless useUntrustedCertificate returns true, and navigations to
 * appScheme, which never load in the WebView.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

class PaywallWebViewClient(
  private val appScheme: String,
  private val listener: WebViewListener,
  private val useUntrustedCertificate: () -> Boolean
) : WebViewClient() {

  /**
   * The caller sets this to the expected URL. While it is null or holds any other URL,
   * onPageFinished reports nothing.
   */
  var currentUrl: String? = null

  override fun onPageFinished(webView: WebView, url: String) {
    Logger.d("onPageFinished(url=$url)")
    if (url == currentUrl) {
      // A finish event is reported only once progress reaches 100, so earlier finish callbacks are
      // skipped.
      if (webView.progress >= 100) {
        listener.onPageLoaded()
      }
    }
  }

  override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, sslError: SslError) {
    Logger.d("onReceivedSslError()")
    if (useUntrustedCertificate()) {
      handler.proceed()
    } else {
      Logger.tag("Billing").d(sslError.toString())
      handler.cancel()
      listener.onSslFailure()
    }
  }

  /**
   * Returning true hands URLs with appScheme to the listener instead of loading them. Any other
   * scheme, including none, loads normally.
   */
  override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
    val url: Uri = request.url
    Logger.d("shouldOverrideUrlLoading() - (url = $url")
    return when (url.scheme) {
      appScheme -> {
        listener.onUrlIntercepted(url)
        return true
      }
      else -> false
    }
  }

  interface WebViewListener {
    fun onPageLoaded()
    fun onSslFailure()
    fun onUrlIntercepted(url: Uri)
  }
}
