/*
 * Holds an optional external link for a track. spotify may be null.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonExternalUrls(
    val spotify: String?,
)
