package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonClass

/**
 * Where a call was started from; origin is required.
 */
@JsonClass(generateAdapter = true)
data class JsonMetaOrigin(
    val origin: String
)
