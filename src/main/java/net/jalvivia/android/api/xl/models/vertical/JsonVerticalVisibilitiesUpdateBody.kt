/*
 * Request body with two optional flags whose JSON keys are "senior" and "solo" rather than the
 * property names.
 */
package net.jalvivia.android.api.xl.models.vertical

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVerticalVisibilitiesUpdateBody(
    @Json(name = "senior")
    var verticalVisibilitySenior: Boolean? = null,
    @Json(name = "solo")
    var verticalVisibilitySolo: Boolean? = null
)
