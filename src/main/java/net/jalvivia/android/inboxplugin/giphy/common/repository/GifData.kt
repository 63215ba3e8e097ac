/*
 * Moshi model with an optional id and an optional image set.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GifData(
    val id: String?,
    val images: GifImages?
)
