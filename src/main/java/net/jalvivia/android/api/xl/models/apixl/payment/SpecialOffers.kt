/*
 * Holds the nullable payment_url string carried inside a special offer.
 */
package net.jalvivia.android.api.xl.models.apixl.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialOffers(
    @Json(name = "payment_url") var paymentUrl: String? = null

)
