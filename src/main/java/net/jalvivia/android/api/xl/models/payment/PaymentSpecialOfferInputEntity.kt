/*
 * Carries the special offer payment request fields for Moshi JSON conversion. The @Json
 * annotations map the camelCase cookie properties to snake_case keys, and those three default to
 * null, null and an empty string.
 */
package net.jalvivia.android.api.xl.models.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSpecialOfferInputEntity(

        val specialOfferCode: String,

        val expirationDate: String,

        val actionCode: String,

        val googleBillingAvailable: Boolean,

        @Json(name = "cookie_policy_advertising") val cookiePolicyAdvertising: Boolean? = null,

        @Json(name = "cookie_policy_analytics") val cookiePolicyAnalytics: Boolean? = null,

        @Json(name = "cookie_policy_source") val cookiePolicySource: String = ""

)
