/*
 * Holds an optional string read from the JSON key profile_swipe_h2l, null when the key is absent.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSlots(
    @Json(name = "profile_swipe_h2l") val profileSwipeH2LInterstitialId: String?
)
