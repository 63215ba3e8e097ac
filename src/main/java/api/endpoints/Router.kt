package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import net.jalvivia.android.api.xl.models.apixl.payment.PaymentUrl
import net.jalvivia.android.api.xl.models.apixl.payment.SpecialOffer
import net.jalvivia.android.api.xl.models.payment.PaymentInputEntity
import net.jalvivia.android.api.xl.models.payment.PaymentSpecialOfferInputEntity

/**
 * Payment endpoints; every call returns a Response2 and signals API failures by throwing
 * XlException.
 */
interface Router {
    @Throws(XlException::class)
    fun createPaymentUrl(input: PaymentInputEntity): Response2<PaymentUrl>

    /**
     * The input's specialOfferCode fills the path placeholder of specialOffersPath; its other fields
     * and the two urls are sent as query parameters.
     */
    @Throws(XlException::class)
    fun getSpecialOffer(input: PaymentSpecialOfferInputEntity, urlSuccess: String, urlCancel: String): Response2<SpecialOffer>

    @Throws(XlException::class)
    fun cancelAutoRenewal(reason: String): Response2<Void>

    @Throws(XlException::class)
    fun reactivateAutoRenewal(): Response2<Void>

    @Throws(XlException::class)
    fun getARCancellable(): Response2<ARCancellable>

    /**
     * Keys and constants for HTTP requests.
     */
    companion object Constants {
        // paths to get the payment url
        const val paymentUrlPath = "/payment/url"

        // Parameter names for the payment URL request body.
        const val productType = "product_type"
        const val urlSuccess = "url_success"
        const val urlCancel = "url_cancel"
        const val codeAction = "code_action"
        const val googleBillingAvailable = "google_billing_available"

        // Cookie consent and offer fields sent along with payment input.
        const val cookiePolicyAdvertising = "cookie_policy_advertising"
        const val cookiePolicyAnalytics = "cookie_policy_analytics"
        const val cookiePolicySource = "cookie_policy_source"
        const val aleaCode = "alea_code"
        const val expirationDate = "expiration_date"

        // paths for the auto renewal
        const val autoRenewalPath = "/payment/subscriptions/auto_renewal"
        const val cancelAutoRenewalPath = "/payment/subscriptions/auto_renewal/cancel"
        const val reactivateAutoRenewalPath = "/payment/subscriptions/auto_renewal/reactivate"

        // Status values compared against the auto renewal state.
        const val cancelledStatus = "cancelled"
        const val activatedStatus = "activated"
        const val inactiveStatus = "inactive"

        // paths to get the orders
        const val ordersPath = "/payment/orders"

        // paths to get the special offers
        const val specialOffersPath = "/payment/special_offers/%1\$s"
    }
}
