/*
 * Wraps an optional favorite song, which is null when not given.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Songs(val favorite: SongItem? = null)
