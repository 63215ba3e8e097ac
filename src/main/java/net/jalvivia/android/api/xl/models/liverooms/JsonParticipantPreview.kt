/*
 * Moshi-generated model mapping the JSON key picture to one non-null string.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonParticipantPreview(
    val picture: String
)
