/*
 * Holds one promotion whose property names match its JSON keys; only has_layer has a default,
 * false, used when the key is absent.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class JsonPromotion(
    val start_date: OffsetDateTime,
    val end_date: OffsetDateTime,
    val type: String,
    val content: JsonContent,
    val action: JsonAction,
    val has_layer: Boolean = false,
    val category: String
)
