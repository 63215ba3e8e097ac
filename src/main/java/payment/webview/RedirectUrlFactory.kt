/*
 * Builds deep-link URLs under the app's scheme and host for payment success and cancel pages. A
 * product key read from the Bundle, if present, becomes the last path segment; for a key "premium"
 * the paths are payment/success/premium and payment/cancel/premium. Without a key, the bare
 * payment/success and payment/cancel paths are used.
 */
package payment.webview

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import net.jalvivia.android.R

class RedirectUrlFactory(
    private val resources: Resources
) {

    /**
     * Builds redirect urls according to Params...
     */
    fun buildRedirectUrls(params: Bundle?): WebPaymentViewModel.Urls {
        val productType = readProductKey(params)

        return when (productType) {
            null -> WebPaymentViewModel.Urls(
                buildUrl("payment/success"),
                buildUrl("payment/cancel")
            )
            else -> WebPaymentViewModel.Urls(
                buildUrl("payment/success/$productType"),
                buildUrl("payment/cancel/$productType")
            )
        }
    }

    /**
     * Read a productType from Params (Special offer or standard products)
     */
    fun readProductKey(params: Bundle?): String? {
        var productCodeName = params?.getString("EXTRA_PRODUCT_TYPE")

        // EXTRA_PRODUCT_TYPE takes precedence, and the special offer code is read only when it is
        // absent; a null Bundle yields null.
        if (productCodeName == null) {
            productCodeName = params?.getString("EXTRA_SPECIAL_OFFER_CODE")
        }
        return productCodeName
    }

    fun buildUrl(path: String): String {
        val uri = Uri.Builder().apply {
            scheme(resources.getString(R.string.deepLinkScheme))
            authority(resources.getString(R.string.deepLinkHost))
            // Uri.Builder.path keeps the slashes and encodes other characters, so a product key
            // with spaces appears percent-encoded.
            path(path)
        }.build()
        return uri.toString()
    }
}
