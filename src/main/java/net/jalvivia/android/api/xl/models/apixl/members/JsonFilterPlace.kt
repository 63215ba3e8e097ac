/*
 * Holds a place filter and its default, each given as an id and label pair.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFilterPlace(
    val value: JsonFilterPlaceData,

    @Json(name="default_value")
    val defaultValue: JsonFilterPlaceData
)
