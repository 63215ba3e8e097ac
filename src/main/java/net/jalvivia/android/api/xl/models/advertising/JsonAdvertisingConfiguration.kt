/*
 * Carries whether ads are shown, read from display_ads, and an optional pressure block.
 */
package net.jalvivia.android.api.xl.models.advertising

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAdvertisingConfiguration(
        @Json(name = "display_ads") val displayAds: Boolean?,
        val pressure: JsonAdvertisingPressure?
)
