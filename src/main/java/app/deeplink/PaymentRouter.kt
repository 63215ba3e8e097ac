/*
 * Turns payment navigation requests into deep-link intents: each method picks a path for the
 * wrapped router's buildLink and adds its arguments as query parameters.
 */
package app.deeplink

import android.content.Intent
import app.navigation.ProductNavigation

class PaymentRouter(delegate: DeepLinkRouter) : DeepLinkRouter by delegate,
    ProductNavigation {
    override fun specialOffer(
        code: String,
        expirationDate: String?,
        codeAction: String?
    ): Intent {
        return buildLink("/payment-special-offers") {
            appendQueryParameter("code", code)
            // Optional values are appended only when non-null, so a missing expiration date or
            // code action leaves its key out of the link entirely.
            if (expirationDate != null) {
                appendQueryParameter("expirationDate", expirationDate)
            }

            if (codeAction != null) {
                appendQueryParameter("codeAction", codeAction)
            }
        }
    }

    override fun product(name: String, codeAction: String?): Intent {
        return buildLink("/payment") {
            appendQueryParameter("productType", name)

            if (codeAction != null) {
                appendQueryParameter("codeAction", codeAction)
            }
        }
    }
}
