package net.jalvivia.android.api.xl.models.payment

import wp.JsonClass

/**
 * Same cookie policy defaults as PaymentInputEntity: absent consent flags stay null and the source
 * becomes empty.
 */
@JsonClass(generateAdapter = true)
data class PaymentSpecialOfferInputEntity(

        val specialOfferCode: String,

        val expirationDate: String,

        val actionCode: String,

        val googleBillingAvailable: Boolean,

        val cookie_policy_advertising: Boolean? = null,

        val cookie_policy_analytics: Boolean? = null,

        val cookie_policy_source: String = ""

)
