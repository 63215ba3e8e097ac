/*
 * Carries the payment request fields for Moshi JSON conversion; when the JSON omits them, the
 * three cookie_policy fields default to null, null and an empty string.
 */
package net.jalvivia.android.api.xl.models.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInputEntity(

        val productName: String,

        val successUrl: String,

        val cancelUrl: String,

        val actionCode: String,

        val googleBillingAvailable: Boolean,

        val cookie_policy_advertising: Boolean? = null,

        val cookie_policy_analytics: Boolean? = null,

        val cookie_policy_source: String = ""

)
