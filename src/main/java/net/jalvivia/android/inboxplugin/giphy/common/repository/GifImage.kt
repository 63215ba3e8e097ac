/*
 * Moshi model with a required url and an optional webp.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GifImage(
    val url: String,
    val webp: String? = null
)
