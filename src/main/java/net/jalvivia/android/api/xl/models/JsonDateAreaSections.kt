/*
 * Sections payload with required live_rooms and an optional blind2date block defaulting to null.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDateAreaSections(
    val live_rooms: JsonDateAreaLiveRoomsBlock,
    val blind2date: JsonDateAreaEvvaNixBlock? = null
)
