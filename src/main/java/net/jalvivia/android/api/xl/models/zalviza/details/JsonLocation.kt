/*
 * Reads latitude and longitude as required Double values from JSON numbers.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class JsonLocation(
  val latitude: Double,
  val longitude: Double)
