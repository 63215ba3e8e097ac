/*
 * Holds an optional geolocation consent flag read from the JSON key geoloc_consent, null when the
 * key is absent.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Poi(
  @Json(name = "geoloc_consent") val geolocConsent: Boolean? = null
)
