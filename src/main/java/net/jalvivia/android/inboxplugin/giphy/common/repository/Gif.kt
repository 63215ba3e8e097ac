/*
 * Moshi model whose single data field holds the parsed GifData.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gif(
    val data: GifData
)
