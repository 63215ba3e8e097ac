/*
 * One product entry: a type string and an event id.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCommandProduct(
    val type: String,
    val event_id: Int
)
