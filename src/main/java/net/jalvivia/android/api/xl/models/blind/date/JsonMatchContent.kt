/*
 * Room id and abo_id pair, both required when parsed.
 */
package net.jalvivia.android.api.xl.models.blind.date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMatchContent(
    val room_id: String,
    val abo_id: Int,
)
