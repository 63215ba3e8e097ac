/*
 * Live-rooms payload with a required is_active flag and two room lists defaulting to empty.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDateAreaLiveRoomsBlock(
    val is_active: Boolean,
    val for_you: List<JsonDateAreaBlock> = emptyList(),
    val `public`: List<JsonDateAreaBlock> = emptyList()
)
