/*
 * One image, given by its url, width and height.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonTrackImage(
        val url: String,
        val width: Int,
        val height: Int,
)
