/*
 * Pairs two required strings, mapping the snake_case keys current_message and next_messages to
 * camelCase properties.
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonEcoModel(
    @Json(name = "current_message") val currentMessage: String,
    @Json(name = "next_messages") val nextMessages: String
)
