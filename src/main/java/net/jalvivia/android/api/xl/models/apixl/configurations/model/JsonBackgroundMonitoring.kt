package net.jalvivia.android.api.xl.models.apixl.configurations.model

import wp.Json
import wp.JsonClass

/**
 * Every field is nullable, so an empty object parses with all three values null.
 */
@JsonClass(generateAdapter = true)
data class JsonBackgroundMonitoring(

  @Json(name = "life_span")
  val lifespan: Long?,

  @Json(name = "location_interval")
  val locationInterval: Long?,

  @Json(name = "batch_interval")
  val batchInterval: Long?
)
