/*
 * Holds a price in one currency as a public amount and a member amount, with the JSON names mapped
 * through @Json.
 */
package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPrice(
        @Json(name = "currency_code") val currencyCode: String,
        @Json(name = "public") val publicPrice: Float,
        @Json(name = "member") val memberPrice: Float
) {
    /**
     * Prints the JSON field names rather than the property names, for example
     * JsonPrice(currency_code=EUR, public=9.5, member=8.0).
     */
    override fun toString(): String = "JsonPrice(currency_code=" + currencyCode + ", public=" + publicPrice + ", member=" + memberPrice + ")"
}
