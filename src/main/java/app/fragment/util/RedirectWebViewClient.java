/*
 * Hides the WebView and shows an optional progress view while a page loads, and reverses this when
 * loading ends. Navigations whose path ends in a "redirection" segment with a "target" query
 * parameter are intercepted: the navigator maps the target to an Intent, and if one comes back the
 * launcher starts it and the WebView loads nothing. Any other URL, or a target the navigator
 * returns null for, loads in the WebView as usual.
 */
package app.fragment.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import timber.log.Timber;

/**
 * {@link WebViewClient} that retireve redirection URL and adapts {@link WebView}
 * visibility with {@code progressView}.
 */
public class RedirectWebViewClient extends WebViewClient {

    public final IntentLauncher linkHandler;
    public final Navigator navigator;
    /**
     * May be null; each use checks it first.
     */
    public final View progressView;

    public RedirectWebViewClient(View progressView, Navigator navigator, IntentLauncher linkHandler) {
        this.progressView = progressView;
        this.navigator = navigator;
        this.linkHandler = linkHandler;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.setVisibility(View.VISIBLE);
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // INVISIBLE keeps the WebView's layout space while the page loads.
        view.setVisibility(View.INVISIBLE);
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // The default handling cancels the load on any SSL error.
        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String targetUrl = null;
        try {
            // Opaque URIs such as mailto: throw here; the exception is logged and targetUrl stays
            // null, so the URL loads normally.
            targetUrl = request.getUrl().getQueryParameter("target");
        } catch (UnsupportedOperationException e) {
            Timber.w(e);
        }
        // A path like /app/redirection?target=home matches and passes "home" to the navigator;
        // /app/redirect?target=home does not.
        if (targetUrl != null && "redirection".equals(request.getUrl().getLastPathSegment())) {
            Intent intent = navigator.resolve(targetUrl);
            if (intent != null) {
                Timber.tag("Welvavo").i("Redirection to %s", targetUrl);
                linkHandler.launch(intent);
                // True tells the WebView the URL was handled, so it is not loaded.
                return true;

            } else {
                Timber.tag("Welvavo").i("Avoid target %s", targetUrl);
            }
        }
        // False lets the WebView load the URL itself.
        return false;
    }

    /**
     * Receives each Intent the navigator resolved for a redirection target.
     */
    public interface IntentLauncher {
        void launch(Intent intent);
    }

}
