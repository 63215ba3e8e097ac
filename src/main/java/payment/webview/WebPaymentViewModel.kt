/*
 * Turns the extras of a payment launch Bundle into a pair of web URLs for a payment page and
 * publishes them through LiveData. getUrl chooses the special-offer or the product request by
 * whether the bundle has the special-offer code key, runs it on ioContext, then posts the result
 * on mainContext. Both fetch paths read the required extras, add the cookie consent flags from
 * trackingProvider and call PaymentService. They then derive a success URL by inserting
 * "redirect/" after "/payment/" in the returned URL's path. A missing extra, an unsuccessful
 * response, an absent URL or an XlException yields RedirectNone instead of an error.
 */
package payment.webview

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.PaymentService
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.payment.PaymentInputEntity
import net.jalvivia.android.api.xl.models.payment.PaymentSpecialOfferInputEntity
import payment.webview.RedirectResult.RedirectNone
import payment.webview.RedirectResult.RedirectSuccess
import app.privacy.PrivacyTrackerData

/**
 * The MutableLiveData is a constructor parameter with a fresh default, so a caller may supply the
 * instance that results are written to.
 */
class WebPaymentViewModel(
    private val ioContext: CoroutineContext,
    private val mainContext: CoroutineContext,
    private val service: PaymentService,
    private val trackingProvider: () -> PrivacyTrackerData,
    private val mutableLiveData: MutableLiveData<RedirectResult> = MutableLiveData()
) : ViewModel() {

    /**
     * Observers only get the read-only LiveData type, so writes stay inside this class.
     */
    private val liveData: LiveData<RedirectResult> = mutableLiveData
    val result: LiveData<RedirectResult>
        get() = liveData

    /**
     * Returns the launched Job; nothing is published until the request finishes, and several calls
     * each publish their own result in the order they complete.
     */
    fun getUrl(bundle: Bundle, urls: Urls) = viewModelScope.launch(context = ioContext) {
        val result = when {
            isSpecialOffer(bundle) -> fetchSpecialOfferUrl(bundle, urls)
            else -> fetchProductUrl(bundle, urls)
        }
        // LiveData.value may only be set on the main thread, hence the switch to mainContext;
        // viewModelScope cancels this if the view model is cleared first.
        viewModelScope.launch(context = mainContext) {
            mutableLiveData.value = result
        }
    }

    private fun fetchProductUrl(intentExtras: Bundle, urls: Urls): RedirectResult {
        return try {
            // A missing extra throws IllegalArgumentException, which the catch below turns into an
            // error log and RedirectNone.
            val productType = intentExtras.getString("EXTRA_PRODUCT_TYPE") ?: throw IllegalArgumentException(
                "No product type"
            )
            val actionCode = intentExtras.getString("EXTRA_ACTION_CODE") ?: throw IllegalArgumentException(
                "No action code "
            )
            // An absent billing flag counts as false rather than failing the request.
            val googleBillingAvailable = intentExtras.getBoolean("EXTRA_GOOGLE_BILLING_AVAILABLE", false)
            // The provider is invoked on every request, so the consent values read at that moment
            // are sent.
            val trackerData = trackingProvider.invoke().cookie_policy
            val response = service.createPaymentUrl(
                PaymentInputEntity(
                    productName = productType,
                    successUrl = urls.success,
                    cancelUrl = urls.cancel,
                    actionCode = actionCode,
                    googleBillingAvailable = googleBillingAvailable,
                    cookie_policy_advertising = trackerData.advertising,
                    cookie_policy_analytics = trackerData.analytics,
                    cookie_policy_source = trackerData.source
                )
            )
            if (response.isSuccessful()) {
                // A null body or null urls falls through the elvis to RedirectNone.
                response.body?.urls?.let {
                    val uri = Uri.parse(it)
                    val builder = uri.buildUpon()
                    // The success url is the same payment url under the redirect path
                    val uriRedirect = builder.path(uri.path?.replace("/payment/", "/payment/redirect/")).build()
                    RedirectSuccess(
                        redirect = uri.toString(),
                        success = uriRedirect.toString()
                    )
                } ?: RedirectNone
            } else {
                RedirectNone
            }
        } catch (ex: IllegalArgumentException) {
            Logger.e(ex)
            RedirectNone
        } catch (ex: XlException) {
            // Service failures are logged only as warnings, unlike missing extras, which are
            // logged as errors.
            Logger.w(ex)
            RedirectNone
        }
    }

    private fun fetchSpecialOfferUrl(intentExtras: Bundle, urls: Urls): RedirectResult {
        return try {
            // The special-offer path needs three strings: the code, the expiration date and the
            // action code.
            val specialOfferCode = intentExtras.getString("EXTRA_SPECIAL_OFFER_CODE")
                ?: throw IllegalArgumentException("No code")
            val expirationDate = intentExtras.getString("EXTRA_EXPIRATION_DATE")
                ?: throw IllegalArgumentException("No expiration date ")
            val actionCode = intentExtras.getString("EXTRA_ACTION_CODE")
                ?: throw IllegalArgumentException("No action code ")
            val googleBillingAvailable = intentExtras.getBoolean("EXTRA_GOOGLE_BILLING_AVAILABLE", false)
            val trackerData = trackingProvider.invoke().cookie_policy
            // Unlike the product request, the success and cancel URLs are passed as separate
            // arguments, not inside the input entity.
            val response = service.getSpecialOffer(
                PaymentSpecialOfferInputEntity(
                    specialOfferCode = specialOfferCode,
                    expirationDate = expirationDate,
                    actionCode = actionCode,
                    googleBillingAvailable = googleBillingAvailable,
                    cookiePolicyAdvertising = trackerData.advertising,
                    cookiePolicyAnalytics = trackerData.analytics,
                    cookiePolicySource = trackerData.source
                ),
                urls.success,
                urls.cancel
            )
            if (response.isSuccessful()) {
                // The URL comes from specialOffers.paymentUrl; the same redirect-path rewrite as
                // in fetchProductUrl follows.
                response.body?.specialOffers?.paymentUrl?.let {
                    val uri = Uri.parse(it)
                    val builder = uri.buildUpon()
                    // The success url is the same payment url under the redirect path
                    val uriRedirect = builder.path(uri.path?.replace("/payment/", "/payment/redirect/")).build()
                    RedirectSuccess(
                        redirect = uri.toString(),
                        success = uriRedirect.toString()
                    )
                } ?: RedirectNone
            } else {
                RedirectNone
            }
        } catch (ex: IllegalArgumentException) {
            Logger.e(ex)
            RedirectNone
        } catch (ex: XlException) {
            Logger.w(ex)
            RedirectNone
        }
    }

    /**
     * Only the presence of the key counts, so a key mapped to null still picks the special-offer
     * path, where getString returns null and the result is RedirectNone; a null bundle gives
     * false.
     */
    private fun isSpecialOffer(intentExtras: Bundle?) =
        intentExtras?.containsKey("EXTRA_SPECIAL_OFFER_CODE") ?: false

    /**
     * The URLs the payment page returns to when it finishes or is cancelled.
     */
    data class Urls(
        val success: String,
        val cancel: String
    )

}
