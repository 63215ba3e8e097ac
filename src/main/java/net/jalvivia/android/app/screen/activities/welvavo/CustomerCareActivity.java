/*
 * Shows a customer care page in a WebView. onCreate first checks the session, then inflates the
 * layout and takes the router, token storage and tracker from the service locator; setupWebView
 * then configures the WebView and asks the view model to load. Each state from the view model goes
 * to handleState, which either opens the returned URL with a session cookie or shows an error
 * snackbar. A new intent repeats the load, back presses walk the WebView history before leaving,
 * and onDestroy detaches the tracker that onCreate attached.
 */
package net.jalvivia.android.app.screen.activities.welvavo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import activityutil.ActivityOptionalsKt;
import activityutil.ActivityRequiresKt;

import api.response.ApiFactory;
import api.response.TokenStorage;

import app.coroutines.DispatcherProvider;
import databinding.ActivityCustomerCareBinding;
import customercare.CustomerCareState;
import app.welvavo.viewmodel.CustomerCareViewModel;
import app.welvavo.viewmodel.CustomerCareViewModelFactory;
import webview.LinkHandler;
import app.fragment.util.RedirectWebViewClient;
import app.navigation.AppRouter;
import app.tracker.SdkTracker;

import design.extensions.SnackbarExtensionKt;

import net.jalvivia.android.app.screen.activities.base.BaseActivity;

import remoteconfig.RemoteConfigProvider;

import resources.R;

import locator.ServiceLocator;

public class CustomerCareActivity extends BaseActivity {

    /**
     * These fields stay null until onCreate assigns them. setupWebView needs navigator to build
     * the link handler, and loadUrlWithCookies reads sessionManager.
     */
    public AppRouter navigator;
    public SdkTracker webViewHelper;
    public CustomerCareViewModel viewModel;
    public TokenStorage sessionManager;
    public ActivityCustomerCareBinding binding;

    private void close(View view) {
        finish();
    }

    /**
     * A Found state carries the URL to open; every other state shows the error snackbar.
     */
    private void handleState(CustomerCareState state) {
        if (state instanceof CustomerCareState.Found) {
            CustomerCareState.Found loaded = (CustomerCareState.Found) state;
            loadUrlWithCookies(loaded.url);
        } else {
            showErrorSnackbar();
        }
    }

    // Setup Methods

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(Bundle savedInstanceState) {

        binding.toolbar.setTitle(getTitle());
        // The toolbar's navigation button finishes the activity.
        binding.toolbar.setNavigationOnClickListener((v) -> close(v));

        // Passing true also clears cached disk files, so the page is fetched again instead of
        // served from an earlier cache.
        binding.content.webView.clearCache(true);
        binding.content.webView.setWebChromeClient(new WebChromeClient());

        LinkHandler linkHandler = new LinkHandler(this, navigator);
        // Links go through LinkHandler with the app router, and any Intent the client passes back
        // is started from this activity. The progress view is given to the client along with
        // these.
        RedirectWebViewClient redirectWebViewClient = new RedirectWebViewClient(binding.content.progress.progressView, linkHandler,
                intent -> {
                    startActivity(intent);
                }
        );
        binding.content.webView.setWebViewClient(redirectWebViewClient);

        WebSettings webSettings = binding.content.webView.getSettings();

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        webSettings.setDomStorageEnabled(true);
        // The SuppressLint annotation on this method covers the lint warning for enabling
        // JavaScript here.
        webSettings.setJavaScriptEnabled(true);

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes. The factory receives the activity, the dispatchers and the API
        // factory from the service locator.
        viewModel = new ViewModelProvider(
                this,
                new CustomerCareViewModelFactory(
                        this,
                        ServiceLocator.INSTANCE.get(DispatcherProvider.class),
                        ServiceLocator.INSTANCE.get(ApiFactory.class)
                )
        ).get(CustomerCareViewModel.class);

        // The observer is bound to this activity's lifecycle, so states arrive only while it is
        // active.
        viewModel.getState().observe(this, state -> this.handleState(state));
        viewModel.loadCustomerCarePage();
    }

    public void loadUrlWithCookies(String url) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        // Clearing the path sets the cookie for the page's scheme and host instead of its exact
        // path. A URL with path /help/faq loses that path; any query and fragment are kept.
        Uri cookieUri = Uri.parse(url).buildUpon().path(null).build();

        // The stored token goes into a cookie named remenc. Secure limits it to HTTPS requests,
        // and HttpOnly hides it from page scripts.
        String cookie = String.format("remenc=%s; Secure; HttpOnly", sessionManager.getToken());
        manager.setCookie(cookieUri.toString(), cookie);
        // The page is loaded only after the cookie is set, so the first request carries it.
        binding.content.webView.loadUrl(url);
    }

    /**
     * A new intent for this screen loads the customer care page again.
     */
    private void handleIntent(Intent intent) {
        // Storing the new intent makes later getIntent calls return it rather than the one the
        // activity started with.
        setIntent(intent);
        viewModel.loadCustomerCarePage();
    }

    public void showErrorSnackbar() {
        // The progress view is the snackbar's anchor. The compact style is applied before show.
        Snackbar snackbar = Snackbar.make(
                binding.content.progress.progressView,
                R.string.customer_care_error,
                Snackbar.LENGTH_SHORT
        );
        SnackbarExtensionKt.applyCompactStyle(snackbar).show();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history, and leaves the screen only when the WebView
        // has no earlier page.
        if (binding.content.webView.canGoBack()) {
            binding.content.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;

        RemoteConfigProvider remoteConfig = serviceLocator.get(RemoteConfigProvider.class);

        // Reads a debug flag from the "__internal__" remote config namespace.
        // setWebContentsDebuggingEnabled is a process-wide setting, so it also covers WebViews
        // created later.
        if (remoteConfig.getNamespace("__internal__").getBoolean("debug_webview") == Boolean.TRUE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        super.onCreate(savedInstanceState);

        ActivityRequiresKt.redirectWhenSessionMissing(this, serviceLocator);
        ActivityOptionalsKt.captureSessionOrigin(getIntent(), serviceLocator);
        // These helpers may redirect and finish the activity when the session is missing.
        ActivityRequiresKt.redirectToSplashInjected(this, serviceLocator);

        // When a redirect has already finished the activity, setup stops here: no layout is
        // inflated and no fields are set.
        if(isFinishing()) {
            return;
        }

        binding = ActivityCustomerCareBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        navigator = serviceLocator.get(AppRouter.class);
        sessionManager=serviceLocator.get(TokenStorage.class);

        webViewHelper = serviceLocator.get(SdkTracker.class);
        // The tracker is attached to the WebView here; onDestroy detaches it.
        webViewHelper.attachWebView(binding.content.webView);

        setupWebView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // webViewHelper is still null when onCreate returned early, and binding is null too, so
        // skipping the detach avoids touching either.
        if (webViewHelper != null) {
            webViewHelper.detachWebView(binding.content.webView);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The session origin is taken from the new intent, as onCreate does for the first one,
        // before the page is reloaded.
        ActivityOptionalsKt.captureSessionOrigin(
            intent,
            ServiceLocator.INSTANCE
        );
        handleIntent(intent);
    }
}
