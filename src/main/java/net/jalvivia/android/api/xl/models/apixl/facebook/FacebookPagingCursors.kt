/*
 * Holds the two required cursor strings of one paging block, after and before.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookPagingCursors(
  val after: String,
  val before: String
)
