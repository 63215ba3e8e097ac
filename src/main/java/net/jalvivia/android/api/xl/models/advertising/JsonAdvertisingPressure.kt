/*
 * Holds ad pressure settings, and profileSwipeInterstitial defaults to null when it is not
 * supplied.
 */
package net.jalvivia.android.api.xl.models.advertising

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAdvertisingPressure(
        @Json(name = "profile_swipe_interstitial") val profileSwipeInterstitial: Int? = null
)
