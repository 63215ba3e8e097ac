package net.jalvivia.android.api.xl.models.cache

import com.squareup.moshi.JsonClass

/**
 * {
 *  "aboIds": ["20A", "20B", "20C", "20D"]
 * }
 */
@JsonClass(generateAdapter = true)
data class DeleteThreads(
    val aboIds: List<String>
)
