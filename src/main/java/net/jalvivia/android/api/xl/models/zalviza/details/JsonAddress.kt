/*
 * Reads city, street and zip_code, the latter into zipCode, all as required strings.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAddress(
  val city: String,
  @Json(name = "zip_code") val zipCode: String,
  val street: String
)
