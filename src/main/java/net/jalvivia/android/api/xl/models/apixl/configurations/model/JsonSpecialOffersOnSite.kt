/*
 * Models a special-offers configuration object whose one nullable field maps to the JSON key
 * "aggressive_promo_price".
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSpecialOffersOnSite(
    @Json(name = "aggressive_promo_price") val aggressivePromoPrice: String?
)
