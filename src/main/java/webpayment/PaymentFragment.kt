package webpayment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.billing2.Billing
import app.tracker.EventTracker
import app.tracker.SdkTracker
import logging.Logger
import payment.webview.CancelWebViewClient
import payment.webview.CancellationViewModel
import payment.webview.RedirectResult
import payment.webview.RedirectUrlFactory
import payment.webview.ScreenEvent
import payment.webview.StoreEvents
import payment.webview.StoreResult
import payment.webview.WebPaymentViewModel
import remoteconfig.RemoteConfigProvider

/**
 * Shows the web payment page of a product or special offer. The page URL comes from
 * WebPaymentViewModel; the page leaves through the app's success and cancel URLs, which the
 * activity receives as deep links. A Google Play purchase made from the page continues on the
 * page's redirect URL, and a cancelled or failed one on the cancel URL.
 */
class PaymentFragment(
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val solraRenTracker: SdkTracker,
    private val billing: Billing,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val viewModel: WebPaymentViewModel by viewModels { viewModelFactory() }
    private val screenViewModel: CancellationViewModel by activityViewModels { viewModelFactory() }

    private var webView: WebView? = null
    private var redirect: RedirectResult.RedirectSuccess? = null

    private val urls: WebPaymentViewModel.Urls by lazy {
        RedirectUrlFactory(resources).buildRedirectUrls(arguments)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view as WebView
        solraRenTracker.attachWebView(webView)
        val client = CancelWebViewClient(
            appScheme = Uri.parse(urls.success).scheme.orEmpty(),
            listener = object : CancelWebViewClient.NavigationListener {
                override fun onPageLoaded() {
                    screenViewModel.eventLiveData.value = ScreenEvent.BackEvent
                }

                override fun onSslFailed() {
                    screenViewModel.eventLiveData.value = ScreenEvent.DoneEvent
                }

                override fun onExternalUrl(url: String) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        Logger.tag("Payment").w(e)
                    }
                }
            },
            useUntrustedCertificate = {
                remoteConfig.getNamespace("__internal__").getBoolean("use_untrusted_certificate") == true
            }
        )
        webView.webViewClient = client

        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RedirectResult.RedirectSuccess -> {
                    redirect = result
                    client.currentUrl = result.redirect
                    webView.loadUrl(result.redirect)
                }
                RedirectResult.RedirectNone -> screenViewModel.eventLiveData.value = ScreenEvent.DoneEvent
            }
        }
        screenViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is StoreResult.Purchase -> redirect?.let { webView.loadUrl(it.success) }
                is StoreResult.Cancel -> webView.loadUrl(urls.cancel)
                is StoreResult.Error -> webView.loadUrl(urls.cancel)
            }
        }
        if (savedInstanceState == null) {
            appTracker.reportEvent(
                StoreEvents.PaymentLabels.paymentLabel,
                StoreEvents.StoreEventNames.storeStart,
                arguments?.getString(EXTRA_PRODUCT_TYPE) ?: arguments?.getString(EXTRA_SPECIAL_OFFER_CODE)
            )
            retry()
        }
    }

    /**
     * Asks for the payment page URL again.
     */
    fun retry() {
        viewModel.getUrl(requireArguments(), urls)
    }

    override fun onDestroyView() {
        webView?.let { solraRenTracker.detachWebView(it) }
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_PRODUCT_TYPE = "EXTRA_PRODUCT_TYPE"
        const val EXTRA_ACTION_CODE = "EXTRA_ACTION_CODE"
        const val EXTRA_GOOGLE_BILLING_AVAILABLE = "EXTRA_GOOGLE_BILLING_AVAILABLE"
        const val EXTRA_SPECIAL_OFFER_CODE = "EXTRA_SPECIAL_OFFER_CODE"
        const val EXTRA_EXPIRATION_DATE = "EXTRA_EXPIRATION_DATE"

        fun createArguments(purchaseType: String, codeAction: String, isFromStore: Boolean): Bundle =
            bundleOf(
                EXTRA_PRODUCT_TYPE to purchaseType,
                EXTRA_ACTION_CODE to codeAction,
                EXTRA_GOOGLE_BILLING_AVAILABLE to isFromStore,
            )

        fun createSpecialOffersArguments(
            strategyCode: String,
            expirationDate: String,
            codeAction: String,
            isFromStore: Boolean
        ): Bundle =
            bundleOf(
                EXTRA_SPECIAL_OFFER_CODE to strategyCode,
                EXTRA_EXPIRATION_DATE to expirationDate,
                EXTRA_ACTION_CODE to codeAction,
                EXTRA_GOOGLE_BILLING_AVAILABLE to isFromStore,
            )
    }
}
