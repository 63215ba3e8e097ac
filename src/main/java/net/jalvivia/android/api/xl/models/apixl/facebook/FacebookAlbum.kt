/*
 * Holds one album's required id and optional name, mapped to and from JSON by Moshi.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacebookAlbum(
  val id: String,
  val name: String?
)
