/*
 * Content item read from JSON; only title and subtitle must be present and non-null.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonContent(
    val is_live: Boolean?,
    val title: String,
    val description: String?,
    val subtitle: String,
    val video_url: String?,
    val picto: String?
)
