/*
 * Wraps one nullable SpecialOffers object read from the "special_offers" JSON key.
 */
package net.jalvivia.android.api.xl.models.apixl.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialOffer(
    @Json(name = "special_offers") var specialOffers: SpecialOffers? = null

)
