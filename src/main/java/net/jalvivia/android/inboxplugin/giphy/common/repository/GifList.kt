/*
 * Moshi-generated adapter maps this to JSON, with entries read from the "data" key.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GifList(
    var data: List<GifData>
)
