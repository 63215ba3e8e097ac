/*
 * Holds an integer distance filter and its default, read from "default_value".
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFilterDistance(

    val value: Int,

    @Json(name="default_value")
    val defaultValue: Int
)
