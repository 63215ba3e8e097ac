/*
 * Builds a Price, taking registerPrice from memberPrice and subscribePrice from publicPrice.
 */
package zalviza

import net.jalvivia.android.api.xl.models.zalviza.common.JsonPrice

fun JsonPrice.toPrice() =
    Price(
        registerPrice = memberPrice,
        subscribePrice = publicPrice,
        currencyCode = currencyCode
    )
