/*
 * Declares the cross-sell fetch along with its path and parameter keys.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.crosssell.CrossSell

interface CrossSellApi {

    companion object CrossSellApiConstants {
        internal const val CROSS_SELL_PATH = "/cross_sell"

        internal const val MARKETING_CODE = "marketing_code"
        internal const val PARTNER = "partner"
        internal const val SECRET = "secret"
    }

    /**
     * marketingCode is required and partner may be null. Unlike most calls in these interfaces,
     * this one declares no XlException.
     */
    fun getCrossSell(marketingCode: String, partner: String?): Response2<CrossSell>

}
