/*
 * Moshi-serialized model holding one required integer count, remaining.
 */
package net.jalvivia.android.api.xl.models.apixl.galbeza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonGalbeZaQuotas(
    @Json(name = "remaining")
    val remaining: Int
)
