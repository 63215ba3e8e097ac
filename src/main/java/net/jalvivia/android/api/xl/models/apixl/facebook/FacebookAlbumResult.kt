/*
 * Pairs a list of albums with a required paging block, for Moshi JSON mapping.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookAlbumResult(
  val data: List<FacebookAlbum>,
  val paging: FacebookPaging
)
