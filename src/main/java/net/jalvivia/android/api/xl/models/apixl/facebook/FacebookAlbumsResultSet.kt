/*
 * Wraps an optional albums result, which may be null.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookAlbumsResultSet(val albums: FacebookAlbumResult?)
