/*
 * Holds a list of place predictions, which is empty when the JSON omits it.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPredictions(
  val predictions: List<JsonPrediction> = emptyList()
)
