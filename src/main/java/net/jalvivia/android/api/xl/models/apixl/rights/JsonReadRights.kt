/*
 * Wraps one required Boolean read from the JSON key "content".
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonReadRights(
    @Json(name = "content") val content: Boolean
)
